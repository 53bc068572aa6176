/*
 * Switches among four tabs, each holding a frame container, a label and a factory for its
 * fragment. showTab always builds and installs a fresh fragment, while selectTab reuses an
 * existing one and only notifies it. Both then refresh every tab's container visibility, label
 * state and selection callback. setOwnerEnabled shows or hides the owner label and divider, moves
 * off owner-only tabs and removes the fragments of all other tabs. currentTab starts as None, so
 * no tab is marked selected until showTab or selectTab runs.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.main

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment
import app.binding4.ScreenProfileBinding
import extensions.replaceFragment
import extensions.setVisibleOrHidden
import app.followers.HomeFragment
import app.account.api.AppPreferences
import app.account.api.clearLatestOwnerKey
import profile.attributes.ScreenType
import app.common.util.isNull
import ya.i_2

class TabController(private val activity: FragmentActivity,private val binding: ScreenProfileBinding,
                    private val sharedPreferences: AppPreferences,
                    private var ownerEnabled: Boolean) {

    /**
     * The map is built lazily on first use. Its Tab objects hold each tab's live fragment, so
     * every method reads and writes the same state through it.
     */
    val tabs by lazy {
        // Each tab's container and label in the binding (home, owner, notice, my page).
        mapOf(
            ScreenType.Home to Tab(null, binding.frameHeaderMain, R.id.frame_header_main, binding.contentTextOne, this::homeFragment),
            ScreenType.Owner to Tab(null, binding.frameFooterExtended, R.id.frame_footer_extended, binding.contentTextFour, this::ownerFragment),
            ScreenType.Notice to Tab(null, binding.frameFooterMain, R.id.frame_footer_main, binding.contentTextThree, this::noticeFragment),
            ScreenType.MyPage to Tab(null, binding.frameHeaderSecondary, R.id.frame_header_secondary, binding.contentTextTwo, this::myPageFragment))

    }

    /**
     * It can be set only inside this class and stays ScreenType.None until a tab is first shown or
     * selected.
     */
    var currentTab = ScreenType.None
        private set

    /**
     * Construction only sets the owner label's visibility and attaches no fragment.
     */
    init {
        setOwnerTabVisible(ownerEnabled)
    }

    private fun updateTabStates(tabType: ScreenType) {
        for (entry in tabs) {
            // Identity comparison against the enum value makes exactly one entry enabled.
            val enabled = entry.key === tabType
            // Every tab that has a fragment is told the selected type, not just the chosen tab.
            // Tabs with no fragment are skipped.
            entry.value.fragment?.onTabSelected(tabType)
            entry.value.container.setVisibleOrHidden(enabled)
            entry.value.label.isEnabled = enabled
        }
    }

    private fun setOwnerTabVisible(visible: Boolean) {
        binding.dividerBottom.visibility = if (visible) View.VISIBLE else View.GONE
        binding.contentTextFour.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOwnerEnabled(enabled: Boolean) {
        ownerEnabled = enabled
        setOwnerTabVisible(enabled)
        // Falls back to MyPage when the current tab is no longer available
        currentTab = if (!enabled && currentTab.requiresOwner()) ScreenType.MyPage else currentTab
        // The current tab gets a fresh fragment through showTab. Each other tab loses its fragment
        // and is rebuilt on its next visit.
        for (entry in tabs) {
            if (entry.key === currentTab) {
                showTab(entry.key)
            } else {
                entry.value.detachFragment(activity)
            }
        }
    }

    fun showTab(tabType: ScreenType) {
        currentTab = tabType
        // The !! throws if tabType is not a key of tabs.
        val tab = tabs[tabType]!!
        tab.attachFragment(activity)
        updateTabStates(tabType)
    }

    fun selectTab(tabType: ScreenType) {
        // Reselecting the current tab returns early, so the preference below is not cleared.
        if (tabType === currentTab) {
            return
        }
        currentTab = tabType
        val tab = tabs[tabType]!!
        // On a first visit the fragment is built, and states are updated afterwards so the new
        // fragment is notified too. On later visits the kept fragment is notified and then
        // resumed.
        if (isNull(tab.fragment)) {
            tab.attachFragment(activity)
            updateTabStates(tabType)
        } else {
            updateTabStates(tabType)
            tab.fragment!!.onResumeTab()
        }

        // The latest owner key is cleared on every real tab change.
        sharedPreferences.clearLatestOwnerKey()
    }

    private fun homeFragment(): i_2 {
        return HomeFragment.newInstance()
    }

    private fun ownerFragment(): i_2 {
        return OwnerTopFragment()
    }

    private fun noticeFragment(): i_2 {
        return NoticeTabsFragment.create()
    }

    private fun myPageFragment(): i_2 {
        return MyPageFragment.newInstance()
    }

    /**
     * fragment is null until attachFragment runs and goes back to null after detachFragment.
     */
    data class Tab(
        var fragment: i_2?,
        val container: FrameLayout,
        private val containerId: Int,
        val label: TextView,
        private val create: (() -> i_2)
    ) {

        fun attachFragment(activity: FragmentActivity) {
            // Each call builds a new instance and replaces whatever is in containerId, overwriting
            // any earlier reference.
            val fragment = create.invoke()
            this.fragment = fragment
            activity.replaceFragment(fragment, containerId)
        }

        fun detachFragment(activity: FragmentActivity) {
            val fragment = fragment ?: return
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.beginTransaction().let {
                it.remove(fragment)
                // commit schedules the removal instead of running it at once, but the reference is
                // cleared right away.
                it.commit()
            }
            this.fragment = null
        }
    }
}
