/*
 * Base class that injects an OwnerLordeRioFragment through the Na.f_2 instance built lazily behind
 * h(). Its w() returns a ContextWrapper made once from super.w() by Na.f_2.b, and L0 clones the
 * inflater in a context from Na.f_2.c. Both attach paths, y0 with an Activity and z0 with a
 * Context, build that wrapper first and then call injectIfNeeded, whose injected flag keeps
 * injection to a single run.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.article3.OwnerLorderioSubFragmentInjector;
import app.ui.AppBaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OwnerLorderioFragmentBase extends AppBaseFragment implements Qa.c_2 {
    private final Object componentLock = new Object();
    private volatile Na.f_2 componentManager;
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix at the time the wrapper is built; w() uses it to decide
     * what to return when super.w() is null.
     */
    private boolean contextFixApplied;
    private boolean injected = false;

    private void ensureContextWrapper() {
        // Built only once; later calls keep the first wrapper even if super.w() changes.
        if (componentContext == null) {
            componentContext = Na.f_2.b(super.w(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w());
        }
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L0(savedInstanceState);
        return layoutInflater.cloneInContext(Na.f_2.c(layoutInflater, this));
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final Na.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to provide a custom one.
     */
    protected Na.f_2 createComponentManager() {
        return new Na.f_2(this);
    }

    /**
     * Inject the Fragment when the Fragment is attached to the Activity.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((OwnerLorderioSubFragmentInjector) h()).injectOwnerLorderioSubFragment((OwnerLordeRioFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public a0_2.c_2 r() {
        return Ma.a_2.b(this, super.r());
    }

    @Override
    public Context w() {
        // Before the wrapper exists, the flag is false, so a null super.w() gives null. Once the
        // wrapper has been built with the flag true, the stored wrapper is returned even after
        // super.w() becomes null.
        if (super.w() == null && !contextFixApplied) {
            return null;
        }

        ensureContextWrapper();

        return componentContext;
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        // Fails with the message below if an earlier attach built the wrapper for an activity
        // other than the one now passed in.
        Preconditions.checkState(
                componentContext == null || Na.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
