/*
 * Turns TabLayout's three callbacks into one: a selection forwards the tab's position, while
 * unselect and reselect do nothing unless an implementor overrides them.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.listeners

import com.google.android.material.tabs.TabLayout

/** A tab listener whose users only want the position of the tab chosen. */
interface TabSelectedListener : TabLayout.OnTabSelectedListener {

    fun onTabSelected(position: Int)

    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
