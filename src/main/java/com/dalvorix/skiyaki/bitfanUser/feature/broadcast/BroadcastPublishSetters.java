/*
 * Each method copies its argument into one field of the given BroadcastActivity, accepting null
 * values unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

// Field setters used to inject BroadcastActivity.
public abstract class BroadcastPublishSetters {

    public static void setUserAppModel(BroadcastActivity activity, app.account.api.OwnerLorderioState value) {
        activity.userAppModel = value;
    }
    /**
     * Stores the AuthState as given; a null activity throws NullPointerException on the
     * assignment.
     */
    public static void setAuthState(BroadcastActivity activity, app.contract.AuthState value) {
        activity.authState = value;
    }
    /**
     * The factory type is the nested AssistedFactory of BroadcastViewModel2.
     */
    public static void setAssistedFactory(BroadcastActivity activity, BroadcastViewModel2.AssistedFactory value) {
        activity.assistedFactory = value;
    }
}
