package app.followers

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.OwnerNoticeFetcher
import app.account.api.OwnerRepository
import app.account.api.OwnerRepository2
import app.article2.NavigationTarget
import app.intents.OwnerIntents
import app.purchase2.signedInApi
import app.purchase2.userState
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.attributes.ScreenType
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * The home tab's page through its Hilt base and members injector (the graph's g and M7.r_2), on the view model the
 * graph builds for it (M7.u_2), against the backend stand-in signed in as the seed's fan: the followed owners show,
 * a keyword search lists the owners it finds and a found owner opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class HomeScreenTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = HomeGraph()
    }

    class HomeGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, HomeFragmentInjector {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            ScreenGraphApp.viewModelFactories(mapOf(FollowersViewModel::class.java to Provider<ViewModel> {
                val api = signedInApi()
                FollowersViewModel(OwnerRepository(api), OwnerNoticeFetcher(api), OwnerRepository2(api), userState(api))
            }))

        override fun injectHomeFragment(fragment: HomeFragment) {
            M7.r_2.a(fragment, OpenedOwners)
        }
    }

    /** The owner screen's intents, as far as the page uses them: which owner it opens. */
    object OpenedOwners : OwnerIntents {
        val codes = mutableListOf<String>()

        override fun createOwnerIntent(context: Context, feedOwnerCode: String, nextTransition: NavigationTarget): Intent {
            codes += feedOwnerCode
            return Intent(Intent.ACTION_VIEW).setPackage(context.packageName)
        }

        override fun createOwnerSettingsIntent(context: Context, feedOwnerCode: String, stockCode: String) = Intent()
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        OpenedOwners.codes.clear()
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    @Test
    fun homeListsTheFollowedOwnersAndTheSearchOpensAFoundOwner() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = HomeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.onTabSelected(ScreenType.Home)

        val home = page.requireView().findViewById<RecyclerView>(R.id.homeInfoRecyclerView)
        // The seed's fan follows owner01 (shown under its user's nickname), not owner02.
        await { "Owner One" in shown(home) }
        assertEquals(true, "Owner One" in shown(home))
        assertEquals(false, "Ren Kato" in shown(home))

        // Enter on a keyword searches the owners by name; the overlay shows what it found.
        val search = page.requireView().findViewById<EditText>(R.id.searchEditText)
        search.setText("Ren")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val found = page.requireView().findViewById<RecyclerView>(R.id.searchModeOwnerList)
        await { found.visibility == View.VISIBLE && "Ren Kato" in shown(found) }
        assertEquals(listOf("Ren Kato"), shown(found).filter { it == "Ren Kato" || it == "Owner One" })

        found.getChildAt(0).performClick()
        assertEquals(listOf("owner02"), OpenedOwners.codes)
    }
}
