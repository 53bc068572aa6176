package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.account.api.AppPreferences
import app.account.api.SessionRepository
import app.analytics.ShareUrlBuilder
import app.api.AuthApi
import app.article3.ArticleEditViewModel
import app.article3.ItemBinder
import app.article3.LorderioActionListener
import app.article3.LorderioItemListener
import app.article3.OwnerLorderioInjector
import app.broadcast.ArchiveInputData
import app.broadcast.Broadcast
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.core.LanguagePreferences
import app.currency.WebSessionCookies
import app.dialogs.WebDialogFragment
import app.dialogs.WebDialogFragmentInjector
import app.dialogs.WebDialogViewModel
import app.intents.BroadcastIntents
import app.intents.UserIntents
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.purchase2.startFirebase

/**
 * The add-article sheet and the article editor's web page through their Hilt bases and the fragment graph's
 * injectors, against the backend stand-in: the page opens after the web session is set, the terms link opens in
 * its own web dialog, and the sheet's choices lead to the editor page and the broadcast list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class WebPageScreenTest {
    /** A Hilt host activity whose fragment graph injects the page as the app's graph does. */
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = PageGraph()

        override val defaultViewModelProviderFactory get() = viewModelFactory {
            initializer { WebDialogViewModel(sessions) }
            initializer { ArticleEditViewModel() }
        }
    }

    internal class PageGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, LorderioActionListener,
        WebDialogFragmentInjector, LorderioItemListener, OwnerLorderioInjector {
        override fun getHiltInternalFactoryFactory() = throw UnsupportedOperationException()

        override fun onAction(webPageFragment: WebPageFragment) = injectWebDialogFragment(webPageFragment)

        override fun onItemSelected(bottomSheet: AddArticleBottomSheet) = ItemBinder.bindItem(bottomSheet, Broadcasts)

        override fun injectOwnerLorderio(fragment: IdentificationWebFragment) {
            injectWebDialogFragment(fragment)
            Z7.x2_2.a(fragment, Settings)
        }

        override fun injectWebDialogFragment(target: WebDialogFragment) {
            wa.i0_2.a(target, WebSessionCookies())
            wa.i0_2.b(target, LanguagePreferences(AppPreferences(RuntimeEnvironment.getApplication())))
        }
    }

    /** The broadcast screens' intents, as the graph's BroadcastIntentFactory hands them to the sheet. */
    object Broadcasts : BroadcastIntents {
        override fun createBroadcastIntent(context: Context, broadcast: Broadcast) = Intent("broadcast")
        override fun createBroadcastListIntent(context: Context) = Intent("broadcast_list")
        override fun createBroadcastEditIntent(context: Context, data: ArchiveInputData) = Intent("broadcast_edit")
        override fun createBroadcastSettingsIntent(context: Context) = Intent("broadcast_settings")
        override fun createBroadcastReceiveIntent(context: Context, data: BroadcastReceiveInput) = Intent("broadcast_receive")
        override fun createBroadcastPreviewIntent(context: Context, broadcast: Broadcast) = Intent("broadcast_preview")
    }

    /** The setting screens' intents, as the graph's SettingIntentFactory hands them to the identification page. */
    object Settings : UserIntents {
        override fun createUserIntent(context: Context) = Intent("user")
        override fun createUserSettingsIntent(context: Context) = Intent("user_settings")
        override fun createUserListIntent(context: Context) = Intent("user_list")
    }

    companion object {
        lateinit var sessions: SessionRepository
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        startFirebase()
        server.state.table("tokens").insert("access_token" to "web-page-1", "user_id" to 2L)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer web-page-1").build()) }
            .build()
        sessions = SessionRepository(
            Retrofit.Builder()
                .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
                .client(client)
                .baseUrl(BitfanHostProvider().baseUrl())
                .build()
                .create(AuthApi::class.java)
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theEditorPageOfAnArticleOpensInTheSessionAndTheTermsOpenInTheirOwnDialog() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        WebPageFragment.newInstanceForUpdate(host, 7).show(host.supportFragmentManager, null)
        val page = { host.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().single() }
        val web = { page().requireView().findViewById<WebView>(R.id.webView) }
        idleUntil { page().view != null && shadowOf(web()).lastLoadedUrl != null }
        assertEquals(ShareUrlBuilder.getEditArticleUrl(host, 7), shadowOf(web()).lastLoadedUrl)

        val terms = ShareUrlBuilder.getTermsUrl(host)
        assertTrue(page().shouldOverrideUrl(web(), terms))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.fragments.single { it !is WebPageFragment } as WebDialogFragment
        assertEquals(terms, dialog.requireArguments().getString("url"))
    }

    @Test
    fun theAddArticleSheetOpensTheNewArticlePageOrTheBroadcastList() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragments = { host.supportFragmentManager.fragments }
        AddArticleBottomSheet.show(isPro = false, existsStartSoonBroadcast = false, host.supportFragmentManager, "add")
        shadowOf(Looper.getMainLooper()).idle()
        fragments().filterIsInstance<AddArticleBottomSheet>().single().requireView().findViewById<View>(R.id.editor_button).performClick()
        val page = { fragments().filterIsInstance<WebPageFragment>().singleOrNull() }
        idleUntil { page()?.view?.let { shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadedUrl } != null }
        assertEquals(ShareUrlBuilder.getNewArticleUrl(host), shadowOf(page()!!.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(fragments().none { it is AddArticleBottomSheet })

        // With no broadcast starting soon, the broadcast item goes straight to the broadcast list.
        AddArticleBottomSheet.show(isPro = false, existsStartSoonBroadcast = false, host.supportFragmentManager, "add")
        shadowOf(Looper.getMainLooper()).idle()
        fragments().filterIsInstance<AddArticleBottomSheet>().single().requireView().findViewById<View>(R.id.broadcast_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("broadcast_list", shadowOf(host).nextStartedActivity.action)
    }

    @Test
    fun theIdentificationPageOpensTheAboutPageAndItsLinkOpensTheSettingScreen() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        IdentificationWebFragment.create(host).show(host.supportFragmentManager, null)
        val page = { host.supportFragmentManager.fragments.filterIsInstance<IdentificationWebFragment>().single() }
        val web = { page().requireView().findViewById<WebView>(R.id.webView) }
        idleUntil { page().view != null && shadowOf(web()).lastLoadedUrl != null }
        assertEquals(ShareUrlBuilder.getAboutUrl(host), shadowOf(web()).lastLoadedUrl)

        assertTrue(page().shouldOverrideUrl(web(), "bitfanuser://identification"))
        assertEquals("user_list", shadowOf(host).nextStartedActivity.action)
    }
}
