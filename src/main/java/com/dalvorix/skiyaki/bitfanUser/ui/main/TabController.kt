package com.dalvorix.skiyaki.bitfanUser.ui.main

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.BaseFragment2
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment
import app.binding4.ScreenProfileBinding
import extensions.replaceFragment
import extensions.setVisibleOrHidden
import app.followers.HomeFragment
import app.account.api.AppPreferences
import preferences.clearLatestOwnerKey
import profile.attributes.ScreenType
import util.isNull

class TabController(private val activity: FragmentActivity,private val binding: ScreenProfileBinding,
                    private val sharedPreferences: AppPreferences,
                    private var ownerEnabled: Boolean) {

    /**
     * Lazy because the binding views must exist first; every tab starts with no fragment until it
     * is attached.
     */
    val tabs by lazy {
        mapOf(
            ScreenType.Home to Tab(null, binding.homeContainer, R.id.homeContainer, binding.tabHomeLabel, this::homeFragment),
            ScreenType.Owner to Tab(null, binding.ownerContainer, R.id.ownerContainer, binding.tabOwnerLabel, this::ownerFragment),
            ScreenType.Notice to Tab(null, binding.noticeContainer, R.id.noticeContainer, binding.tabNoticeLabel, this::noticeFragment),
            ScreenType.MyPage to Tab(null, binding.myPageContainer, R.id.myPageContainer, binding.tabMyPageLabel, this::myPageFragment))

    }

    var currentTab = ScreenType.None
        private set

    init {
        setOwnerTabVisible(ownerEnabled)
    }

    private fun updateTabStates(tabType: ScreenType) {
        for (entry in tabs) {
            // Reference equality on ScreenType picks exactly one tab as selected; all others are
            // hidden and their labels disabled.
            val enabled = entry.key === tabType
            // Every attached fragment is told which tab was chosen, not only the selected one.
            entry.value.fragment?.onTabSelected(tabType)
            entry.value.container.setVisibleOrHidden(enabled)
            entry.value.label.isEnabled = enabled
        }
    }

    private fun setOwnerTabVisible(visible: Boolean) {
        binding.tabOwner.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tabOwnerLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOwnerEnabled(enabled: Boolean) {
        ownerEnabled = enabled
        setOwnerTabVisible(enabled)
        // Falls back to MyPage when the current tab is no longer available
        currentTab = if (!enabled && currentTab.requiresOwner()) ScreenType.MyPage else currentTab
        for (entry in tabs) {
            // The current tab gets a fresh fragment through showTab, while every other tab drops
            // its fragment so it is rebuilt on next selection.
            if (entry.key === currentTab) {
                showTab(entry.key)
            } else {
                entry.value.detachFragment(activity)
            }
        }
    }

    fun showTab(tabType: ScreenType) {
        currentTab = tabType
        // Every ScreenType passed here must be a key in tabs, or the !! throws; ScreenType.None is
        // not one.
        val tab = tabs[tabType]!!
        tab.attachFragment(activity)
        updateTabStates(tabType)
    }

    fun selectTab(tabType: ScreenType) {
        // Reselecting the shown tab does nothing, so the stored owner key is not cleared either.
        if (tabType === currentTab) {
            return
        }
        currentTab = tabType
        val tab = tabs[tabType]!!
        // A tab without a fragment is built now; one already attached is only shown again and told
        // it resumed.
        if (isNull(tab.fragment)) {
            tab.attachFragment(activity)
            updateTabStates(tabType)
        } else {
            updateTabStates(tabType)
            tab.fragment!!.onResumeTab()
        }

        sharedPreferences.clearLatestOwnerKey()
    }

    private fun homeFragment(): BaseFragment2 {
        return HomeFragment.newInstance()
    }

    private fun ownerFragment(): BaseFragment2 {
        return OwnerTopFragment.newInstance()
    }

    private fun noticeFragment(): BaseFragment2 {
        return NoticeTabsFragment.FACTORY.newInstance()
    }

    private fun myPageFragment(): BaseFragment2 {
        return MyPageFragment.newInstance()
    }

    data class Tab(
        var fragment: BaseFragment2?,
        val container: FrameLayout,
        private val containerId: Int,
        val label: TextView,
        private val create: (() -> BaseFragment2)
    ) {

        /**
         * Each call creates a new fragment that replaces whatever is in the container.
         */
        fun attachFragment(activity: FragmentActivity) {
            val fragment = create.invoke()
            this.fragment = fragment
            activity.replaceFragment(fragment, containerId)
        }

        fun detachFragment(activity: FragmentActivity) {
            // Does nothing when no fragment is attached.
            val fragment = fragment ?: return
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.p().let {
                it.m(fragment)
                it.g()
            }
            this.fragment = null
        }
    }
}
