/*
 * Static setters that each copy one collaborator (intent helpers, navigation objects or the owner
 * state) into the same-named field of an OwnerActivity. Every setter overwrites its field without
 * a null check. No two setters write the same field, so they may be called in any order and
 * repeated.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity;

import app.account.api.OwnerLorderioState;
import app.account2.ChatNavigator;
import app.account2.NavigationHelper;
import app.intents.BroadcastIntents;
import app.intents.CourseIntents;
import app.intents.GroupChatIntents;
import app.intents.IntentFactory;

public abstract class OwnerInjector {
    public static void setArticleDirections(OwnerActivity activity, IntentFactory articleDirections) {
        activity.articleDirections = articleDirections;
    }

    public static void setBroadcastDirections(OwnerActivity activity, BroadcastIntents broadcastDirections) {
        activity.broadcastDirections = broadcastDirections;
    }

    public static void setGroupChatDirections(OwnerActivity activity, GroupChatIntents groupChatDirections) {
        activity.groupChatDirections = groupChatDirections;
    }

    public static void setLaunchActivityViewModelManager(OwnerActivity activity, ChatNavigator launchActivityViewModelManager) {
        activity.launchActivityViewModelManager = launchActivityViewModelManager;
    }

    /**
     * The NavigationHelper argument is stored as given in pushMessageReceiverManagerFactory; the
     * activity field must accept a NavigationHelper for this assignment to compile.
     */
    public static void setPushMessageReceiverManagerFactory(OwnerActivity activity, NavigationHelper pushMessageReceiverManagerFactory) {
        activity.pushMessageReceiverManagerFactory = pushMessageReceiverManagerFactory;
    }

    public static void setSubscriptionDirections(OwnerActivity activity, CourseIntents subscriptionDirections) {
        activity.subscriptionDirections = subscriptionDirections;
    }

    /**
     * Passing null here clears the activity's userAppModel, because nothing in this class guards
     * against it.
     */
    public static void setUserAppModel(OwnerActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }

}
