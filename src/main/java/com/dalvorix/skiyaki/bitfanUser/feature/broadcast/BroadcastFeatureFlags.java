/*
 * isEnabled always returns true; no input or state changes the result.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public abstract class BroadcastFeatureFlags {
	public static boolean isEnabled() {
		return true;
	}
}
