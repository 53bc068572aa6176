/*
 * Base for a fragment that must itself be a TwitterLoginFragment: it lazily creates one
 * FragmentComponentManager, exposes that manager's component, and routes w() and the
 * LayoutInflater cloned in L0 through one ContextWrapper built from super.w(). Both y0 and z0
 * build that wrapper and then inject this instance through ActivityInjector, at most once. The
 * wrapper, the context flag and the injected flag are never reset, so a y0 call with a different
 * Activity fails the check there.
 */
package app.login;

import flags.ApplicationContextCheck;

import managers.FragmentComponentManager;

import internal.ComponentProvider;
import internal.GeneratedComponentManager;
import internal.Preconditions;

import viewmodels.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseDialogFragment extends n_2 implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked read in componentManager() sees a fully built manager from
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    private boolean usesActivityContext;
    private boolean injected = false;

    HiltBaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory r() {
        return ViewModelFactories.getFragmentFactory(this, super.r());
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.w(), this);
            // Read only when the first wrapper is built, so later changes to super.w() affect
            // neither value.
            usesActivityContext = ApplicationContextCheck.check(super.w());
        }
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L0(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(inflater, this));
    }

    protected void injectIfNeeded() {
        // Set before injecting, so y0 and z0 together inject once, and an injection that throws is
        // not retried.
        if (!injected) {
            injected = true;
            ((ActivityInjector) this.generatedComponent()).inject((TwitterLoginFragment) ComponentProvider.unsafeCast(this));
        }
    }

    @Override
    public Context w() {
        if (super.w() == null && !usesActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
