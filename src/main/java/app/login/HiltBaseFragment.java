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

public abstract class HiltBaseFragment extends n_2 implements GeneratedComponentManager {

    /**
     * This field is volatile so that another thread never sees a half-built manager through the
     * unlocked null check.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    private boolean usesActivityContext;
    private boolean injected = false;

    HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    
    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from both creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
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

    /**
     * The wrapper is built once and then cached. A later change in the base context is not picked
     * up.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.w(), this);
            usesActivityContext = ApplicationContextCheck.check(super.w());
        }
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L0(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(inflater, this));
    }

    /**
     * The flag is set before inject runs, so a second call, even a re-entrant one, never injects
     * twice. The cast fails unless this object is an InstagramLoginFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((InstagramLoginFragment) ComponentProvider.unsafeCast(this));
        }
    }

    @Override
    public Context w() {
        // With no base context and usesActivityContext false, this returns null instead of
        // building a wrapper around nothing.
        if (super.w() == null && !usesActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        // Throws if an earlier call built the wrapper around a different activity. Reusing one
        // instance across activities is rejected here.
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
