/*
 * Holds a mutable static view-model class name string, identical to BroadcastKeysA.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public abstract class BroadcastKeysB {
    public static String activityClassName =
            "com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel3";
}
