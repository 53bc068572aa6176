/*
 * isEnabled always returns true, regardless of any state or input.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public abstract class BroadcastFlagsC {
    public static boolean isEnabled() {
        return true;
    }
}
