/*
 * Its one static setter stores the given OwnerLorderioState in the fragment's userAppModel field,
 * the same type the create-user and my-page injectors set.
 */
package Y9;

import app.account.api.OwnerLorderioState;
import app.purchase2.CommentDialogFragment;

/** Hilt's members injector of CommentDialogFragment: injectUserAppModel(fragment, state) sets its injected userAppModel. */
public final class CommentDialogFragment_MembersInjector {
    private CommentDialogFragment_MembersInjector() {}

    public static void injectUserAppModel(CommentDialogFragment fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}
