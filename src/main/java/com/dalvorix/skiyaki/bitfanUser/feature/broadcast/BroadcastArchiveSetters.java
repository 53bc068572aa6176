/*
 * Writes the value straight into the field without any check, so a null value is stored as given.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

// Field setter used to inject BroadcastEditArchiveActivity.
public abstract class BroadcastArchiveSetters {

    public static void setUserAppModel(BroadcastEditArchiveActivity activity, app.account.api.OwnerLorderioState value) {
        activity.userAppModel = value;
    }
}
