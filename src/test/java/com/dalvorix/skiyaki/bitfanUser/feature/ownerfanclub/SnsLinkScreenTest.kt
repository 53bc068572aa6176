/*
 * Drives the owner's SNS link screen against a per-test BackendRule server with the owner signed
 * in. Each test first seeds server tables for the account the sign-in will find. It then opens
 * SnsLinkActivity and steps the main looper with idleUntil until the handle views change. The
 * Instagram test feeds a code straight to the screen's code view model and unlinks YouTube through
 * the confirm dialog. The Google test installs a browser, lets AppAuth start, follows the sign-in
 * page's redirect by hand, and delivers it back to the same activity with newIntent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.purchase2.signedInClient

/** The owner's SNS link screen through the app's graph, signed in as the seed's owner, against the backend, Instagram and Google stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SnsLinkScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        // Signing in runs before each test, ahead of any screen, so the screen's first load is
        // done as the owner.
        signedInClient("owner@example.com")
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper by 50 ms, checks done, then
     * sleeps 20 ms of real time so background threads can answer. That is at most 10 s of looper
     * time and about 4 s of real time. It gives up without failing, and the next assertion reports
     * the result.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(20)
        }
    }

    /**
     * Returns null whenever the view is not VISIBLE, so null means the account is not linked, not
     * that its text is empty.
     */
    private fun SnsLinkActivity.handle(id: Int) = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * createdFromResId is the resource id the shown drawable was loaded from, so it can be
     * compared with R.drawable values to tell the on and off icons apart.
     */
    private fun SnsLinkActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun anInstagramSignInLinksTheAccountAndAConfirmedTapUnlinksYoutube() {
        // The owner's id comes from the users table by email. !! fails the test if the seed has no
        // such user.
        val owner = server.state.table("users").find { it.string("email") == "owner@example.com" }!!.long("id")
        // A google connection row makes the screen open with YouTube already linked, under this
        // channel name.
        server.state.table("owner_connections").insert("user_id" to owner, "provider" to "google", "screen_name" to "Owner One Channel")
        // The inserted row is returned, so its generated id can tie the code below to this
        // account.
        val account = server.state.table("instagram_accounts").insert("username" to "owner.insta")
        // Maps the code the test submits later to the Instagram account above.
        server.state.table("instagram_codes").insert("code" to "code-1", "account_id" to account.long("id"))

        val activity = Robolectric.buildActivity(SnsLinkActivity::class.java, SnsLinkActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        idleUntil { activity.handle(R.id.youtubeKeyword) != null }
        assertEquals("@Owner One Channel", activity.handle(R.id.youtubeKeyword))
        assertEquals(R.drawable.sns_link_youtube_on, activity.icon(R.id.youtubeImage))
        // The Instagram handle is hidden before the sign-in, so handle returns null.
        assertNull(activity.handle(R.id.instagramKeyword))
        assertEquals(R.drawable.sns_link_instagram_off, activity.icon(R.id.instagramImage))

        // Instagram's sign-in page hands its code to the screen's code view model (what InstagramLoginFragment does on the redirect).
        ViewModelProvider(activity)[InstagramWebAuthViewModel::class.java].submitCode("code-1")
        // The link goes through the server, so the loop waits for the handle to appear.
        idleUntil { activity.handle(R.id.instagramKeyword) != null }
        assertEquals("@owner.insta", activity.handle(R.id.instagramKeyword))
        assertEquals(R.drawable.sns_link_instagram_on, activity.icon(R.id.instagramImage))

        activity.findViewById<View>(R.id.youtubeLayout).performClick()
        // Idling lets the tap's confirm dialog be shown before the test reads it as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the YouTube handle hides once the unlink is confirmed.
        idleUntil { activity.handle(R.id.youtubeKeyword) == null }
        assertNull(activity.handle(R.id.youtubeKeyword))
        assertEquals(R.drawable.sns_link_youtube_off, activity.icon(R.id.youtubeImage))
        // The owner's connections end with only instagram: the google row is removed and an
        // instagram row is added.
        assertEquals(listOf("instagram"), server.state.table("owner_connections").filter { it.long("user_id") == owner }.map { it.string("provider") })
    }

    @Test
    fun aGoogleSignInLinksTheYoutubeChannelAndShowsItsName() {
        val app = RuntimeEnvironment.getApplication()
        val owner = server.state.table("users").find { it.string("email") == "owner@example.com" }!!.long("id")
        // The Google account the sign-in page will resolve to, with the channel title the screen
        // should show.
        server.state.table("google_accounts").insert("sub" to "google-owner-1", "channel_id" to "UC-owner-1", "channel_title" to "Aoi Channel")
        // A browser on the device, where AppAuth opens Google's sign-in page.
        val browser = ComponentName("test.browser", "test.browser.BrowserActivity")
        // Installs a package so the fake browser activity below has an owner that the package
        // manager can report.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName; versionName = "1"; signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        // Registers the browser activity so ACTION_VIEW intents can resolve to it.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        // The filter matches BROWSABLE http and https views, the kind of intent a browser lookup
        // resolves.
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })

        // The controller is kept so the redirect can be delivered later with newIntent.
        val screen = Robolectric.buildActivity(SnsLinkActivity::class.java, SnsLinkActivity.createIntent(app)).setup()
        val activity = screen.get()
        activity.findViewById<View>(R.id.youtubeLayout).performClick()
        // The browser loads the page AppAuth's screen opens; the page signs in and redirects to the app's scheme.
        var started: Intent? = null
        // Captures the first activity started after the tap. The intent the browser would load is
        // read from its "authIntent" extra.
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        // The test loads the sign-in page from the server itself, in place of the browser.
        val page = URL(started!!.getParcelableExtra<Intent>("authIntent")!!.dataString).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header still holds the app-scheme address
        // the page sends back.
        page.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the app's manifest routes the redirect to SnsLinkActivity, as it would
        // coming from a real browser.
        assertEquals(SnsLinkActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        // Delivers the redirect to the running activity, the way the system does for a browser
        // redirect.
        screen.newIntent(redirect)

        idleUntil { activity.handle(R.id.youtubeKeyword) != null }
        assertEquals("@Aoi Channel", activity.handle(R.id.youtubeKeyword))
        assertEquals(R.drawable.sns_link_youtube_on, activity.icon(R.id.youtubeImage))
        // !! fails the test if no google connection was stored for the owner.
        val link = server.state.table("owner_connections").find { it.long("user_id") == owner && it.string("provider") == "google" }!!
        assertEquals("Aoi Channel", link.string("screen_name"))
    }
}
