/*
 * Runs the real app from the splash screen with the seed's owner signed in and opens the account
 * sheet by a long click on the tab screen's primary content. It adds the fan's account through the
 * log-in and email screens, passing each activity result back by hand, and switches accounts from
 * the sheet. Switches are judged by the access token stored in AppPreferences, and a stored
 * account whose refresh token the backend refuses is removed when chosen. The push token is
 * shadowed with a fixed value.
 */
package app.multiaccount.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.MultiAccount
import app.account.MultiAccountUser
import app.account.api.AppPreferences
import app.account.api.MultiAccountSettingRepository
import app.account.api.getIdToken
import app.account.api.getRefreshToken
import app.auth.result.Auth
import app.contract.FlavorProvider
import app.account.api.getAccessToken
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivity
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity
import com.dalvorix.skiyaki.bitfanUser.application.startedFrom
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The account sheet through the app's own wiring (MApplication's graph), against the backend stand-in: an owner
 * opens it from the my-page tab, adds the fan's account through the multi-account log-in and switches back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MultiAccountSheetTest.DeviceToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class MultiAccountSheetTest {
    /** The device's push token (Google Play services, which hands it out, is not here). */
    @Implements(FirebaseMessaging::class)
    class DeviceToken {
        /**
         * Returns an already completed task, so code waiting on the token continues at once.
         */
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult("device-token")
    }

    @get:Rule
    val server = BackendRule()
    /**
     * Built again on every read, so each check sees the tokens currently stored.
     */
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())

    private fun RecyclerView.names(): List<String> {
        // The list is laid out first so it has child views. mapNotNull drops rows without a
        // user_name view, such as the add row.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.user_name)?.text?.toString() }
    }

    /** Hands [from]'s result back to [to], which started it for a result. */
    private fun returnResult(from: Activity, to: Activity) {
        // The result is read only once the child activity is finishing, after it has set its
        // result code and intent.
        await("the result") { from.isFinishing }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /** Signs the seed's owner in, starts the app and opens the account sheet from the my-page tab. */
    private fun openSheet(): Pair<TabActivity, () -> RecyclerView> {
        // startedFrom follows the activity that the splash screen started, which must be
        // TabActivity or the cast fails.
        val tabs = startedFrom(Robolectric.buildActivity(SplashActivity::class.java).setup().get()) as TabActivity
        tabs.findViewById<View>(R.id.content_layout_primary).performLongClick()
        // Looked up anew each time, so the lambda returned below always reaches the current
        // sheet's list.
        fun sheet() = tabs.supportFragmentManager.fragments.filterIsInstance<MultiAccountBottomSheet>().singleOrNull()?.view
        await("the sheet") { sheet() != null }
        return tabs to { sheet()!!.findViewById(R.id.user_list) }
    }

    @Test
    fun anOwnerAddsTheFansAccountFromTheSheetAndSwitchesBack() {
        signedInClient("owner@example.com")
        val (tabs, list) = openSheet()
        // The owner's access token is kept to tell, later on, which account is active.
        val ownerToken = prefs.getAccessToken()
        assertEquals(listOf("Owner One"), list().names())

        // The add row starts the multi-account log-in, which returns the fan's tokens through its email screen.
        list().getChildAt(1).performClick()
        // The add row's click must start LoginActivity or this cast fails.
        val login = startedFrom(tabs) as LoginActivity
        login.findViewById<View>(R.id.email_login_button).performClick()
        // The started activity is the email screen. The fan's credentials are typed in and
        // submitted.
        val email = startedFrom(login).apply {
            findViewById<TextView>(R.id.email).text = "fan@example.com"
            findViewById<TextView>(R.id.password).text = "password123"
            findViewById<View>(R.id.email_login_button).performClick()
        }
        // Results are passed back innermost first: the email screen to the log-in screen, then the
        // log-in screen to the tab screen.
        returnResult(email, login)
        returnResult(login, tabs)
        await("the added account") { list().names() == listOf("Owner One", "Fan One") }
        // The stored access token changed, so adding the fan's account also switched to it.
        assertNotEquals(ownerToken, prefs.getAccessToken())

        // The first row is the owner, so tapping it switches back, and the owner's token is
        // awaited.
        list().getChildAt(0).performClick()
        await("the switch back") { prefs.getAccessToken() == ownerToken }
    }

    @Test
    fun switchingToAnAccountThatNoLongerSignsInRemovesIt() {
        signedInClient("owner@example.com")
        // Captures the owner's tokens as stored by the sign-in.
        val owner = MultiAccountUser(2, "Owner One", "", Auth(prefs.getAccessToken(), prefs.getRefreshToken(), prefs.getIdToken()))
        // Stores a setting with the owner as the main account and a second account whose refresh
        // token the backend does not know.
        MultiAccountSettingRepository(prefs, FlavorProvider()).setMultiAccountSetting(
            MultiAccount.create(owner, isDevelop = false).apply { addUser(MultiAccountUser(3, "Gone", "", Auth(refreshToken = "unknown"))) })
        val (_, list) = openSheet()
        await("the accounts") { list().names() == listOf("Owner One", "Gone") }

        // Choosing that account fails its refresh, and the sheet drops its row.
        list().getChildAt(1).performClick()
        await("the removal") { list().names() == listOf("Owner One") }
        // The failed switch leaves the owner's access token in place.
        assertEquals(owner.auth.accessToken, prefs.getAccessToken())
    }
}
