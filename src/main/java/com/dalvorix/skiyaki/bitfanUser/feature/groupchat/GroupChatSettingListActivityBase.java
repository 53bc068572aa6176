/*
 * Base for GroupChatSettingListActivity that connects one lazily built component manager to the
 * activity lifecycle. A context-available callback runs inject(), which hands this activity once
 * to the manager's h() object cast to GroupChatSettingListListener. onCreate pulls a registry from
 * the same manager only when the application implements Qa.b_2, and onDestroy calls a() on it if
 * it was set.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat;

import app.groupchat.GroupChatSettingListListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.a0_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GroupChatSettingListActivityBase extends app.ui.AppBaseActivity implements Qa.c_2 {
    private Na.g_2 componentRegistry;
    private volatile Na.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    GroupChatSettingListActivityBase () {
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        E0(new e.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initializeComponentRegistry() {
        // No registry is made for applications that are not Qa.b_2, leaving the field null for
        // onDestroy to skip.
        if (!(getApplication() instanceof Qa.b_2)) return;
        componentRegistry = getComponentManager().b();
        if (componentRegistry.b()) {
            componentRegistry.c(s());
        }
    }

    /**
     * Lazily creates the component manager.
     */
    public final Na.a_2 getComponentManager() {
        // The unlocked check keeps later calls cheap; the locked re-check stops two racing threads
        // from both calling createComponentManager.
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
            // Setting the flag first means inject() does its work at most once per instance,
            // whether the callback repeats or the listener throws.
            injected = true;

            // Hilt field injection
            GroupChatSettingListListener injector = (GroupChatSettingListListener) h();
            // Throws ClassCastException if h() yields something other than a
            // GroupChatSettingListListener.
            injector.onSettingListReady((GroupChatSettingListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeComponentRegistry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentRegistry != null) {
            componentRegistry.a();
        }
    }

    @Override
    public a0_2.c_2 r() {
        return Ma.a_2.a(this, super.r());
    }
}
