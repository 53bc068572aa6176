/*
 * Abstract activity base that injects NoticeInfoMessageDetailActivity's dependencies. The
 * constructor registers an e.b_2 callback with E0 whose a(Context) calls inject(). inject() casts
 * the manager's h() result to NoticeDetailActivityInjector and calls injectDetail. The component
 * manager is created once and shared by h(), injectIfNeeded() and the holder logic.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice;

import app.notice.NoticeDetailActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.a0_2;

import app.ui.AppBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNoticeInfoMessageDetailActivity extends AppBaseActivity implements Qa.c_2 {

    private Na.g_2 lifecycleHolder;

    private volatile Na.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltNoticeInfoMessageDetailActivity() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        E0(new e.b_2() {
            @Override
            public void a(Context context) {
                // Goes through the guarded inject(), so the injector is invoked at most once per
                // instance.
                HiltNoticeInfoMessageDetailActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Only an Application implementing Qa.b_2 enables the holder; otherwise onDestroy() has
        // nothing to call.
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
                    componentManager = createComponentManager();
                }
            }
        }
        // After the first creation this read needs no lock, because the field is volatile and
        // never reassigned.
        return componentManager;
    }

    protected Na.a_2 createComponentManager() {
        return new Na.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            NoticeDetailActivityInjector injector = (NoticeDetailActivityInjector) h();
            NoticeInfoMessageDetailActivity activity = (NoticeInfoMessageDetailActivity) UnsafeCasts.unsafeCast(this);
            injector.injectDetail(activity);
        }
    }

    @Override
    public a0_2.c_2 r() {
        return Ma.a_2.a(this, super.r());
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // The null check covers apps whose Application skipped the holder in onCreate().
        super.onDestroy();
        if (lifecycleHolder != null) {
            lifecycleHolder.a();
        }
    }
}
