package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import app.broadcast.StreamQuality;

/** Callback interface for broadcast state notifications. */
public interface BroadcastStateCallback {
    /**
     * Reports the chosen video quality, whether the view count is shown, and the description.
     */
    void onStateChanged(StreamQuality quality, boolean showViewCount, String description);
}
