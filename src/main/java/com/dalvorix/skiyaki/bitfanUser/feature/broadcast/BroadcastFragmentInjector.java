/*
 * BroadcastComponentFragment casts its component to this interface and passes itself as
 * DetailBottomSheet.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public interface BroadcastFragmentInjector {
    void inject(DetailBottomSheet fragment);
}
