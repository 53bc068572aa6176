package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.garreza.FeedPeriodBottomSheetFragment
import app.garreza.TipRankingAdapter
import app.garreza.TipRankingFragment
import app.ranking.Period
import app.ranking.TipHistory
import app.tips.adapter.TipHistoryAdapter
import app.tips.adapter.TipHistoryAdapter2
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The owner's tip history through the app's graph, opened from the owner tab of the seed's owner against the backend stand-in: the
 * hearts on the owner's articles, a tipper's own history opened from its row, and the ranking sheet by period.
 */
@RunWith(RobolectricTestRunner::class)
class TipHistoryScreenTest {
    @get:Rule
    val server = BackendRule()

    private fun open() = openFromOwnerTab(TipHistoryActivity::class.java) { it.ninthItem.root }

    @Test
    fun theTipHistoryListsTheHeartsAndARowOpensTheTippersHistory() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val history = list.adapter as TipHistoryAdapter
        await("the hearts") { history.itemCount > 0 }
        assertEquals(listOf("Again", "Great song"), history.items.map { (it as TipHistory).body }.filter { it.isNotEmpty() })
        assertEquals("2", activity.findViewById<TextView>(R.id.total_count).text.toString())

        val fan = history.items.indexOfFirst { (it as TipHistory).user.nickname == "Fan One" }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(fan)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        val user = Robolectric.buildActivity(TipUserHistoryActivity::class.java, opened).setup().get()
        val tips = user.findViewById<RecyclerView>(R.id.list).adapter as TipHistoryAdapter2
        await("the tipper's hearts") { tips.itemCount > 0 }
        assertEquals(listOf("Again" to "Diary 1", "Great song" to "Diary 1"), tips.items.map { (it as TipHistory).body to it.title })
        assertEquals("Fan One", user.findViewById<TextView>(R.id.user_name_text).text.toString())
    }

    @Test
    fun theRankingSheetRanksTheSendersAndTodaysTabIsEmpty() {
        val activity = open()
        activity.findViewById<View>(R.id.ranking_layout).performClick()
        lateinit var sheet: FeedPeriodBottomSheetFragment
        await("the ranking sheet") { activity.supportFragmentManager.fragments.filterIsInstance<FeedPeriodBottomSheetFragment>().singleOrNull()?.also { sheet = it }?.view != null }
        val ranking = sheet.requireView().findViewById<RecyclerView>(R.id.list).adapter as TipRankingAdapter
        await("the ranking") { ranking.itemCount > 0 }
        // All time: Owner One sent 30 hearts, Fan One 10 + 5.
        assertEquals(listOf("Owner One" to 30, "Fan One" to 15), ranking.items.map { it.user.nickname to it.tipCount })

        // Today's tab asks for today's ranking (the seed's hearts are older): its list is empty and says so.
        sheet.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(Period.Day.ordinal)!!.select()
        await("today's empty ranking") { sheet.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<View>(R.id.noDataText)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, sheet.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.list).visibility)
    }

    @Test
    fun theRankingSheetLoadsOneRankingWhenItOpens() {
        val activity = open()
        val rankings = mutableListOf<Fragment>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is TipRankingFragment) rankings += f
            }
        }, true)
        activity.findViewById<View>(R.id.ranking_layout).performClick()
        await("the ranking") { rankings.lastOrNull()?.isResumed == true }
        // Adding the tabs selects the first one; that must not open a second all-time ranking.
        assertEquals(1, rankings.size)
    }
}
