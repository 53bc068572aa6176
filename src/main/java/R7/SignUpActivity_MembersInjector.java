/*
 * One static setter stores the given HomeRouter in the activity's launchIntroActivityManager
 * field, replacing any earlier value; the field name differs from its type's.
 */
package R7;

import app.account2.HomeRouter;
import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpActivity;

/** Hilt's members injector of SignUpActivity: injectLaunchIntroActivityManager(activity, router) sets its screen router. */
public final class SignUpActivity_MembersInjector {
    private SignUpActivity_MembersInjector() {}

    public static void injectLaunchIntroActivityManager(SignUpActivity activity, HomeRouter launchIntroActivityManager) {
        activity.launchIntroActivityManager = launchIntroActivityManager;
    }
}
