package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.OwnerRepository2
import app.account.api.TipFetcher
import app.account.api.UserRepository
import app.article.list.EdgeToEdgeHelper
import app.article3.FeedViewModel
import app.article3.TipHistoryInjector
import app.di2.L_2
import app.garreza.FeedPeriodBottomSheetFragment
import app.garreza.TipRankingAdapter
import app.garreza.TipRankingViewModel
import app.lorderio.TipListUseCase
import app.purchase2.MemoryStore
import app.ranking.Period
import app.ranking.TipHistory
import app.tips.adapter.TipHistoryAdapter
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.purchase2.signedInApi

/** The owner's tip history and its heart-ranking sheet, through their Hilt bases and injectors, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class TipHistoryScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi("owner@example.com")
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(OwnerLorderio(feedOwnerCode = "owner01", stock = Stock(code = "owner01"))))
        val userState = OwnerLorderioState(scope, UserRepository(api, scope, MemoryStore(null)), lorderios)
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            FeedViewModel::class.java to Provider<ViewModel> { FeedViewModel(OwnerRepository2(api), TipFetcher(api)) },
            TipRankingViewModel::class.java to Provider<ViewModel> { TipRankingViewModel(TipFetcher(api), TipListUseCase(TipFetcher(api), lorderios)) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, TipHistoryInjector,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun injectTipHistory(activity: TipHistoryActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    Z7.l4_2.a(activity, userState)
                }

                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
                        override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)
                    }
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
    }

    @Test
    fun theTipHistoryListsTheHeartsAndItsRankingSheetRanksTheSenders() {
        val activity = Robolectric.buildActivity(TipHistoryActivity::class.java, TipHistoryActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val history = activity.findViewById<RecyclerView>(R.id.list).adapter as TipHistoryAdapter
        idleUntil { history.itemCount > 0 }

        assertEquals(listOf("Again", "Great song"), history.items.map { (it as TipHistory).body }.filter { it.isNotEmpty() })
        assertEquals("2", activity.findViewById<TextView>(R.id.total_count).text.toString())

        activity.findViewById<android.view.View>(R.id.ranking_layout).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is FeedPeriodBottomSheetFragment } }
        val sheet = activity.supportFragmentManager.fragments.first { it is FeedPeriodBottomSheetFragment }
        val ranking = sheet.requireView().findViewById<RecyclerView>(R.id.list).adapter as TipRankingAdapter
        idleUntil { ranking.itemCount > 0 }

        // All time: Owner One sent 30 hearts, Fan One 10 + 5.
        assertEquals(listOf("Owner One" to 30, "Fan One" to 15), ranking.items.map { it.user.nickname to it.tipCount })

        // Today's tab asks for today's ranking (the seed's hearts are older): its list is empty and says so.
        sheet.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(Period.Day.ordinal)!!.select()
        idleUntil { sheet.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<android.view.View>(R.id.noDataText)?.visibility == android.view.View.VISIBLE }
        val today = sheet.childFragmentManager.fragments.single().requireView()
        assertEquals(android.view.View.VISIBLE, today.findViewById<android.view.View>(R.id.noDataText).visibility)
        assertEquals(android.view.View.GONE, today.findViewById<android.view.View>(R.id.list).visibility)
    }
}
