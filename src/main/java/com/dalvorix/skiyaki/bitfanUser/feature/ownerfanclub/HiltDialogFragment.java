/*
 * Injects LanguageSettingFragment at most once: the first injectIfNeeded() call hands it to the
 * result of h(), cast to LanguageSettingFragmentInjector.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of {@link LanguageSettingFragment} (the site language sheet): the dialog plumbing of
 * {@link app.ui.HiltScreenDialogFragment}, injecting the sheet once through the component's
 * {@link LanguageSettingFragmentInjector}.
 */
public abstract class HiltDialogFragment extends app.ui.HiltScreenDialogFragment {
    private boolean injected = false;

    @Override
    protected void injectIfNeeded() {
        // The flag is raised before the call, so later calls do nothing even if the first
        // injection threw.
        if (!injected) {
            injected = true;
            ((LanguageSettingFragmentInjector) h()).injectLanguageSettingFragment((LanguageSettingFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
