/*
 * Runs sign up, login, password reset, reactivation and X-account login through the real screens,
 * starting each one from the intent the app builds for it. The helpers type into fields, tap
 * buttons and follow the intent each screen starts next. Mailed links are opened by reading the
 * token the backend stored in its mails table and handing it to the splash screen. Dialogs are
 * answered through ShadowDialog once they appear, and results are checked against the backend's
 * users table.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.bitfanUserApi
import app.article2.CountryCode
import app.contract.AuthSettingProvider
import app.purchase2.startFirebase
import app.twitter.TwitterSession
import auth.LoginEntryType
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.application.nextIntent
import com.dalvorix.skiyaki.bitfanUser.application.openLink
import com.dalvorix.skiyaki.bitfanUser.application.startedFrom
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import profile.attributes.Prefecture

/**
 * Signing up, logging in and resetting the password, through the app's own wiring (MApplication's graph), from
 * the screens' own intents, their buttons and the mailed links, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EmailAuthJobsTest {
    /**
     * Each test gets fresh backend state, read back through server.state.
     */
    @get:Rule
    val server = BackendRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Called before every test, because the auth screens go through Firebase when they start.
        startFirebase()
    }

    /**
     * Types into the view with the given id, which must be a TextView or one of its subclasses.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * setup() runs the activity through create, start and resume, so its views exist when the
     * instance is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The app started from the mailed link of [kind] at its splash. */
    private fun openMailedLink(kind: String, link: String): SplashActivity {
        // Sending is asynchronous, so this waits until a mail of the kind appears before reading
        // its token.
        await("the mail") { server.state.table("mails").rows.any { it.string("kind") == kind } }
        // last picks the newest matching mail, so a resend uses its latest token.
        val token = server.state.table("mails").rows.last { it.string("kind") == kind }.string("token")
        // The token is appended to the link prefix; the link is opened at the splash screen, which
        // routes it onward.
        return openLink(link + token) as SplashActivity
    }

    private fun tapDialogOk() {
        // Waits for an AlertDialog, because dialogs of other types can also be the latest one.
        await("a dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun shownDialogMessage(): String {
        // Waits until the dialog is showing, not just created, so its message view is filled in.
        await("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    /** From the top screen, log in by email as the seed's fan with [password]. */
    private fun logIn(password: String): Activity {
        // Starts from the top screen and moves through the login choice to the email form, the
        // same path a user takes.
        val top = open(TopActivity::class.java, TopActivity.createIntent(app))
        top.tap(R.id.login_button)
        val login = startedFrom(top)
        login.tap(R.id.email_login_button)
        return startedFrom(login).apply {
            type(R.id.email, "fan@example.com")
            type(R.id.password, password)
            tap(R.id.email_login_button)
        }
    }

    @Test
    fun theRightPasswordLogsInToTheTabs() {
        // After a correct login, the next intent the email form starts must open the tabs screen.
        assertEquals(TabActivity::class.java.name, nextIntent(logIn("password123")).component!!.className)
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        logIn("wrong-password")
        // The dialog shows the server's own error text, not an app string.
        assertEquals("Invalid email or password", shownDialogMessage())
    }

    @Test
    fun signUpByEmailAndTheMailedLinkLeadToTheProfileFormThatCreatesTheUserAndOpensTheTabs() {
        open(SignUpEmailActivity::class.java, SignUpEmailActivity.createIntent(app)).apply {
            type(R.id.email, "new@example.com")
            type(R.id.password, "longpassword")
            tap(R.id.sign_up_button)
        }
        // The app's sent-mail message confirms that the sign up request succeeded before the
        // mailed link is followed.
        assertEquals(app.getString(R.string.auth_sign_up_mail_sent), shownDialogMessage())

        // The activation link goes through the splash screen, which starts the profile form.
        val form = startedFrom(openMailedLink("confirmation", "bitfan://bitfan_activate?confirmation_token=")) as CreateUserActivity
        form.type(R.id.nickname, "New Fan")
        form.findViewById<Spinner>(R.id.gender_spinner).setSelection(2)
        // Spinner positions are the enum's ordinal minus one, so the spinner's first entry is the
        // enum's second constant.
        form.findViewById<Spinner>(R.id.country_spinner).setSelection(CountryCode.Japan.ordinal - 1)
        form.findViewById<Spinner>(R.id.prefecture_spinner).setSelection(Prefecture.Osaka.ordinal - 1)
        // Focusing the birth date field, rather than clicking it, is what opens the date picker.
        form.findViewById<View>(R.id.birth_date).requestFocus()
        await("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so 2 is the third month, which the stored birth
            // date string below must match.
            updateDate(1990, 2, 7)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        form.tap(R.id.button_next)
        // Confirms the dialog shown after the profile is submitted, which lets the form go on to
        // the tabs.
        tapDialogOk()

        assertEquals(TabActivity::class.java.name, nextIntent(form).component!!.className)
        val user = server.state.table("users").find { it.string("email") == "new@example.com" }!!
        // The profile is stored as JSON text, so the check looks for the serialized field inside
        // it.
        assertTrue(user["public_information"].toString().contains("\"nickname\":\"New Fan\""))
        val individual = user["individual_information"].toString()
        // The stored text is passed as the message, so a failure prints what was actually saved.
        assertTrue(individual, listOf("\"1990-03-07\"", "\"female\"", "\"JP\"", "\"27\"").all { it in individual })
    }

    @Test
    fun theResetMailAndItsLinkSetTheNewPassword() {
        val login = open(LoginEmailActivity::class.java, LoginEmailActivity.createIntent(app, LoginEntryType.Login))
        login.tap(R.id.password_forget_button)
        startedFrom(login).apply {
            type(R.id.email, "fan@example.com")
            tap(R.id.send_button)
        }
        val reset = startedFrom(openMailedLink("reset_password", "bitfan://reset_password_token?reset_password_token="))
        reset.type(R.id.password_new, "newpassword1")
        reset.type(R.id.password_confirm, "newpassword1")
        reset.tap(R.id.save_button)
        // The reset is saved asynchronously, so the test waits for the stored password to change
        // instead of checking once.
        await("the new password") { server.state.table("users").byId(1)!!.string("password") == "newpassword1" }
    }

    @Test
    fun theReactivationLinkSetsAPasswordAndGoesOnToTheProfileForm() {
        // The call is made directly on the repository for an address that is not yet active; the
        // next step then waits for the confirmation mail that this account gets.
        runBlocking { AuthRepository(bitfanUserApi(), AuthSettingProvider(), AppPreferences(app)).loadUser("late@example.com", "longpassword") }
        val splash = openMailedLink("confirmation", "bitfan://reactivate?confirmation_token=")
        val input = startedFrom(splash)
        input.type(R.id.password, "newpassword1")
        input.tap(R.id.send_button)
        tapDialogOk()
        await("the password screen's result") { input.isFinishing }
        // Robolectric does not deliver activity results by itself, so the password screen's result
        // is handed back to the splash screen, which then opens the profile form.
        shadowOf(splash).receiveResult(input.intent, shadowOf(input).resultCode, null)
        assertEquals(CreateUserActivity::class.java.name, nextIntent(splash).component!!.className)
        assertEquals("newpassword1", server.state.table("users").find { it.string("email") == "late@example.com" }!!.string("password"))
    }

    @Test
    fun anXAccountSignsUpAndThenLogsInToTheProfileForm() {
        val xAccount = TwitterSession("x-42", "fan_x", "fan-x@example.com", "token", "secret", "Fan X")
        val signUp = open(SignUpActivity::class.java, SignUpActivity.createIntent(app))
        signUp.onTwitterResult(xAccount)
        assertEquals(CreateUserActivity::class.java.name, nextIntent(signUp).component!!.className)

        // Clearing the saved preferences drops the session that the sign up left behind, so the
        // login starts signed out.
        AppPreferences(app).getPreferences().edit().clear().commit()
        val login = open(LoginActivity::class.java, LoginActivity.createLoginIntent(app))
        login.onTwitterResult(xAccount)
        assertEquals(CreateUserActivity::class.java.name, nextIntent(login).component!!.className)
    }
}
