package Y9;

import app.account.api.OwnerLorderioState;
import app.purchase2.CommentDialogFragment;

/** Hilt's members injector of CommentDialogFragment: a(fragment, state) sets its injected userAppModel. */
public final class N_2 {
    private N_2() {}

    public static void a(CommentDialogFragment fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}
