/*
 * Abstract activity base that injects NoticeNewsDetailActivity's dependencies. The constructor
 * passes E0 an e.b_2 callback whose a(Context) calls inject(). inject() casts the component
 * manager's h() result to NoticeNewsDetailInjector and calls injectNewsDetail. onCreate() and
 * onDestroy() handle an optional holder taken from the manager's b().
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice;

import app.notice.NoticeNewsDetailInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.a0_2;

import app.ui.AppBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNoticeNewsDetailActivity extends AppBaseActivity implements Qa.c_2 {

    private Na.g_2 lifecycleHolder;

    private volatile Na.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltNoticeNewsDetailActivity() {
        // The callback is set up at construction time, so injection does not depend on a subclass
        // remembering to call inject().
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        E0(new e.b_2() {
            @Override
            public void a(Context context) {
                HiltNoticeNewsDetailActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof Qa.b_2) {
            lifecycleHolder = this.getComponentManager().b();
            // The holder is kept even when its b() is false; c(this.s()) is called only when b()
            // is true.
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
        return componentManager;
    }

    protected Na.a_2 createComponentManager() {
        return new Na.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag set before the call makes every later inject() return immediately.
            injected = true;
            NoticeNewsDetailInjector injector = (NoticeNewsDetailInjector) h();
            NoticeNewsDetailActivity activity = (NoticeNewsDetailActivity) UnsafeCasts.unsafeCast(this);
            injector.injectNewsDetail(activity);
        }
    }

    @Override
    public a0_2.c_2 r() {
        // Replaces r() with the result of Ma.a_2.a for this activity and the superclass's r().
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
        super.onDestroy();
        // lifecycleHolder stays null when the Application is not a Qa.b_2, so this check is
        // required.
        if (lifecycleHolder != null) {
            lifecycleHolder.a();
        }
    }
}
