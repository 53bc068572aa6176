/*
 * Its inject step casts the object returned by h() to GroupChatOwnerListSheetListener and passes
 * this fragment cast to GroupChatOwnerListSheet. A subclass that is not that sheet therefore fails
 * there with a ClassCastException.
 */
package app.groupchat3;

import app.groupchat.GroupChatOwnerListSheetListener;
import app.ui.HiltScreenFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of GroupChatOwnerListSheet: injects it once on attach, through the fragment graph.
 */
public abstract class IdentificationWebFragment extends HiltScreenFragment {

    @Override
    protected void inject() {
        GroupChatOwnerListSheetListener injector = (GroupChatOwnerListSheetListener) h();
        injector.onOwnerListSheetReady((GroupChatOwnerListSheet) UnsafeCasts.unsafeCast(this));
    }
}
