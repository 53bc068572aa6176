/*
 * Sets ChannelSettingActivity's members by passing the activity to the result of h(), cast to
 * ChannelSettingInjector.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.ui.HiltScreenActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChannelSettingActivity: injects the activity once, through ChannelSettingInjector.
 */
public abstract class HiltChannelSettingActivity extends HiltScreenActivity {

    public HiltChannelSettingActivity() {
        super();
    }

    /**
     * Throws ClassCastException if this is not a ChannelSettingActivity or the h() result is not a
     * ChannelSettingInjector.
     */
    @Override
    protected void inject() {
        ((ChannelSettingInjector) h()).inject((ChannelSettingActivity) UnsafeCasts.unsafeCast(this));
    }
}
