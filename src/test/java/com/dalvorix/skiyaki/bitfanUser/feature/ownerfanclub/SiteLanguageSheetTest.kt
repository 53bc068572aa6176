package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import app.account.api.bitfanUserApi
import app.article3.LorderioEventListener
import app.locale.AppLanguage
import app.purchase2.userState
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import ext.getLanguageName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The site language sheet of the owner's site settings, through its Hilt base and members injector (the graph's w
 * and feature.ownerfanclub.G_2): it offers the languages with the site's own selected, and the language picked
 * goes back to the site settings screen when the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class SiteLanguageSheetTest {
    /** The site settings screen's part: it takes the chosen language. */
    class Host : FragmentHost(), LorderioEventListener {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()

        val chosen = mutableListOf<AppLanguage>()

        override fun onEvent(appLanguage: AppLanguage) {
            chosen += appLanguage
        }
    }

    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, LanguageSettingFragmentInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            ScreenGraphApp.viewModelFactories(emptyMap())

        override fun injectLanguageSettingFragment(fragment: LanguageSettingFragment) {
            val state = userState(bitfanUserApi())
            G_2.a(fragment, object : SettingSiteLanguageViewModel.AssistedFactory {
                override fun create(language: AppLanguage) = SettingSiteLanguageViewModel(state, language)
            })
            G_2.b(fragment, state)
        }
    }

    @Test
    fun theSheetOffersTheLanguagesAndHandsThePickedOneBack() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = LanguageSettingFragment.newInstance(AppLanguage.Japanese)
        sheet.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val spinner = sheet.requireView().findViewById<Spinner>(R.id.spinner)
        // Thai is offered only to a site already on it.
        assertEquals(4, spinner.adapter.count)
        assertEquals(AppLanguage.Japanese, spinner.selectedItem)

        spinner.setSelection(AppLanguage.Korean.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        val label = sheet.requireView().findViewById<TextView>(R.id.title)
        assertEquals(AppLanguage.Korean.getLanguageName(host), label.text.toString())

        sheet.requireView().findViewById<android.view.View>(R.id.imageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AppLanguage.Korean), host.chosen)
    }
}
