/*
 * Base class that injects a SnsPublishActivity. A callback registered through E0 in the
 * constructor runs injectIfNeeded, which casts h() to SnsPublishInjector and calls
 * injectSnsPublish once. h(), onCreate and onDestroy share one lazily built Na.a_2: onCreate
 * stores the Na.g_2 it returns, and onDestroy calls a() on that stored object.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.article3.SnsPublishInjector;
import app.ui.AppBaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.a0_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SnsPublishActivityBase extends AppBaseActivity implements Qa.c_2 {


    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked check in getActivityComponentManager reads a fully built
     * value; componentLock guards creation.
     */
    private volatile Na.a_2 activityComponentManager;
    private Na.g_2 activityComponentHolder;
    /**
     * Guards against repeated injection when the E0 callback runs more than once.
     */
    private boolean injected = false;

    SnsPublishActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        E0(new e.b_2() {
            @Override
            public void a(Context context) {
                injectIfNeeded();
            }
        });
    }

    private void initComponentHolder() {
        // For an application that is not a Qa.b_2, the holder stays null, and onDestroy skips its
        // release.
        if (getApplication() instanceof Qa.b_2) {
            activityComponentHolder = getActivityComponentManager().b();
            if (activityComponentHolder.b()) {
                activityComponentHolder.c(s());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final Na.a_2 getActivityComponentManager() {
        // The outer check avoids locking after the first call; the inner check stops a second
        // creation by a racing thread.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to provide a custom one.
     */
    protected Na.a_2 createActivityComponentManager() {
        return new Na.a_2(this);
    }

    /**
     * Inject the Activity.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SnsPublishInjector) h()).injectSnsPublish((SnsPublishActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object h() {
        return getActivityComponentManager().h();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the holder once the activity has been destroyed.
        if (activityComponentHolder != null) {
            activityComponentHolder.a();
        }
    }

    @Override
    public a0_2.c_2 r() {
        return Ma.a_2.a(this, super.r());
    }
}
