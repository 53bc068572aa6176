/*
 * Selects a tab by index and ignores indexes that have no tab.
 */
package app.common.util

import com.google.android.material.tabs.TabLayout

fun TabLayout.selectTabAt(index: Int) {
  val tab = getTabAt(index)
  if (tab != null) {
    selectTab(tab)
  }
}
