package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

/**
 * Callback receiving a string value.
 */
public interface BroadcastValueCallback {
    /**
     * Receives one string per call; the interface puts no rule on null.
     */
    void onValue(String value);
}
