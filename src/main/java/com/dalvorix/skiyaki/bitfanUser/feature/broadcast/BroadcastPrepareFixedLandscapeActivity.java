/*
 * Final subclass adding no members; it behaves as BroadcastPrepareActivity under its own class
 * name.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public final class BroadcastPrepareFixedLandscapeActivity
        extends BroadcastPrepareActivity {
}
