package app.ui

import profile.attributes.ScreenType

abstract class BaseFragment2 : AppBaseFragment() {
    private var currentTab: ScreenType = ScreenType.Home

    /**
     * Starts never force a load; reloadTab is the only caller here passing force as true.
     */
    final override fun onFragmentStarted(firstStart: Boolean) {
        loadTab(firstStart, false)
    }

    /**
     * @return true if it wants to intercept back press event
     *         false to let parent activity handle back button
     */
    override fun onBackPressed(): Boolean {
        // Always returns false, so the activity still handles back even after L().d1() runs.
        if (getTabType() != ScreenType.Owner) {
            L().d1()
        }
        return false
    }

    /**
     * @return Tab type that contains Fragment2
     * */
    abstract fun getTabType(): ScreenType

    fun isCurrentTab(): Boolean {
        return getTabType() == currentTab
    }

    /**
     * Override method to load data for the tab
     * */
    abstract fun loadTab(firstStart: Boolean, force: Boolean)

    /**
     * Set tab type that hosts in activity
     * */
    fun setTabType(tabType: ScreenType) {
        currentTab = tabType
    }

    fun reloadTab() {
        loadTab(false, true)
    }

}
