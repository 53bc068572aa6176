/*
 * Abstract activity base that injects NoticeInfoMessageBrowserDetailActivity's dependencies.
 * Injection is triggered by an e.b_2 callback that the constructor hands to E0. inject() casts the
 * component manager's h() result to BrowserDetailActivityInjector and calls injectBrowserDetail
 * with this activity. After the superclass's onCreate, injectIfNeeded() may keep a holder from the
 * manager's b(), and onDestroy() calls a() on it if one was kept.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice;

import app.notice.BrowserDetailActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.AppBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNoticeInfoMessageBrowserDetailActivity extends AppBaseActivity implements Qa.c_2 {

    private Na.g_2 lifecycleHolder;

    private volatile Na.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor means the callback is in place before onCreate() or any other
     * lifecycle call.
     */
    HiltNoticeInfoMessageBrowserDetailActivity() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        E0(new e.b_2() {
            @Override
            public void a(Context context) {
                HiltNoticeInfoMessageBrowserDetailActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof Qa.b_2) {
            lifecycleHolder = this.getComponentManager().b();
            // c(this.s()) runs only when the holder's b() reports true; the holder is stored
            // either way so onDestroy() still reaches it.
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
        // The flag makes repeated calls a no-op, so the callback can fire without injecting twice.
        if (!injected) {
            injected = true;
            BrowserDetailActivityInjector injector = (BrowserDetailActivityInjector) h();
            NoticeInfoMessageBrowserDetailActivity activity = (NoticeInfoMessageBrowserDetailActivity) UnsafeCasts.unsafeCast(this);
            injector.injectBrowserDetail(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Activities here use Ma.a_2.a with this activity and the default factory, and return its
        // result unchanged.
        return Ma.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate() runs first, and only then is the holder fetched from the component
        // manager.
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHolder != null) {
            lifecycleHolder.a();
        }
    }
}
