/*
 * Abstract activity base that injects SettingProfileActivity's dependencies. The constructor
 * registers an e.b_2 callback through E0, and its a(Context) runs inject(). inject() casts the
 * component manager's h() result to SettingProfileActivityInjector and passes this activity.
 * onCreate() may also keep a holder from the manager's b(), on which onDestroy() later calls a().
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage;

import dagger.hilt.internal.UnsafeCasts;
import userprofile.SettingProfileActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.AppBaseActivity;

public abstract class HiltSettingProfileActivity extends AppBaseActivity implements Qa.c_2 {

    private Na.g_2 lifecycleHolder;

    private volatile Na.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the callback is registered
     * before any lifecycle method of the instance runs.
     */
    HiltSettingProfileActivity() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        E0(new e.b_2() {
            @Override
            public void a(Context context) {
                HiltSettingProfileActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped when the Application does not implement Qa.b_2, which leaves lifecycleHolder
        // null.
        if (getApplication() instanceof Qa.b_2) {
            lifecycleHolder = this.getComponentManager().b();
            if (lifecycleHolder.b()) {
                this.lifecycleHolder.c(this.s());
            }
        }
    }

    public final Na.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Only the thread that finds the field still null under the lock creates the
                    // manager, so every caller shares one instance.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected Na.a_2 createComponentManager() {
        return new Na.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked first, so a repeat call through the callback or elsewhere returns at once.
            injected = true;
            SettingProfileActivityInjector editProfile3 = (SettingProfileActivityInjector) h();
            SettingProfileActivity settingProfileActivity3 = (SettingProfileActivity) UnsafeCasts.unsafeCast(this);
            editProfile3.injectSettingProfileActivity(settingProfileActivity3);
        }
    }


    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ma.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded() skipped the holder; the guard keeps onDestroy() from throwing
        // a NullPointerException in that case.
        if (lifecycleHolder != null) {
            lifecycleHolder.a();
        }
    }
}
