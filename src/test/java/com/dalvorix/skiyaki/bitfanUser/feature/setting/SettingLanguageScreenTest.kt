package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.DialogInterface
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.api.AppPreferences
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.core.LanguagePreferences
import app.locale.AppLanguage
import app.purchase2.MemoryStore
import app.settings.SettingPanelCallback
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashIntentFactory
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app-language screen of the settings, through its Hilt base and the graph's members injector. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SettingLanguageScreenTest {

    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = ScreenGraph()
    }

    class ScreenGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, SettingPanelCallback {
        override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(emptyMap())

        override fun bindPanel(panel: SettingLanguageFragment) {
            val app = RuntimeEnvironment.getApplication()
            val scope = CoroutineScope(Dispatchers.Unconfined)
            val users = UserRepository(bitfanUserApi(), scope, MemoryStore(null))
            val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(bitfanUserApi(), scope, MemoryStore(null)))
            SettingFragmentMembersInjector.injectSettingViewModelFactory(panel, object : SettingAppLanguageViewModel.AssistedFactory {
                override fun create(language: AppLanguage) = SettingAppLanguageViewModel(state, language)
            })
            SettingFragmentMembersInjector.injectSettingsSession(panel, SplashIntentFactory())
            SettingFragmentMembersInjector.injectSettingsStore(panel, LanguagePreferences(AppPreferences(app)))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun choosingAnotherLanguageSavesIt() {
        val languages = LanguagePreferences(AppPreferences(RuntimeEnvironment.getApplication()))
        languages.setLanguage(AppLanguage.Japanese)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = SettingLanguageFragment.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        val spinner = screen.requireView().findViewById<Spinner>(R.id.spinner)
        val save = screen.requireView().findViewById<TextView>(R.id.label)
        // The list starts at the current language (Thai is offered only to a user on Thai); saving the same one is off.
        assertEquals(listOf(AppLanguage.Japanese, AppLanguage.English, AppLanguage.Korean, AppLanguage.Taiwanese),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        assertEquals(0, spinner.selectedItemPosition)
        assertFalse(save.isEnabled)

        spinner.setSelection(1)
        idle()
        assertTrue(save.isEnabled)
        save.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // (The restart goes through the framework's TaskStackBuilder, whose start Robolectric does not record.)
        assertEquals(AppLanguage.English, languages.getLanguage())
    }
}
