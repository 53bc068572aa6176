/*
 * Injects the web dialog fragment's fields at most once for each instance, casting what h()
 * returns to WebDialogFragmentInjector.
 */
package app.dialogs;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of WebDialogFragment, under the name WebDialogFragment extends: the dialog plumbing of
 * {@link app.ui.HiltScreenDialogFragment}, injecting the fragment once through the component's
 * {@link WebDialogFragmentInjector}.
 */
public abstract class ItemStatusBinding extends app.ui.HiltScreenDialogFragment {
    private boolean injected = false;

    @Override
    protected void injectIfNeeded() {
        // The flag is set before the injection runs, so a repeated or reentrant call returns
        // without injecting twice.
        if (!injected) {
            injected = true;
            ((WebDialogFragmentInjector) h()).injectWebDialogFragment((WebDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
