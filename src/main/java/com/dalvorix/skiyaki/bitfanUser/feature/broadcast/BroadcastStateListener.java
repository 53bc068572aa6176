/*
 * Callback interface taking a StreamQuality result and a boolean passed as isConnecting.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import app.broadcast.StreamQuality;

public interface BroadcastStateListener {
    void onResult(StreamQuality quality);
    void onStateChanged(boolean isConnecting);
}
