/*
 * Runs the owner tab's page against a per-test BackendRule server. Each test starts from
 * openOwnerTab, then reads the page through its views or through fragments found with allOnScreen.
 * It polls with await, because the loads finish on their own time. The tests cover the site and
 * its counts with the follower list, the SNS row's account sheet, and the menu's share chooser.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.garreza.GarreZaListBottomSheetFragment
import app.garreza.GarreZaListBottomSheetViewModel
import app.garreza.FollowerListFragment
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.databinding.OwnerTopFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The owner tab's page through the app's graph, signed in as the seed's owner against the backend stand-in: the
 * owner's site with its heart, follower and paid member counts; the follower header's list; the SNS row's sheet of accounts;
 * the menu's "Share site".
 */
@RunWith(RobolectricTestRunner::class)
class OwnerTopScreenTest {
    /**
     * JUnit creates a fresh server for each test, so seed rows changed by one test never reach
     * another.
     */
    @get:Rule
    val server = BackendRule()

    @Test
    fun theOwnerTabShowsTheSiteAndCountsAndItsFollowerHeaderListsTheFollowers() {
        val page = openOwnerTab()
        val view = page.requireView()
        assertEquals("Owner One Fanclub", view.findViewById<TextView>(R.id.hintText).text.toString())
        // Tippers, followers and paid members of the seed's owner01.
        assertEquals(listOf("2", "1", "1"), listOf(R.id.linkText, R.id.subtitleText, R.id.nameText).map { view.findViewById<TextView>(it).text.toString() })

        view.findViewById<View>(R.id.followerLayout).performClick()
        // A lambda, so each call looks up the sheet again instead of holding a fragment from an
        // earlier poll.
        val sheet = { page.allOnScreen().filterIsInstance<FollowerListFragment>().singleOrNull() }
        // The count must reach exactly 1, the one follower the seed gives the owner.
        await("the follower list") { sheet()?.view?.findViewById<RecyclerView>(R.id.userList)?.adapter?.itemCount == 1 }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.userList)
        // A RecyclerView creates no child views until it has been measured and laid out. A
        // 1080-pixel exact width and a height of at most 1920 make room for row 0, so
        // getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Fan One", list.getChildAt(0).findViewById<TextView>(R.id.nickname).text.toString())
        assertEquals("15", list.getChildAt(0).findViewById<TextView>(R.id.pointText).text.toString())

    }

    @Test
    fun theSnsRowsAddIconOpensTheSheetOfTheOwnersAccounts() {
        val page = openOwnerTab()
        // Binding the existing view gives typed access to the page's icon row without inflating
        // anything.
        val icons = OwnerTopFragmentBinding.bind(page.requireView()).garreZaListIconLayout
        await("the SNS row") { icons.childCount > 0 }
        // The last icon in the row is the one tapped, taken as the add icon.
        icons.getChildAt(icons.childCount - 1).performClick()
        lateinit var sheet: GarreZaListBottomSheetFragment
        await("the accounts sheet") { page.allOnScreen().filterIsInstance<GarreZaListBottomSheetFragment>().singleOrNull()?.also { sheet = it }?.view != null }
        // The view model comes from the sheet's own store, so the test reads the state the sheet
        // fills.
        val accounts = ViewModelProvider(sheet)[GarreZaListBottomSheetViewModel::class.java].uiStateFlow
        await("the accounts") { accounts.value.accounts.isNotEmpty() }
        assertEquals(listOf("Aoi Mori", "Aoi Mori Channel"), accounts.value.accounts.map { it.displayName })
    }

    @Test
    fun theMenusShareSiteOpensTheShareChooserWithTheSitesAddress() {
        val page = openOwnerTab()
        OwnerTopFragmentBinding.bind(page.requireView()).menuButton.performClick()
        page.tapMenuCell(page.getString(R.string.owner_share_site))
        // The share goes out as a chooser. The send intent with the site's address is wrapped in
        // its EXTRA_INTENT.
        val chooser = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://owner01.example.com", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
