/*
 * Assigns dependencies straight into fields of a SettingActivity, one static setter per field;
 * each overwrites the previous value with no null check.
 */
package app.settings;

import app.account.api.OwnerLorderioState;
import app.core.SessionManager;
import app.intents.HomeIntentFactory;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity;

public abstract class SettingActivityBinder {
    /**
     * The SessionManager is stored in the field named loginManager.
     */
    public static void setPresenter(SettingActivity target, SessionManager value) {
        target.loginManager = value;
    }

    /**
     * The HomeIntentFactory is stored in splashDirections.
     */
    public static void setDialogHandler(SettingActivity target, HomeIntentFactory value) {
        target.splashDirections = value;
    }

    /**
     * Stores the lorderio state in userAppModel.
     */
    public static void setStore(SettingActivity target, OwnerLorderioState value) {
        target.userAppModel = value;
    }
}
