/*
 * Each method assigns its argument directly to one field of the activity, without validation.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

// Field setters used to inject BroadcastPrepareActivity.
public abstract class BroadcastPrepareSetters {

    public static void setUserAppModel(BroadcastPrepareActivity activity, app.account.api.OwnerLorderioState value) {
        activity.userAppModel = value;
    }
    /**
     * Assigns the nested AssistedFactory of BroadcastPrepareViewModel; a null activity throws
     * NullPointerException.
     */
    public static void setAssistedFactory(BroadcastPrepareActivity activity, BroadcastPrepareViewModel.AssistedFactory value) {
        activity.assistedFactory = value;
    }
}
