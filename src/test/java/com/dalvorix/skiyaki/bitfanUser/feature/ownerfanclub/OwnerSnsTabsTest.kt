package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.ArticleClient
import app.account.api.ContentRepository
import app.account.api.InstagramRepository
import app.account.api.MediaUploadRepository
import app.account.api.OwnerApiRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.SnsUserClient
import app.account.api.UserRepository
import app.account2.RefreshViewModel
import app.account2.YoutubeAuthViewModel
import app.api.InstagramApi
import app.api.InstagramEndpointApi
import app.api.OwnerContentApi
import app.api.YoutubeApi
import app.article3.ArticleListViewModel
import app.article3.InstagramAuthViewModel
import app.article3.LorderioBinder
import app.article3.LorderioUpdateListener
import app.article3.SettingsViewModel
import app.article3.ViewModelInjector
import app.contract.BitfanHostProvider
import app.contract.InstagramSettingProvider
import app.contract.YoutubeSettingProvider
import app.core.YoutubeAuthFlow
import app.groupchat.SignedInChats
import app.lorderio.InstagramRefreshManager
import app.purchase2.MemoryStore
import app.share.ShareAction
import app.tips.adapter.ArticleCardAdapter
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel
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
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit

/**
 * The owner's SNS tabs over OwnerLordeRioFragment, injected as the graph does (Z7.j3_2, then LorderioBinder for the
 * Instagram tab LorderioFragment, Z7.L4_2 for the YouTube tab YoutubeFragment), on the view models the graph builds,
 * against the backend stand-in signed in as the seed's owner: unlinked, a tab asks to link its account; linked, it
 * lists the owner's posts from that SNS and no others; an Instagram post's menu deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class OwnerSnsTabsTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = TabGraph()
    }

    internal class TabGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, LorderioUpdateListener,
        ViewModelInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val api = owner.api
            val videoApi = Retrofit.Builder().baseUrl(BitfanHostProvider().baseUrl()).build().create(OwnerContentApi::class.java)
            return ScreenGraphApp.viewModelFactories(mapOf(
                ArticleListViewModel::class.java to Provider<ViewModel> {
                    ArticleListViewModel(ArticleClient(api), MediaUploadRepository(api, videoApi), owner.lorderios)
                },
                InstagramAuthViewModel::class.java to Provider<ViewModel> { InstagramAuthViewModel(OwnerApiRepository(api)) },
                RefreshViewModel::class.java to Provider<ViewModel> { RefreshViewModel(InstagramRefreshManager(ContentRepository(api))) },
                InstagramWebAuthViewModel::class.java to Provider<ViewModel> { InstagramWebAuthViewModel() },
                SettingsViewModel::class.java to Provider<ViewModel> { SettingsViewModel(OwnerApiRepository(api)) },
            ))
        }

        /** The owner's own fan club, as the app keeps it once the owner has signed in. */
        private fun ownerState(): OwnerLorderioState {
            val ownerLorderio = OwnerLorderio(feedOwnerCode = "owner01", stock = Stock(code = "owner01"))
            return OwnerLorderioState(owner.scope, UserRepository(owner.api, owner.scope, MemoryStore(null)),
                OwnerLorderioRepository(owner.api, owner.scope, MemoryStore(ownerLorderio)))
        }

        override fun onLorderioChanged(fragment: LorderioFragment) {
            Z7.j3_2.a(fragment, ownerState())
            val retrofit = Retrofit.Builder().baseUrl(BitfanHostProvider().baseUrl()).build()
            LorderioBinder.bindOwner(fragment, app.account2.InstagramAuthViewModel(InstagramRepository(
                retrofit.create(InstagramApi::class.java), retrofit.create(InstagramEndpointApi::class.java), InstagramSettingProvider())))
        }

        override fun injectViewModel(fragment: YoutubeFragment) {
            Z7.j3_2.a(fragment, ownerState())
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
        server = BackendServer.start().pointAppHere()
        owner = SignedInChats("owner@example.com")
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : OwnerLordeRioFragment> open(tab: T): T {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.requireView()
        // Loaded once the link prompt, a post or the no-posts state shows.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE || rows(view).isNotEmpty() ||
                view.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        return tab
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
    fun unlinkedItAsksToLinkInstagramAndLinkedItListsTheOwnersInstagramPosts() {
        val unlinked = open(LorderioFragment.newInstance()).requireView()
        assertEquals(View.VISIBLE, unlinked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.GONE, unlinked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals("Link your Instagram account to show its posts here", unlinked.findViewById<TextView>(R.id.errorText).text.toString())

        server.state.table("owner_connections").insert("user_id" to 2L, "provider" to "instagram", "screen_name" to "owner.one")
        server.state.table("articles").insert(
            "owner_code" to "owner01", "via" to "instagram", "via_name" to "owner.one", "content_type" to "article",
            "title" to "", "body" to "From the studio", "sanitized_body" to "From the studio",
            "permanent_url" to "https://app.invalid/contents/900", "image_url" to "", "published_at" to "2026-12-13T10:00:00.000+0900",
            "disclosure_scope_code" to "all", "language" to "ja", "display_language" to "ja", "comment_permission" to true,
        )
        val tab = open(LorderioFragment.newInstance())
        val linked = tab.requireView()
        assertEquals(View.GONE, linked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals(listOf("From the studio"), rows(linked))

        // The post's menu deletes it once confirmed: the backend loses it and the tab shows that there are no posts.
        val post = (linked.findViewById<RecyclerView>(R.id.listView).adapter as ArticleCardAdapter).items.single()
        tab.onItemAction(ShareAction.Delete, post)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (linked.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        assertEquals(null, server.state.table("articles").byId(post.id))
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals("No posts yet", linked.findViewById<TextView>(R.id.emptyTitle).text.toString())
    }

    @Test
    fun unlinkedItAsksToLinkYoutubeAndLinkedItListsTheOwnersVideos() {
        val unlinked = open(YoutubeFragment.newInstance()).requireView()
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
        val linked = open(YoutubeFragment.newInstance()).requireView()
        assertEquals(View.GONE, linked.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals(listOf("Studio live"), rows(linked))
    }
}
