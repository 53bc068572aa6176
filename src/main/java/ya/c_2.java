package ya;

import app.article.list.EdgeToEdgeHelper;
import app.ui.AppBaseActivity;

/** Hilt's members injector of AppBaseActivity: a(activity, helper) sets its injected edge-to-edge helper. */
public final class c_2 {
    private c_2() {}

    public static void a(AppBaseActivity activity, EdgeToEdgeHelper helper) {
        activity.setEdgeToEdgeViewApplier(helper);
    }
}
