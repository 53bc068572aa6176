/*
 * BroadcastListComponentActivity casts its component to this interface and passes itself to
 * inject.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public interface BroadcastListInjector {
    void inject(BroadcastListActivity activity);
}
