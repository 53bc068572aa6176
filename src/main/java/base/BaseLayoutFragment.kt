/*
 * Hands the content layout id to the n_2 constructor and passes visibility changes on to X1, whose
 * default body does nothing.
 */
package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.n_2

/**
 * A child page of a tab (the notice lists and details): a fragment inflated from its layout that the
 * hosting tab tells when it is shown or hidden. The Hilt bases of its subclasses extend it under
 * Fragment's coded members (n_2).
 */
abstract class BaseLayoutFragment(@LayoutRes contentLayoutId: Int) : n_2(contentLayoutId) {

    /** Called by the host when this page becomes visible or hidden; hands on to [X1]. */
    open fun onVisibilityChanged(visible: Boolean) {
        // Subclasses may override either method; an onVisibilityChanged override that skips super
        // never reaches X1.
        X1(visible)
    }

    /** onVisibilityChanged under the coded name that some pages override. */
    open fun X1(visible: Boolean) {}
}
