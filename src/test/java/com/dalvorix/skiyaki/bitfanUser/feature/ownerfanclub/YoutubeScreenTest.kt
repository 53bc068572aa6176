package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.ArticleClient
import app.account.api.SnsUserClient
import app.account.api.MediaUploadRepository
import app.account.api.OwnerApiRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.account2.YoutubeAuthViewModel
import app.api.YoutubeApi
import app.api.OwnerContentApi
import app.article3.ArticleListViewModel
import app.article3.SettingsViewModel
import app.article3.ViewModelInjector
import app.contract.BitfanHostProvider
import app.contract.YoutubeSettingProvider
import app.core.YoutubeAuthFlow
import app.groupchat.SignedInChats
import app.purchase2.MemoryStore
import app.tips.adapter.ArticleCardAdapter
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The owner's YouTube tab (YoutubeFragment over OwnerLordeRioFragment), injected as the graph's u0 does (Z7.j3_2 and
 * Z7.L4_2), on the view models the graph builds, against the backend stand-in signed in as the seed's owner: unlinked,
 * it asks to link YouTube; linked, it lists the owner's YouTube videos by their titles and no other posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class YoutubeScreenTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = TabGraph()
    }

    internal class TabGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewModelInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val api = owner.api
            val videoApi = Retrofit.Builder().baseUrl(BitfanHostProvider().baseUrl()).build().create(OwnerContentApi::class.java)
            return ScreenGraphApp.viewModelFactories(mapOf(
                ArticleListViewModel::class.java to Provider<ViewModel> {
                    ArticleListViewModel(ArticleClient(api), MediaUploadRepository(api, videoApi), owner.lorderios)
                },
                SettingsViewModel::class.java to Provider<ViewModel> { SettingsViewModel(OwnerApiRepository(api)) },
            ))
        }

        override fun injectViewModel(fragment: YoutubeFragment) {
            // The owner's own fan club, as the app keeps it once the owner has signed in.
            val ownerLorderio = OwnerLorderio(feedOwnerCode = "owner01", stock = Stock(code = "owner01"))
            Z7.j3_2.a(fragment, OwnerLorderioState(owner.scope, UserRepository(owner.api, owner.scope, MemoryStore(null)),
                OwnerLorderioRepository(owner.api, owner.scope, MemoryStore(ownerLorderio))))
            val retrofit = Retrofit.Builder().baseUrl(BitfanHostProvider().baseUrl()).build()
            Z7.L4_2.a(fragment, YoutubeAuthViewModel(YoutubeAuthFlow(fragment.requireActivity(), YoutubeSettingProvider()),
                SnsUserClient(retrofit.create(YoutubeApi::class.java)), app.youtube.AccessToken2()))
        }
    }

    companion object {
        internal lateinit var owner: SignedInChats
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Crashlytics (set up with Firebase) ends the JVM on an uncaught exception unless a default handler exists.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        server = BackendServer.start().pointAppHere()
        owner = SignedInChats("owner@example.com")
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): View {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tab = YoutubeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.requireView()
        // Loaded once the link prompt, a post or the no-posts state shows.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE || rows(view).isNotEmpty() ||
                view.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        return view
    }

    private fun rows(view: View): List<String> {
        val list = view.findViewById<RecyclerView>(R.id.listView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as ArticleCardAdapter.ArticleCardViewHolder).binding.likeCount.text.toString()
        }
    }

    @Test
    fun unlinkedItAsksToLinkYoutubeAndLinkedItListsTheOwnersVideos() {
        val unlinked = open()
        assertEquals(View.VISIBLE, unlinked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.GONE, unlinked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals("Link your YouTube account to show its posts here", unlinked.findViewById<TextView>(R.id.errorText).text.toString())

        server.state.table("owner_connections").insert("user_id" to 2L, "provider" to "google", "screen_name" to "Owner One Channel")
        server.state.table("articles").insert(
            "owner_code" to "owner01", "via" to "youtube", "via_name" to "Owner One Channel", "content_type" to "article",
            "title" to "Studio live", "body" to "From the studio", "sanitized_body" to "From the studio",
            "permanent_url" to "https://app.invalid/contents/900", "image_url" to "", "published_at" to "2026-12-13T10:00:00.000+0900",
            "disclosure_scope_code" to "all", "language" to "ja", "display_language" to "ja", "comment_permission" to true,
        )
        val linked = open()
        assertEquals(View.GONE, linked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals(listOf("Studio live"), rows(linked))
    }
}
