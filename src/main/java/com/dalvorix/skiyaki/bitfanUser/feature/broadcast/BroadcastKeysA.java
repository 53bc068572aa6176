/*
 * Holds a mutable static view-model class name string, identical to BroadcastKeysB.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public abstract class BroadcastKeysA {
    public static String activityClassName =
            "com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel3";
}
