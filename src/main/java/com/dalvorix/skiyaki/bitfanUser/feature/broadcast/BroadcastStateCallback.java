package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import app.broadcast.StreamQuality;

/** Callback interface for broadcast state notifications. */
public interface BroadcastStateCallback {
    /**
     * Reports the new quality, whether the stream was ended manually, and its URL.
     */
    void onStateChanged(StreamQuality state, boolean endedManually, String streamUrl);
}
