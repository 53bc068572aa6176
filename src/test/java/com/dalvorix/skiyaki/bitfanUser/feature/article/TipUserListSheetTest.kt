package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.ArticleClient
import app.article.Tip
import app.feed.ArticleFragmentInjector
import app.feed.ArticleViewModel
import app.purchase2.signedInApi
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * The sheet of who sent hearts to an article (ArticleFragment, the graph's empty inject D), through its Hilt base and
 * the graph's view model (app.feed.ArticleViewModel over ArticleClient), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class TipUserListSheetTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()
    }

    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ArticleFragmentInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            ScreenGraphApp.viewModelFactories(mapOf(ArticleViewModel::class.java to Provider<ViewModel> { ArticleViewModel(ArticleClient(signedInApi())) }))

        override fun inject(fragment: ArticleFragment) {}
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSheetListsAnArticlesTipsNewestFirstAndCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = ArticleFragment.newInstance(1)
        sheet.show(host.supportFragmentManager, null)
        await { sheet.view?.findViewById<RecyclerView>(R.id.userList)?.adapter?.itemCount == 3 }
        val adapter = sheet.requireView().findViewById<RecyclerView>(R.id.userList).adapter as TipUserAdapter

        assertEquals(listOf("Fan One" to 5, "Owner One" to 30, "Fan One" to 10), adapter.items.map { (it as Tip).getUser().nickname to it.getTipCount() })
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.noDataText).visibility)

        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        await { !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }
}
