package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.account.api.AppPreferences
import app.account.api.SessionRepository
import app.analytics.ShareUrlBuilder
import app.api.AuthApi
import app.article3.LorderioActionListener
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.core.LanguagePreferences
import app.currency.WebSessionCookies
import app.dialogs.WebDialogFragment
import app.dialogs.WebDialogFragmentInjector
import app.dialogs.WebDialogViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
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

/**
 * The article editor's web page through its Hilt base and the fragment graph's injector, against the backend
 * stand-in: the page opens after the web session is set, and the terms link opens in its own web dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WebPageScreenTest.WebApp::class)
class WebPageScreenTest {
    class WebApp : android.app.Application(), GeneratedComponentManager<Any> {
        private val graph = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }

        override fun generatedComponent(): Any = graph
    }

    /** A Hilt host activity whose fragment graph injects the page as the app's graph does. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val defaultViewModelProviderFactory get() = viewModelFactory { initializer { WebDialogViewModel(sessions) } }

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = PageGraph()
            }
        }
    }

    class PageGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, LorderioActionListener,
        WebDialogFragmentInjector {
        override fun getHiltInternalFactoryFactory() = throw UnsupportedOperationException()

        override fun onAction(webPageFragment: WebPageFragment) = injectWebDialogFragment(webPageFragment)

        override fun injectWebDialogFragment(target: WebDialogFragment) {
            wa.i0_2.a(target, WebSessionCookies())
            wa.i0_2.b(target, LanguagePreferences(AppPreferences(RuntimeEnvironment.getApplication())))
        }
    }

    companion object {
        lateinit var sessions: SessionRepository
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // Firebase sessions binds a lifecycle service that Robolectric does not run; the page's analytics need
        // Firebase, so sessions are switched off in the app's metadata first (as OwnerScreensTest does).
        val appInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        appInfo.metaData = (appInfo.metaData ?: Bundle()).apply { putBoolean("firebase_sessions_enabled", false) }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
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
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page().view != null && shadowOf(web()).lastLoadedUrl != null) break
            Thread.sleep(50)
        }
        assertEquals(ShareUrlBuilder.getEditArticleUrl(host, 7), shadowOf(web()).lastLoadedUrl)

        val terms = ShareUrlBuilder.getTermsUrl(host)
        assertTrue(page().shouldOverrideUrl(web(), terms))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.fragments.single { it !is WebPageFragment } as WebDialogFragment
        assertEquals(terms, dialog.requireArguments().getString("url"))
    }
}
