/*
 * Keeps a flag so that repeated calls to injectIfNeeded inject the dialog only once.
 */
package violation

import dagger.hilt.internal.UnsafeCasts

/**
 * Base of the report dialogs: Hilt's generated part of [ViolationDialogFragment]. The dialog plumbing of
 * [app.ui.HiltScreenDialogFragment] (the component context, Hilt's view-model factory: the graph's ViolationViewModel)
 * injecting the dialog once, on attach, through [ViolationDialogInjector].
 */
abstract class BaseDialogFragment : app.ui.HiltScreenDialogFragment() {
    private var injected = false

    override fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so it stays true even if the casts below throw.
            injected = true
            (h() as ViolationDialogInjector).injectViolationDialogFragment(UnsafeCasts.unsafeCast(this) as ViolationDialogFragment)
        }
    }
}
