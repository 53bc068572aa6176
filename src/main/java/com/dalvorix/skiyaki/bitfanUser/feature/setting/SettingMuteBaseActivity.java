/*
 * Creates a component manager lazily and injects SettingMuteActivity through SettingMuteInjector
 * at most once, starting from the listener that the constructor registers with E0. After
 * super.onCreate, and only when the application is a Qa.b_2, onCreate gets a lifecycle helper from
 * the manager, and onDestroy calls a() on it. h() exposes the manager's h() result, and r() passes
 * the superclass value through Ma.a_2.a.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.a0_2;

import app.ui.AppBaseActivity;
import app.settings.SettingMuteInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingMuteBaseActivity extends AppBaseActivity implements Qa.c_2 {
    private volatile Na.a_2 componentManager;
    private final Object componentManagerLock;
    /**
     * Stays null when the application is not a Qa.b_2 or onCreate never ran attachLifecycleHelper,
     * so onDestroy checks it before use.
     */
    private Na.g_2 lifecycleHelper;
    private boolean injected = false;

    SettingMuteBaseActivity() {
        // The lock is assigned before the listener is registered, so any inject() reached through
        // the listener finds a non-null lock in getComponentManager.
        this.componentManagerLock = new Object();
        addInjectListener();
    }

    private void addInjectListener() {
        // Injection runs as soon as a context is available.
        E0(new e.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void attachLifecycleHelper() {
        if ((getApplication() instanceof Qa.b_2)) {
            this.lifecycleHelper = getComponentManager().b();
            // The helper receives c(s()) only when its own b() returns true.
            if (this.lifecycleHelper.b()) {
                this.lifecycleHelper.c(s());
            }
        }
    }

    public final Na.a_2 getComponentManager() {
        // Double-checked locking on the volatile field ensures that createComponentManager runs at
        // most once, even when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected Na.a_2 createComponentManager() {
        return new Na.a_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the call, so later listener callbacks do nothing, even if the
            // first injection threw. A ClassCastException results if h() or this has the wrong
            // type.
            this.injected = true;
            ((SettingMuteInjector) h()).injectSettingMuteActivity((SettingMuteActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The superclass onCreate runs before the helper is attached.
        super.onCreate(bundle);
        attachLifecycleHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.a();
        }
    }

    @Override
    public a0_2.c_2 r() {
        return Ma.a_2.a(this, super.r());
    }
}
