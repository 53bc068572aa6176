/*
 * Assigns SplashActivity's injected fields directly, one static setter per field, with no null
 * checks; this direct assignment requires those fields to be non-private.
 */
package u8;

import app.account.api.AppPreferences;
import app.account2.HomeRouter;
import app.core.SessionManager;
import app.intents.ChatIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity;

/** Hilt's members injector of SplashActivity: static setters of its injected fields. */
public final class SplashActivity_MembersInjector {
    private SplashActivity_MembersInjector() {}

    /**
     * Each setter only assigns, so calling one again replaces the earlier value.
     */
    public static void injectLaunchIntroActivityManager(SplashActivity activity, HomeRouter launchIntroActivityManager) {
        activity.launchIntroActivityManager = launchIntroActivityManager;
    }

    public static void injectLoginDirections(SplashActivity activity, ChatIntents loginDirections) {
        activity.loginDirections = loginDirections;
    }

    public static void injectLoginManager(SplashActivity activity, SessionManager loginManager) {
        activity.loginManager = loginManager;
    }

    /**
     * The order of these setters does not matter, since each one touches a different field.
     */
    public static void injectPrefs(SplashActivity activity, AppPreferences prefs) {
        activity.prefs = prefs;
    }
}
