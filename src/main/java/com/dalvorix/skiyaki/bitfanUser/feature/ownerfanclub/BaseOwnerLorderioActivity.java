/*
 * Injects SiteSettingActivity's members by handing the activity to the result of h(), cast to the
 * nested Injector.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.ui.HiltScreenActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SiteSettingActivity: injects the activity
 * through {@link Injector} (the activity component's x).
 */
public abstract class BaseOwnerLorderioActivity extends HiltScreenActivity {

    /** Implemented by the activity component that injects SiteSettingActivity's members (the graph's Z6.e_2.x). */
    public interface Injector {
        void inject(SiteSettingActivity activity);
    }

    public BaseOwnerLorderioActivity() {
        super();
    }

    /**
     * Throws ClassCastException unless h() returns an Injector and this object is a
     * SiteSettingActivity; unsafeCast itself checks nothing.
     */
    @Override
    protected void inject() {
        ((Injector) h()).inject((SiteSettingActivity) UnsafeCasts.unsafeCast(this));
    }
}
