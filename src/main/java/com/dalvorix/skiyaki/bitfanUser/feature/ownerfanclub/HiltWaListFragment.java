/*
 * Injects OwnerLordeRioWebFragment at most once: the first injectIfNeeded() call passes it to
 * onDataLoaded of the h() result, cast to LorderioDataListener.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.article3.LorderioDataListener;
import app.dialogs.WebDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of {@link OwnerLordeRioWebFragment}: the web dialog fragment, injected once on attach through the
 * fragment component's {@link LorderioDataListener}.
 */
public abstract class HiltWaListFragment extends WebDialogFragment {
    private boolean injected = false;

    @Override
    protected void injectIfNeeded() {
        // Later calls skip the block because the flag is set before onDataLoaded runs.
        if (!injected) {
            injected = true;
            ((LorderioDataListener) h()).onDataLoaded((OwnerLordeRioWebFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
