/*
 * Turns tab selection into a plain position: onTabSelected passes the chosen tab's position to
 * onTabPositionSelected, which every subclass must supply. Unselecting or reselecting a tab is
 * ignored.
 */
package ui.listeners

import com.google.android.material.tabs.TabLayout

/** A tab listener whose users only want the position of the tab chosen. */
abstract class TabPositionSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onTabPositionSelected(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    abstract fun onTabPositionSelected(position: Int)
}
