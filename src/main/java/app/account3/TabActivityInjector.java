/*
 * Static helpers that write dependencies straight into fields of a TabActivity, one field per
 * method. Each call overwrites whatever the activity already held, with no null check, so a second
 * call keeps only the last value. The methods are independent and need no particular order, but
 * each needs an existing activity instance. The field each method writes is the one named in its
 * body, not the one its method name suggests.
 */
package app.account3;

import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity;

import app.intents.BroadcastIntents;
import app.intents.LiveIntents;
import app.intents.OwnerIntents;

import app.account.api.AppPreferences;
import app.account.api.OwnerLorderioState;

import app.account2.ChatNavigator;
import app.account2.NavigationHelper;

public abstract class TabActivityInjector {
    public static void injectHomeController(TabActivity tabActivity, LiveIntents liveIntents) {
        tabActivity.galvaTroDirections = liveIntents;
    }

    public static void injectMessageController(TabActivity tabActivity, OwnerIntents ownerIntents) {
        tabActivity.lorderioDirections = ownerIntents;
    }

    public static void injectNotificationController(TabActivity tabActivity, BroadcastIntents broadcastIntents) {
        tabActivity.broadcastDirections = broadcastIntents;
    }

    public static void injectProfileController(TabActivity tabActivity, OwnerLorderioState ownerLorderioState) {
        tabActivity.userAppModel = ownerLorderioState;
    }

    /**
     * Stores the NavigationHelper in the activity's pushMessageReceiverManagerFactory field.
     */
    public static void injectSearchModel(TabActivity tabActivity, NavigationHelper navigationHelper) {
        tabActivity.pushMessageReceiverManagerFactory = navigationHelper;
    }

    public static void injectSettingsController(TabActivity tabActivity, AppPreferences appPreferences) {
        tabActivity.sharedPreferences = appPreferences;
    }

    public static void injectUserModel(TabActivity tabActivity, ChatNavigator chatNavigator) {
        tabActivity.launchActivityViewModelManager = chatNavigator;
    }
}
