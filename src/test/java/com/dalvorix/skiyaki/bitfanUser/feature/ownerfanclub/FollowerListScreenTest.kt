package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.OwnerRepository
import app.account.api.UserRepository
import app.article3.FollowerViewModel
import app.lorderio.FollowerListFetcher
import app.purchase2.MemoryStore
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import follow.FollowListType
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

/**
 * The owner's follower list (the site management's follower header), through its Hilt base and members injector
 * (the graph's O and Z7.F1_2), on the view model the graph builds for it, against the backend stand-in signed in as
 * the seed's owner: the fan who follows owner01 is listed; the paid member list of the same owner is empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class FollowerListScreenTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = ListGraph()
    }

    class ListGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, FollowListFragment2Injector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            ScreenGraphApp.viewModelFactories(mapOf(FollowerViewModel::class.java to Provider<ViewModel> {
                FollowerViewModel(FollowerListFetcher(OwnerRepository(api), OwnerLorderioRepository(api, scope, MemoryStore(null))))
            }))

        override fun injectFollowListFragment2(fragment: FollowListFragment2) {
            // The owner's own fan club, as the app keeps it once the owner has signed in.
            val ownerLorderio = OwnerLorderio(feedOwnerCode = "owner01", stock = Stock(code = "owner01"))
            Z7.F1_2.a(fragment, OwnerLorderioState(scope, UserRepository(api, scope, MemoryStore(null)), OwnerLorderioRepository(api, scope, MemoryStore(ownerLorderio))))
        }
    }

    companion object {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        lateinit var api: app.api.BitfanUserApi
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        api = signedInApi("owner@example.com")
    }

    @After
    fun tearDown() = server.stop()

    private fun open(type: FollowListType): View {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = FollowListFragment2.newInstance(type)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val view = list.requireView()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            // The All list waits for its rows; the paid list for its empty text.
            if (type == FollowListType.All && view.findViewById<View>(R.id.recyclerView).visibility == View.VISIBLE && rows(view).isNotEmpty() ||
                type == FollowListType.Paid && view.findViewById<View>(R.id.emptyText).visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        return view
    }

    private fun rows(view: View): List<String> {
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.detailTitle).text.toString() }
    }

    @Test
    fun theOwnersFollowersAreListedAndItsEmptyPaidListSaysSo() {
        assertEquals(listOf("Fan One"), rows(open(FollowListType.All)))

        val paid = open(FollowListType.Paid)
        assertEquals(View.VISIBLE, paid.findViewById<View>(R.id.emptyText).visibility)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.subscriber_empty_message),
            paid.findViewById<TextView>(R.id.emptyText).text.toString())
    }
}
