package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.OwnerRepository
import app.article2.NavigationTarget
import app.intents.OwnerIntents
import app.purchase2.signedInApi
import app.userprofile.FollowerViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import follow.FollowListType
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
import userprofile.FollowListFragmentInjector
import userprofile.MyPageListFragmentInjector

/** My page's list of followed owners (FollowListFragment2) through its Hilt base and members injector, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class FollowListScreenTest {

    private lateinit var server: BackendServer

    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = graph
    }

    companion object {
        lateinit var graph: FragmentComponent
    }

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            FollowerViewModel::class.java to Provider<ViewModel> { FollowerViewModel(OwnerRepository(api)) },
        )
        graph = object : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, MyPageListFragmentInjector,
            FollowListFragmentInjector {
            override fun injectFollowListFragment(fragment: FollowListFragment) {}

            override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

            override fun injectMyPageListFragment(fragment: FollowListFragment2) {
                U7.g_2.a(fragment, object : OwnerIntents {
                    override fun createOwnerIntent(context: Context, feedOwnerCode: String, nextTransition: NavigationTarget) =
                        Intent("owner").putExtra("code", feedOwnerCode)
                    override fun createOwnerSettingsIntent(context: Context, feedOwnerCode: String, stockCode: String) = Intent("owner_settings")
                })
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFollowListShowsTheFollowedOwnersAndOpensOne() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FollowListFragment2.newInstance(FollowListType.All)).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(25)
        }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(1080, 2000)
        list.layout(0, 0, 1080, 2000)
        val row = list.getChildAt(0)
        assertEquals("Owner One", row.findViewById<TextView>(R.id.itemTimeText).text.toString())
        row.performClick()
        assertEquals("owner01", shadowOf(host).nextStartedActivity.getStringExtra("code"))
    }

    @Test
    fun theFollowSheetShowsTheAllListFirstAndThePaidListOnItsTab() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = FollowListFragment.newInstance(FollowListType.All)
        sheet.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        fun page() = sheet.childFragmentManager.fragments.filterIsInstance<FollowListFragment2>().single()
        assertEquals(FollowListType.All, page().requireArguments().getParcelable("follow_list_type", FollowListType::class.java))
        val tabs = sheet.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FollowListType.Paid, page().requireArguments().getParcelable("follow_list_type", FollowListType::class.java))
    }
}
