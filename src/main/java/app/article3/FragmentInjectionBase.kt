/*
 * Holds back a shown-tab reload until the page's view is ready. onVisibilityChanged either reloads
 * at once or sets pendingVisible, and onStart consumes that flag. A hide signal does nothing.
 */
package app.article3

import app.dialogs.base.BaseAlertDialog
import app.ui.HiltTabPage
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt's base of the owner tab's page ([OwnerTopFragment]): injects the page once on attach (its
 * component plumbing is [HiltTabPage]) through the fragment component's [Injector]. The tab host's visibility calls
 * reach the page as [reload] once its view is ready.
 */
abstract class FragmentInjectionBase : HiltTabPage() {

    /** What this base casts the fragment component to: injects [OwnerTopFragment]'s members. */
    interface Injector {
        fun injectOwnerTopFragment(fragment: OwnerTopFragment)
    }

    /**
     * Set when a show arrives before the view is ready. Clearing it in onStart means one early
     * show gives exactly one reload.
     */
    private var pendingVisible = false

    /**
     * Loads the page again. [isVisibleAction]: the tab was just shown; [isDeeplinkAction]: a link opened it.
     */
    open fun reload(isVisibleAction: Boolean, isDeeplinkAction: Boolean) {}

    /** A reload needs the page's view. */
    fun canReload(): Boolean = isViewReady()

    override fun onVisibilityChanged(visible: Boolean, force: Boolean) {
        if (!visible) return
        // The tab host tells the page before its view exists; the reload waits for the started view.
        if (!isViewReady()) {
            pendingVisible = true
            return
        }
        reload(true, false)
    }

    override fun onStart() {
        super.onStart()
        // The flag is reset before reloading, so a later start, such as a return from another
        // screen, does not reload again without a new show.
        if (pendingVisible) {
            pendingVisible = false
            reload(true, false)
        }
    }

    /** The error message with OK to try again. */
    fun showError(message: String, retry: () -> Unit) {
        BaseAlertDialog(requireActivity(), title = "", message = message, okEvent = retry, hasCancelButton = true).show()
    }

    /**
     * h() is the fragment component kept by HiltTabPage. Both casts fail unless that component
     * implements Injector and this object is an OwnerTopFragment.
     */
    override fun inject() {
        (h() as Injector).injectOwnerTopFragment(UnsafeCasts.unsafeCast(this) as OwnerTopFragment)
    }
}
