/*
 * Static setters that each write one supplied dependency into a field of a GroupChatActivity,
 * overwriting any earlier value. The field names do not follow the types: a ChatNavigator goes
 * into launchActivityViewModelManager, a NavigationHelper into pushMessageReceiverManagerFactory,
 * UserIntents into settingDirections and OwnerLorderioState into userAppModel.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity;

import app.intents.UserIntents;

import app.account.api.OwnerLorderioState;

import app.account2.NavigationHelper;
import app.account2.ChatNavigator;

public abstract class GroupChatActivityBinder {
    public static void bindLaunchActivityViewModelManager(GroupChatActivity activity, ChatNavigator value) {
        activity.launchActivityViewModelManager = value;
    }
    public static void bindPushMessageReceiverManagerFactory(GroupChatActivity activity, NavigationHelper value) {
        activity.pushMessageReceiverManagerFactory = value;
    }
    public static void bindSettingDirections(GroupChatActivity activity, UserIntents value) {
        activity.settingDirections = value;
    }
    public static void bindUserAppModel(GroupChatActivity activity, OwnerLorderioState value) {
        activity.userAppModel = value;
    }
}
