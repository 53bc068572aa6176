package app.garreza

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.GarreZaFetcher
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerRepository
import app.lorderio.FollowerListFetcher
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The owner page's sheets through their Hilt bases and the view models the graph builds (FollowerViewModel over
 * OwnerRepository and FollowerListFetcher; GarreZaListBottomSheetViewModel through its assisted factory), signed in as
 * the seed's owner against the backend stand-in: the follower sheet lists the owner's followers with the hearts each
 * sent; the SNS account sheet loads the owner's accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class OwnerPageSheetsTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()
    }

    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val api = signedInApi("owner@example.com")
            val owners = OwnerRepository(api)
            val lorderios = OwnerLorderioRepository(api, CoroutineScope(Dispatchers.IO), MemoryStore<OwnerLorderio?>(null))
            return ScreenGraphApp.viewModelFactories(
                mapOf(FollowerViewModel::class.java to Provider<ViewModel> { FollowerViewModel(owners, FollowerListFetcher(owners, lorderios)) }),
                mapOf(GarreZaListBottomSheetViewModel::class.java to object : GarreZaListBottomSheetViewModel.GarreZaListBottomSheetViewModelFactory {
                    override fun create(feedOwnerCode: String) = GarreZaListBottomSheetViewModel(feedOwnerCode, GarreZaFetcher(api))
                }),
            )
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
    fun theFollowerSheetListsTheOwnersFollowersWithTheirHeartsAndCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = FollowerListFragment.newInstance("owner01", true, true)
        sheet.show(host.supportFragmentManager, null)
        await { sheet.view?.findViewById<RecyclerView>(R.id.userList)?.adapter?.itemCount == 1 }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.userList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)

        assertEquals("Fan One", row.findViewById<TextView>(R.id.nickname).text.toString())
        assertEquals("15", row.findViewById<TextView>(R.id.pointText).text.toString())
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.noDataText).visibility)

        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        await { !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSnsAccountSheetLoadsTheOwnersAccounts() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = GarreZaListBottomSheetFragment.newInstance("owner01")
        sheet.show(host.supportFragmentManager, null)
        await { sheet.isAdded && sheet.view != null }
        val viewModel = androidx.lifecycle.ViewModelProvider(sheet)[GarreZaListBottomSheetViewModel::class.java]
        await { viewModel.uiStateFlow.value.accounts.isNotEmpty() }

        assertEquals(listOf("Aoi Mori", "Aoi Mori Channel"), viewModel.uiStateFlow.value.accounts.map { it.displayName })
    }
}
