package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

// Field setter used to inject BroadcastListActivity.
public abstract class BroadcastListSetters {

    /**
     * Writes the field directly with no null check; later calls overwrite it.
     */
    public static void setUserAppModel(BroadcastListActivity activity, app.account.api.OwnerLorderioState value) {
        activity.userAppModel = value;
    }
}
