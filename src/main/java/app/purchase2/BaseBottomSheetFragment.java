/*
 * Connects CommentDialogFragment to Hilt: inject() casts the component from h() to the injector
 * and passes this fragment, cast without a check, to have its fields set.
 */
package app.purchase2;

import app.ui.HiltScreenFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CommentDialogFragment: injects its fields once on attach, through the fragment graph.
 */
public abstract class BaseBottomSheetFragment extends HiltScreenFragment {

    @Override
    protected void inject() {
        ((CommentDialogFragmentInjector) h()).injectCommentDialogFragment((CommentDialogFragment) UnsafeCasts.unsafeCast(this));
    }
}
