/*
 * Callback interface with two no-argument hooks, onPlay and onPause, for implementers.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public interface BroadcastPlayerListener {
    void onPlay();
    void onPause();
}
