/*
 * Supplies Hilt wiring for a fragment. It wraps the host context in a ContextWrapper that knows
 * the component, builds one FragmentComponentManager lazily, and injects fields once when the
 * fragment attaches. Both onAttach overloads call ensureContextWrapper and then injectIfNecessary,
 * so from attachment on, getContext, the layout inflater and the view-model factory all reach the
 * component. The injection casts the component to HiltInjectable and this to
 * MultiAccountBottomSheet, so the cast only succeeds in that subclass.
 */
package app.multiaccount.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created on first need and then reused; it stays null until the fragment has a base context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from the Hilt flag check. When true, getContext goes on returning the wrapper even after
     * super.getContext() has become null.
     */
    private boolean componentAttached;
    /**
     * Volatile, so the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNecessary, so repeated attach calls inject only once.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a context that knows the component, so views this fragment
        // inflates can reach the Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models are created through this fragment's
        // component; the superclass factory still serves as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the locked re-test stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * An overridable hook that componentManager calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attachment the base context is null, so the method returns null instead of
        // wrapping it, unless the flag check left componentAttached true.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    protected void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a call that re-enters during inject returns at
        // once.
        this.injected = true;
        ((HiltInjectable) generatedComponent()).inject((MultiAccountBottomSheet) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment that is retained and reattached to a new activity would keep a wrapper around
        // the old one; checkState throws IllegalStateException in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }
}
