/*
 * Injects an EdgeToEdgeHelper into an AppBaseActivity through the activity's setter rather than by
 * writing a field. Whatever the setter does on assignment therefore runs as part of injection.
 */
package ya;

import app.article.list.EdgeToEdgeHelper;
import app.ui.AppBaseActivity;

/** Hilt's members injector of AppBaseActivity: injectEdgeToEdgeViewApplier(activity, helper) sets its injected edge-to-edge helper. */
public final class AppBaseActivity_MembersInjector {
    private AppBaseActivity_MembersInjector() {}

    public static void injectEdgeToEdgeViewApplier(AppBaseActivity activity, EdgeToEdgeHelper helper) {
        activity.setEdgeToEdgeViewApplier(helper);
    }
}
