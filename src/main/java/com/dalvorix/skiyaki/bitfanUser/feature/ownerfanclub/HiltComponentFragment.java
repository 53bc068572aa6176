/*
 * Hands the AddArticleBottomSheet to onItemSelected of the result of h(), cast to
 * app.article3.LorderioItemListener.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.ui.HiltScreenFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AddArticleBottomSheet: injects the fragment once when it is attached.
 */
public abstract class HiltComponentFragment extends HiltScreenFragment {

    /**
     * The cast throws ClassCastException unless this fragment is an AddArticleBottomSheet.
     */
    @Override
    protected void inject() {
        ((app.article3.LorderioItemListener) h()).onItemSelected((AddArticleBottomSheet) UnsafeCasts.unsafeCast(this));
    }
}
