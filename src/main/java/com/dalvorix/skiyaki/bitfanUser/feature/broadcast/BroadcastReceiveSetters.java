/*
 * Each static method writes its argument directly into one field of the activity, with no
 * validation, so null values are stored as given.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

// Field setters used to inject BroadcastReceiveActivity.
public abstract class BroadcastReceiveSetters {

    public static void setAssistedFactory(BroadcastReceiveActivity activity, BroadcastViewModel.AssistedFactory value) {
        activity.assistedFactory = value;
    }
    /**
     * The field launchActivityViewModelManager is declared to hold an app.account2.ChatNavigator
     * value.
     */
    public static void setLaunchActivityViewModelManager(BroadcastReceiveActivity activity, app.account2.ChatNavigator value) {
        activity.launchActivityViewModelManager = value;
    }
    /**
     * The field pushMessageReceiverManagerFactory is declared to hold an
     * app.account2.NavigationHelper value.
     */
    public static void setPushMessageReceiverManagerFactory(BroadcastReceiveActivity activity, app.account2.NavigationHelper value) {
        activity.pushMessageReceiverManagerFactory = value;
    }
}
