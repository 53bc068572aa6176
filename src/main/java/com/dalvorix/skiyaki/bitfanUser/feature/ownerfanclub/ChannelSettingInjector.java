/*
 * Called by HiltChannelSettingActivity.inject() with the activity whose members the implementer
 * sets.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

/**
 * Implemented by the activity component that injects ChannelSettingActivity's members (the graph's
 * Z6.e_2.s).
 */
public interface ChannelSettingInjector {
    void inject(ChannelSettingActivity activity);
}
