/*
 * Holds one mutable static string naming a view-model class, identical to BroadcastClassNamesA.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public abstract class BroadcastClassNamesB {
    public static String activityClassName =
            "com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastSettingsViewModel";
}
