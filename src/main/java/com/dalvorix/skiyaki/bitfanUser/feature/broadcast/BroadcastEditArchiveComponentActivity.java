/*
 * Gives BroadcastEditArchiveActivity a Hilt component manager, built on the first call to
 * getComponentManager, and injects the activity through BroadcastArchiveInjector. The constructor
 * wires a callback into E0 that runs injectIfNeeded. onCreate sets the registration only for
 * applications implementing Qa.b_2, and onDestroy calls a() on it. h() delegates to the manager,
 * and r() delegates to Ma.a_2.a.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import Na.g_2;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base of BroadcastEditArchiveActivity: holds the activity component and injects the activity.
public abstract class BroadcastEditArchiveComponentActivity extends app.ui.AppBaseActivity implements Qa.c_2 {

    private volatile Na.a_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Stays null unless onCreate found a Qa.b_2 application, which is why onDestroy checks it
     * before calling a().
     */
    private g_2 registration;

    private boolean injected = false;

    BroadcastEditArchiveComponentActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        E0(
                new e.b_2() {
                    @Override
                    public void a(android.content.Context context) {
                        injectIfNeeded();
                    }
                }
        );
    }

    private void initRegistration() {
        if (getApplication() instanceof Qa.b_2) {
            registration = getComponentManager().b();
            if (registration.b()) {
                registration.c(s());
            }
        }
    }

    public final Na.a_2 getComponentManager() {
        // The volatile read avoids locking after creation, and the second null check inside the
        // lock makes concurrent first calls share one manager.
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

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((BroadcastArchiveInjector) h()).inject((BroadcastEditArchiveActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRegistration();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registration != null) {
            registration.a();
        }
    }

    @Override
    public androidx.lifecycle.a0_2.c_2 r() {
        return Ma.a_2.a(
                this, super.r());
    }
}
