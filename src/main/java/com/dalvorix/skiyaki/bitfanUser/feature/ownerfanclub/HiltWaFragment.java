/*
 * Injects WebPageFragment at most once: the first injectIfNeeded() call passes it to onAction of
 * the h() result, cast to LorderioActionListener.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.article3.LorderioActionListener;
import app.dialogs.WebDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of {@link WebPageFragment}: the web dialog fragment, injected once on attach through the fragment
 * component's {@link LorderioActionListener}.
 */
public abstract class HiltWaFragment extends WebDialogFragment {
    private boolean injected = false;

    @Override
    protected void injectIfNeeded() {
        // The flag is raised first, so every later call does nothing, even after a first call that
        // threw.
        if (!injected) {
            injected = true;
            ((LorderioActionListener) h()).onAction((WebPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
