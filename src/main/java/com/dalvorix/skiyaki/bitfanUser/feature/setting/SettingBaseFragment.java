/*
 * Gives an n_2 subclass a lazily created component manager and a cached context wrapper, and
 * injects EmailSettingFragment through EmailSettingFragmentInjector at most once. Each attach
 * callback, y0 or z0, first builds the wrapper with ensureContextWrapper and then calls inject().
 * inject() gets the component from h(), which creates the manager through getComponentManager on
 * first use. After that, w() and L0 give out contexts based on the wrapper instead of the raw
 * superclass context.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.a0_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import settings.EmailSettingFragmentInjector;

@SuppressWarnings("deprecation")
public abstract class SettingBaseFragment extends n_2 implements Qa.c_2 {
    /**
     * Built at most once from the superclass context, and ensureContextWrapper leaves it unchanged
     * after that.
     */
    private ContextWrapper contextWrapper;
    private volatile Na.f_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected = false;
    /**
     * Stays false until ensureContextWrapper runs, so before any wrapper exists w() returns null
     * whenever the superclass context is null.
     */
    private boolean isHiltContext;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Na.f_2.b(super.w(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w());
        }
    }

    @Override
    public LayoutInflater L0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.L0(bundle);
        // Clones the superclass inflater, so that inflation in this fragment uses the context
        // returned by Na.f_2.c rather than the original one.
        return onGetLayoutInflater.cloneInContext(Na.f_2.c(onGetLayoutInflater, this));
    }

    public final Na.f_2 getComponentManager() {
        // The volatile read skips the lock once the field is set, and the second check inside the
        // lock ensures that only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    SettingBaseFragment() {
        // The lock must be set here, because the field is final and getComponentManager
        // synchronizes on it.
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    protected Na.f_2 createComponentManager() {
        return new Na.f_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EmailSettingFragmentInjector) h()).inject((EmailSettingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public a0_2.c_2 r() {
        return Ma.a_2.b(this, super.r());
    }

    @Override
    public Context w() {
        // Before any attach, this returns null. Once the wrapper exists and isHiltContext is true,
        // it returns the cached wrapper even when super.w() has become null.
        if (super.w() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        // A retained fragment must not be re-attached to a different activity.
        boolean z = this.contextWrapper == null || Na.f_2.d(this.contextWrapper) == activity;
        // The check passes on the first attach, while contextWrapper is still null. It fails only
        // when Na.f_2.d of the existing wrapper is a different object from this activity.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        // Runs the same steps as y0 but without the activity check, and the injected flag makes
        // the second of the two callbacks a no-op.
        ensureContextWrapper();
        inject();
    }
}
