/*
 * Final subclass adding no members; it behaves as BroadcastReceiveActivity under its own class
 * name.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public final class BroadcastReceiveFixedPortraitActivity extends BroadcastReceiveActivity {
}
