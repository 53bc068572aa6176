/*
 * Holds the tab host's visibility signal until the page's view is ready, then passes it to
 * onFragmentVisible with a flag that is true only the first time. Hide signals are dropped, and
 * several show signals that arrive before onStart collapse into one delivery.
 */
package app.followers

import android.widget.Toast
import app.ui.HiltTabPage
import dagger.hilt.internal.UnsafeCasts
import profile.attributes.ScreenType

/**
 * Hilt's base of the home tab's page ([HomeFragment]): injects the page once on attach (its
 * component plumbing is [HiltTabPage]) through the fragment component's [HomeFragmentInjector]. The tab host's
 * visibility calls reach the page as [onFragmentVisible] once its view is ready.
 */
abstract class FollowersBaseFragment : HiltTabPage() {

    private var firstVisible = true
    private var pendingVisible = false

    /** The tab this page shows. */
    abstract val pageType: ScreenType

    override fun getScreenType(): ScreenType = pageType

    /** The page was shown: first time, and whether it was the first page shown in the tab host. */
    open fun onFragmentVisible(isFirstVisible: Boolean, isFirstInViewPager: Boolean) {}

    override fun onVisibilityChanged(visible: Boolean, force: Boolean) {
        // Only a show is passed on; hiding reaches no callback.
        if (!visible) return
        // The tab host tells the page before its view exists; the call waits for the started view.
        if (!isViewReady()) {
            // Repeated early signals set the same flag, so onStart delivers only once.
            pendingVisible = true
            return
        }
        notifyVisible()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, but the flag is cleared first, so a later restart delivers nothing
        // new.
        if (pendingVisible) {
            pendingVisible = false
            notifyVisible()
        }
    }

    private fun notifyVisible() {
        val first = firstVisible
        // Cleared before the callback runs, so a show signal from inside onFragmentVisible reports
        // false.
        firstVisible = false
        onFragmentVisible(first, first)
    }

    fun showErrorMessage(message: String) {
        // An empty message shows nothing. requireContext throws if the page is detached.
        if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both casts throw ClassCastException if the component or the fragment is of another type.
     */
    override fun inject() {
        (h() as HomeFragmentInjector).injectHomeFragment(UnsafeCasts.unsafeCast(this) as HomeFragment)
    }
}
