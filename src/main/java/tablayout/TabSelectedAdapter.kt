/*
 * Narrows TabLayout's three-method listener to a single position callback, leaving unselect and
 * reselect as no-ops.
 */
package tablayout

import com.google.android.material.tabs.TabLayout

/** A tab listener that reports only the selected tab's position. */
abstract class TabSelectedAdapter : TabLayout.OnTabSelectedListener {
    abstract fun onTabSelected(position: Int)

    /**
     * For example, tapping the third tab calls onTabSelected(2).
     */
    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
