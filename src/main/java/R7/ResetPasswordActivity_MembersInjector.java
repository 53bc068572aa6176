/*
 * One static setter assigns the given EdgeToEdgeHelper to the activity's edgeToEdgeViewApplier
 * field; the field and method carry the applier name while the type is EdgeToEdgeHelper.
 */
package R7;

import app.article.list.EdgeToEdgeHelper;
import com.dalvorix.skiyaki.bitfanUser.feature.login.ResetPasswordActivity;

/** Hilt's members injector of ResetPasswordActivity: injectEdgeToEdgeViewApplier(activity, helper) sets its edge-to-edge helper. */
public final class ResetPasswordActivity_MembersInjector {
    private ResetPasswordActivity_MembersInjector() {}

    public static void injectEdgeToEdgeViewApplier(ResetPasswordActivity activity, EdgeToEdgeHelper edgeToEdgeViewApplier) {
        activity.edgeToEdgeViewApplier = edgeToEdgeViewApplier;
    }
}
