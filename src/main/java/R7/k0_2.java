package R7;

import app.article.list.EdgeToEdgeHelper;
import com.dalvorix.skiyaki.bitfanUser.feature.login.ResetPasswordActivity;

/** Hilt's members injector of ResetPasswordActivity: a(activity, helper) sets its edge-to-edge helper. */
public final class k0_2 {
    private k0_2() {}

    public static void a(ResetPasswordActivity activity, EdgeToEdgeHelper edgeToEdgeViewApplier) {
        activity.edgeToEdgeViewApplier = edgeToEdgeViewApplier;
    }
}
