package R7;

import app.account2.HomeRouter;
import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpActivity;

/** Hilt's members injector of SignUpActivity: a(activity, router) sets its screen router. */
public final class z0_2 {
    private z0_2() {}

    public static void a(SignUpActivity activity, HomeRouter launchIntroActivityManager) {
        activity.launchIntroActivityManager = launchIntroActivityManager;
    }
}
