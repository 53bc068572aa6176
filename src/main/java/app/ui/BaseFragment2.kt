package app.ui

import profile.attributes.ScreenType

abstract class BaseFragment2 : AppBaseFragment() {
    private var currentTab: ScreenType = ScreenType.Home

    /**
     * Starts never force a load; onResumeTab is the only caller here passing force as true.
     */
    final override fun onFragmentStarted(firstStart: Boolean) {
        loadTab(firstStart, false)
    }

    /**
     * @return true if it wants to intercept back press event
     *         false to let parent activity handle back button
     */
    override fun onBackPressed(): Boolean {
        // Pops the child back stack on non-owner tabs and consumes the press when it did.
        if (getTabType() != ScreenType.Owner && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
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
     * Set tab type that hosts in activity (the tab controller tells every tab which one is chosen)
     * */
    fun onTabSelected(tabType: ScreenType) {
        currentTab = tabType
    }

    fun onResumeTab() {
        loadTab(false, true)
    }

}
