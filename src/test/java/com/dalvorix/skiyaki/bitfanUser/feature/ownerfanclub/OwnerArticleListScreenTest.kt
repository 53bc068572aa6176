package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.MediaUploadRepository
import app.api.OwnerContentApi
import app.article3.OwnerArticleViewModel
import app.article3.OwnerLorderioViewModel
import app.contract.BitfanHostProvider
import app.groupchat.SignedInChats
import app.lorderio.LorderioArticleLoader
import app.lorderio.LorderioBroadcastLoader
import app.tips.adapter.ArticleListAdapter
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The owner's article list page (the article list container's page), signed in as the seed's owner, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class OwnerArticleListScreenTest {
    /** Hosts the page; its activity-wide owner view model comes from the host's factory, as the container's Hilt factory gives it. */
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = PageGraph()

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = viewModelFactory {
                initializer { OwnerLorderioViewModel(owner.lorderioUpdater(), LorderioBroadcastLoader(BroadcastRepository(owner.api), ClubRepository(owner.api), owner.lorderios)) }
            }
    }

    internal class PageGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val videoApi = Retrofit.Builder().baseUrl(BitfanHostProvider().baseUrl()).build().create(OwnerContentApi::class.java)
            val media = MediaUploadRepository(owner.api, videoApi)
            return ScreenGraphApp.viewModelFactories(mapOf(
                OwnerArticleViewModel::class.java to Provider<ViewModel> { OwnerArticleViewModel(media, LorderioArticleLoader(media, owner.lorderios)) },
            ))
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

    @Test
    fun theOwnersArticleListShowsTheNewestArticlesAPageAtATime() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = OwnerArticleListFragment.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewId).adapter as ArticleListAdapter
        await("the first page") { adapter.itemCount > 0 }

        // The seed's owner has 25 articles: the first page holds the 20 published last (December 12 back to November 18).
        assertEquals(20, adapter.itemCount)
        assertEquals("Diary 12", adapter.items.first().title)
        assertEquals("Diary 18", adapter.items.last().title)
    }
}
