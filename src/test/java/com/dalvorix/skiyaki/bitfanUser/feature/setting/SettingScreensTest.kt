package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.account.MultiAccount
import app.account.MultiAccountUser
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.MultiAccountSettingRepository
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.hasMultiAccountSetting
import app.account.api.isLoggedIn
import app.account.api.saveAuth
import app.account.api.saveNotificationToken
import app.common.res.StringRes
import app.contract.AuthSettingProvider
import app.contract.FlavorProvider
import app.core.LanguagePreferences
import app.dialogs.WebDialogFragment
import app.locale.AppLanguage
import app.multiaccount.ui.LogoutDialogFragment
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.settings.MessageStrings
import app.settings.SettingsViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import profile.attributes.Prefecture

/**
 * The settings through the app's graph, signed in as the seed's fan, against the backend stand-in: the settings
 * screen as my page's icon opens it, each row's screen (email, password, user info, language, mutes, notifications
 * and their test), the log-out, and the identification form as its web page's link opens it.
 */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {

    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        signedInApi()
        prefs = AppPreferences(app)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fan() = server.state.table("users").byId(1)!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T = Robolectric.buildActivity(screen, intent).setup().get()

    /** The settings screen as my page's icon opens it. */
    private fun settings(): SettingActivity = open(SettingActivity::class.java, SettingIntentFactory().createUserIntent(app))

    /** Taps the settings list's row titled [label] once the user has loaded. */
    private fun tapRow(screen: SettingActivity, label: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.setting_top_list)
        val title = screen.getString(label)
        fun row(): View? {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                idle()
                val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                if (title in texts(view)) return view
            }
            return null
        }
        await("the settings top list") { screen.supportFragmentManager.fragments.any { it is SettingTopFragment && it.isResumed } }
        await("the row $title") { row() != null }
        row()!!.performClick()
        idle()
    }

    /** The screen that the row titled [label] puts in place of the list. */
    private inline fun <reified T : Fragment> rowScreen(label: Int): View {
        val screen = settings()
        tapRow(screen, label)
        lateinit var shown: T
        await("the row's screen") { screen.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.view?.also { shown = screen.supportFragmentManager.fragments.filterIsInstance<T>().single() } != null }
        return shown.requireView()
    }

    /** The activity that the row titled [label] starts. */
    private fun <T : Activity> rowActivity(label: Int, type: Class<T>): T {
        val screen = settings()
        tapRow(screen, label)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(type.name, next.component?.className)
        return open(type, next)
    }

    private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun theEmailRowSavesANewAddress() {
        val view = rowScreen<EmailSettingFragment>(StringRes.mail_address)
        val email = view.findViewById<EditText>(R.id.setting_email_input)
        val save = view.findViewById<Button>(R.id.setting_email_save)
        await("the current address") { email.text.toString() == "fan@example.com" }
        assertFalse(save.isEnabled)

        email.setText("fan.screen@example.com")
        assertTrue(save.isEnabled)
        save.performClick()
        await("the saved address") { fan().string("email") == "fan.screen@example.com" }
    }

    @Test
    fun anAddressTypedBeforeLeavingTheAppIsKeptOnReturn() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java, SettingIntentFactory().createUserIntent(app)).setup()
        tapRow(controller.get(), StringRes.mail_address)
        await("the current address") { controller.get().findViewById<EditText>(R.id.setting_email_input)?.text.toString() == "fan@example.com" }
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<EmailSettingFragment>().single()
        val user = ViewModelProvider(fragment)[SettingsViewModel::class.java].userState
        val loaded = user.value
        val email = controller.get().findViewById<EditText>(R.id.setting_email_input)
        email.setText("fan.typed@example.com")

        controller.pause().stop().restart().start().resume()
        await("the reloaded user") { user.value !== loaded }
        idle()
        assertEquals("fan.typed@example.com", email.text.toString())
    }

    @Test
    fun thePasswordRowChangesThePassword() {
        val view = rowScreen<SettingFragmentInjectable>(StringRes.password)
        fun field(id: Int) = view.findViewById<EditText>(id)
        val save = view.findViewById<Button>(R.id.setting_password_save)
        // The current password is asked for once the user (who has one) is loaded.
        await("the current password field") { view.findViewById<View>(R.id.setting_password_current_group).visibility == View.VISIBLE }
        field(R.id.setting_password_current).setText("password123")
        field(R.id.setting_password_new).setText("newpassword1")
        assertFalse(save.isEnabled)
        field(R.id.setting_password_confirm).setText("newpassword1")
        assertTrue(save.isEnabled)

        save.performClick()
        val auth = AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs)
        await("the new password") { runCatching { runBlocking { auth.loginWithToken("fan@example.com", "newpassword1") } }.isSuccess }
        assertTrue(runCatching { runBlocking { auth.loginWithToken("fan@example.com", "password123") } }.isFailure)
    }

    /** The title of a picker row (its checkable_item include, after the row's spinner). */
    private fun rowTitle(view: View, row: Int): String =
        ((view.findViewById<ViewGroup>(row).getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString()

    @Test
    fun theUserInfoRowSavesTheEditedNameAndAPostalCodeFillsTheAddress() {
        val view = rowScreen<SettingFragment2>(MessageStrings.user_info)
        // The country row shows the user's country (none stored: Japan); the empty names may be typed in.
        assertEquals("Japan(日本)", rowTitle(view, R.id.country_layout))
        view.findViewById<EditText>(R.id.first_name_edit).setText("Hana")
        view.findViewById<EditText>(R.id.last_name_edit).setText("Sato")
        view.findViewById<EditText>(R.id.postal_code_edit).setText("1000001")
        val city = view.findViewById<EditText>(R.id.city_edit)
        await("the postal code's city") { city.text.isNotEmpty() }
        assertEquals("Chiyoda-ku Chiyoda", city.text.toString())
        assertEquals(Prefecture.fromCode(13).getLabel(view.context), rowTitle(view, R.id.prefecture_layout))

        val save = view.findViewById<TextView>(R.id.txt_num_one)
        await("the save button") { save.isEnabled }
        save.performClick()
        await("the saved information") { fan()["individual_information"] is JsonObject }
        val stored = fan()["individual_information"] as JsonObject
        assertEquals("Sato", stored["last_name"]!!.jsonPrimitive.content)
        assertEquals("Hana", stored["first_name"]!!.jsonPrimitive.content)
    }

    @Test
    fun choosingAnotherLanguageSavesItAndTheRestartedTabsSendItToTheUser() {
        val languages = LanguagePreferences(prefs)
        languages.setLanguage(AppLanguage.Japanese)
        val view = rowScreen<SettingLanguageFragment>(MessageStrings.language)
        val spinner = view.findViewById<Spinner>(R.id.spinner)
        val save = view.findViewById<TextView>(R.id.label)
        // The list starts at the current language (Thai is offered only to a user on Thai); saving the same one is off.
        assertEquals(listOf(AppLanguage.Japanese, AppLanguage.English, AppLanguage.Korean, AppLanguage.Taiwanese),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        assertFalse(save.isEnabled)
        // The screens speak the stored language: the title names it in Japanese.
        assertTrue(inLocale(Locale.JAPANESE).getString(StringRes.languageJapanese) in texts(view))

        spinner.setSelection(1)
        idle()
        assertTrue(save.isEnabled)
        save.performClick()
        positive()
        idle()
        assertEquals(AppLanguage.English, languages.getLanguage())
        // (The restart goes through the framework's TaskStackBuilder, whose start Robolectric does not record.)
        open(TabActivity::class.java, TabActivity.createIntent(app))
        await("the user's language") { fan().string("language") == "en" }
        assertTrue(inLocale(Locale.ENGLISH).getString(StringRes.languageEnglish) in texts(rowScreen<SettingLanguageFragment>(MessageStrings.language)))
    }

    private fun inLocale(locale: Locale) = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(locale) })

    private fun Activity.rowTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.list)
        return (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            listOfNotNull(row.findViewById<TextView?>(R.id.card_subtitle_view)?.text?.toString(),
                row.findViewById<TextView?>(R.id.captionText)?.text?.toString())
        }
    }

    @Test
    fun theMuteRowListsTheMutedUserAndUnmutingTakesThemOff() {
        runBlocking { UserRepository(signedInApi(), CoroutineScope(Dispatchers.IO), MemoryStore(null)).updateBlockState(2, block = true) }
        val activity = rowActivity(MessageStrings.mute, SettingMuteActivity::class.java)
        await("the muted user") { activity.rowTexts().isNotEmpty() }
        assertEquals(listOf("Owner One"), activity.rowTexts())

        activity.findViewById<RecyclerView>(R.id.list).getChildAt(0).findViewById<TextView>(R.id.card_title_view).performClick()
        idle()
        positive()
        await("no muted users") { activity.rowTexts() == listOf(activity.getString(R.string.settings_no_muted_users)) }
        assertTrue(server.state.table("mutes").rows.isEmpty())
    }

    @Test
    fun aMuteListThatCannotBeLoadedIsReportedAndClosesTheScreen() {
        server.stop()
        val activity = open(SettingMuteActivity::class.java, SettingMuteActivity.createIntent(app))
        await("the error") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE) != null }
        positive()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theNotificationRowTurnsPushOffAndItsTestRowOpensTheTestScreen() {
        val activity = rowActivity(MessageStrings.notification, SettingNotificationActivity::class.java)
        val toggle = activity.findViewById<SwitchCompat>(R.id.toggle_switch)
        val save = activity.findViewById<View>(R.id.value_view)
        await("the saved setting") { toggle.isChecked }
        assertFalse(save.isEnabled)

        toggle.performClick()
        idle()
        assertTrue(save.isEnabled)
        save.performClick()
        await("push off") { !fan().bool("enable_bitfanuser_push") && !save.isEnabled }

        activity.findViewById<View>(R.id.info_row).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SettingNotificationTestActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("bitfanSetting", true))
    }

    @Test
    fun turningPushOnWhileTheDeviceBlocksNotificationsRevertsTheSwitchAndOffersTheSystemSettings() {
        fan()["enable_bitfanuser_push"] = false
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = open(SettingNotificationActivity::class.java, SettingNotificationActivity.createIntent(app))
        val toggle = activity.findViewById<SwitchCompat>(R.id.toggle_switch)
        // The saved setting (off) has come in once the loading dialog is gone.
        await("the saved setting") { ShadowDialog.getLatestDialog()?.isShowing != true }

        toggle.performClick()
        idle()
        assertFalse(toggle.isChecked)
        assertFalse(activity.findViewById<View>(R.id.value_view).isEnabled)
        positive()
        idle()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theTestScreenChecksEachStepAndSendsTheTestNotificationToTheDevice() {
        // The device's token, registered as the app's start does.
        prefs.saveNotificationToken("device-token-1")
        runBlocking { AuthRepository(signedInApi(), AuthSettingProvider(), prefs).registerPushToken("device-token-1") }
        val activity = open(SettingNotificationTestActivity::class.java, SettingNotificationTestActivity.createIntent(app, true))
        val button = activity.findViewById<Button>(R.id.test_button)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (button.isEnabled) break
            Thread.sleep(25)
        }
        assertEquals(activity.getString(R.string.settings_test_again), button.text.toString())
        assertEquals("device-token-1", server.state.table("push_tests").rows.single().string("token"))
        // The token check leaves the device's token registered to the fan.
        assertEquals(listOf(1L to "device-token-1"), server.state.table("terminal_tokens").rows.map { it.long("user_id") to it.string("token") })
        for (id in listOf(R.id.bitfan_setting_error_message, R.id.device_setting_error_message, R.id.token_register_error_message, R.id.notification_test_error_message)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
    }

    @Test
    fun aSingleAccountLogsOutAfterTheConfirmation() {
        tapRow(settings(), StringRes.logout)
        positive()
        await("logged out") { !prefs.isLoggedIn() }
    }

    @Test
    fun theTermsPrivacyFaqAndHelpRowsLoadTheSitesPagesAtWellFormedAddresses() {
        val screen = settings()
        fun page() = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<WebDialogFragment>().singleOrNull()
        fun loaded() = page()?.view?.let { shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadedUrl }
        // The delete-account row opens the help page.
        for (row in listOf(StringRes.terms_of_use, MessageStrings.privacy_policy, MessageStrings.faq, MessageStrings.delete_account)) {
            tapRow(screen, row)
            await("the page of ${screen.getString(row)}") { loaded() != null }
            val address = URI(loaded()) // a malformed address throws
            assertEquals("https", address.scheme)
            assertTrue(address.toString(), address.host.endsWith("example.com") && address.path.length > 1)
            page()!!.dismissNow()
            idle()
        }
    }

    @Test
    fun withSeveralAccountsTheLogoutDialogAsksFirst() {
        val auth = runBlocking { AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123") }
        prefs.saveAuth(auth)
        val fan = MultiAccountUser(1, "Fan One", "", auth)
        MultiAccountSettingRepository(prefs, FlavorProvider())
            .setMultiAccountSetting(MultiAccount.create(fan, isDevelop = false).apply { addUser(MultiAccountUser(2, "Other", "", fan.auth)) })
        val screen = settings()
        tapRow(screen, StringRes.logout)
        fun dialog() = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<LogoutDialogFragment>().firstOrNull()
        await("the log-out dialog") { dialog()?.dialog?.isShowing == true }
        // Cancelling keeps the session; the main account's log-out (with others signed in) shows the caution.
        assertEquals(View.VISIBLE, dialog()!!.dialog!!.findViewById<View>(R.id.logout_caution_text).visibility)
        dialog()!!.dialog!!.findViewById<View>(R.id.logout_cancel_button).performClick()
        await("the dialog gone") { dialog() == null }
        assertTrue(prefs.isLoggedIn())

        tapRow(screen, StringRes.logout)
        await("the log-out dialog") { dialog()?.dialog?.isShowing == true }
        dialog()!!.dialog!!.findViewById<View>(R.id.logout_button).performClick()
        await("logged out") { !prefs.isLoggedIn() }
        assertFalse(prefs.hasMultiAccountSetting())
    }

    @Test
    fun theIdentificationFormFillsTheAddressFromAPostalCodeAndSendsTheChosenDocumentWithItsPhoto() {
        // Opened as the identification web page's link opens it.
        val screen = open(SettingIdentificationActivity::class.java, SettingIntentFactory().createUserListIntent(app))
        idle()
        screen.findViewById<EditText>(R.id.postal_code_input).setText("1000001")
        // The found address shows in the form's prefecture, city and street.
        await("the postal code's city") { screen.findViewById<EditText>(R.id.city_input).text.toString() == "Chiyoda-ku" }
        assertEquals("Chiyoda", screen.findViewById<EditText>(R.id.address_1_input).text.toString())
        assertEquals(Prefecture.fromCode(13).ordinal, screen.findViewById<Spinner>(R.id.prefecture_spinner).selectedItemPosition)

        // The passport: the form shows its photo slot, whose tap opens the picker.
        screen.findViewById<Spinner>(R.id.document_spinner).setSelection(2)
        idle()
        val photoSlot = screen.findViewById<View>(R.id.document_1)
        assertEquals(View.VISIBLE, photoSlot.visibility)
        photoSlot.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "passport.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()

        screen.findViewById<View>(R.id.setting_save).performClick()
        await("the sent form") { server.state.table("identifications").rows.isNotEmpty() }
        val stored = server.state.table("identifications").rows.single()
        assertEquals("passport", stored.string("doc_type1"))
        assertEquals("Chiyoda-ku", stored.string("city"))
        assertTrue(stored.string("image1").endsWith("(64 bytes)"))
        // The sent form is confirmed with a dialog that leaves the screen.
        await("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
