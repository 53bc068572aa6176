package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.GarreZaFetcher
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.OwnerNoticeFetcher
import app.account.api.OwnerRepository2
import app.account.api.UserRepository
import app.article3.ArticleEditViewModel
import app.article3.FragmentInjectionBase
import app.article3.LorderioFragmentLauncher
import app.lorderio.GroupChatUseCase
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.OwnerLorderioUpdater
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeIntentFactory
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.attributes.ScreenType

/**
 * The owner tab's page (OwnerTopFragment) through its Hilt base and members injector (the graph's L and Z7.l2_2), on
 * the view models the graph builds for it, signed in as the seed's owner against the backend stand-in: selecting the
 * owner tab loads the owner's site with its heart, follower and paid member counts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class OwnerTopScreenTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = PageGraph()
    }

    class PageGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, FragmentInjectionBase.Injector {
        private val api = signedInApi("owner@example.com")
        private val scope = CoroutineScope(Dispatchers.Unconfined)
        private val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        // The owner's own fan club, as the app keeps it once the owner has signed in.
        private val state = OwnerLorderioState(scope, UserRepository(api, scope, MemoryStore(null)),
            OwnerLorderioRepository(api, scope, MemoryStore(OwnerLorderio(feedOwnerCode = "owner01", stock = Stock(code = "owner01")))))

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = ScreenGraphApp.viewModelFactories(mapOf(
            OwnerLorderioViewModel::class.java to Provider<ViewModel> {
                OwnerLorderioViewModel(OwnerRepository2(api), OwnerLorderioUpdater(state, lorderios),
                    GroupChatUseCase(GroupChatRepository(api), lorderios, ClubRepository(api)),
                    LorderioBroadcastLoader(BroadcastRepository(api), ClubRepository(api), lorderios), GarreZaFetcher(api), OwnerNoticeFetcher(api))
            },
            ArticleEditViewModel::class.java to Provider<ViewModel> { ArticleEditViewModel() },
        ))

        override fun injectOwnerTopFragment(fragment: OwnerTopFragment) {
            Z7.l2_2.b(fragment, BroadcastIntentFactory())
            Z7.l2_2.d(fragment, GroupChatIntentFactory())
            Z7.l2_2.f(fragment, GalvaTroIntentFactory())
            Z7.l2_2.c(fragment, LorderioNavigator())
            Z7.l2_2.e(fragment, NoticeIntentFactory())
            Z7.l2_2.g(fragment, state)
            Z7.l2_2.a(fragment, LorderioFragmentLauncher(fragment))
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun selectingTheOwnerTabLoadsTheOwnersSiteAndCounts() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = OwnerTopFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.onTabSelected(ScreenType.Owner)

        val view = page.requireView()
        await { view.findViewById<TextView>(R.id.hintText).text.isNotEmpty() }
        assertEquals("Owner One Fanclub", view.findViewById<TextView>(R.id.hintText).text.toString())
        // Tippers, followers and paid members of the seed's owner01.
        assertEquals(listOf("2", "1", "1"), listOf(R.id.linkText, R.id.subtitleText, R.id.nameText).map { view.findViewById<TextView>(it).text.toString() })
    }
}
