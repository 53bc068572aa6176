/*
 * Injects four dependencies into a SettingTopFragment by writing its fields directly; the setters
 * are independent, so they may run in any order, and none checks for null.
 */
package app.settings;

import app.account.api.OwnerLorderioState;
import app.core.LanguagePreferences;
import app.intents.HomeIntentFactory;
import app.intents.LiveIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingTopFragment;

public abstract class SettingScreenBinder {
    /**
     * Stores the LanguagePreferences in languageUtil.
     */
    public static void setRepository(SettingTopFragment target, LanguagePreferences value) {
        target.languageUtil = value;
    }

    /**
     * Stores the live intents in galvaTroDirections.
     */
    public static void setLoader(SettingTopFragment target, LiveIntents value) {
        target.galvaTroDirections = value;
    }

    /**
     * Stores the HomeIntentFactory in the fragment's navigator field.
     */
    public static void setScreenHandler(SettingTopFragment target, HomeIntentFactory value) {
        target.navigator = value;
    }

    /**
     * Stores the lorderio state in userAppModel.
     */
    public static void setScreenStore(SettingTopFragment target, OwnerLorderioState value) {
        target.userAppModel = value;
    }
}
