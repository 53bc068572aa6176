/*
 * Holds one mutable static string naming a view-model class, identical to BroadcastClassNamesC.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public abstract class BroadcastClassNamesD {
    public static String activityClassName =
            "com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel4";
}
