/*
 * Each static method assigns its argument directly to one field of the given activity, with no
 * null check or validation.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

// Field setters used to inject BroadcastEditReservationActivity.
public abstract class BroadcastEditReservationSetters {

    public static void setUserAppModel(BroadcastEditReservationActivity activity, app.account.api.OwnerLorderioState value) {
        activity.userAppModel = value;
    }
    /**
     * Assigns the nested AssistedFactory of BroadcastEditReservationViewModel; a null activity
     * argument throws NullPointerException.
     */
    public static void setAssistedFactory(BroadcastEditReservationActivity activity, BroadcastEditReservationViewModel.AssistedFactory value) {
        activity.assistedFactory = value;
    }
}
