/*
 * Final subclass adding no members; it behaves as BroadcastActivity under its own class name.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public final class BroadcastPublishFixedLandscapeActivity extends BroadcastActivity {
}
