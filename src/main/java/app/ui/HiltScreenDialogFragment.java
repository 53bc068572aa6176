/*
 * Gives a dialog fragment a lazily built Na.f_2 manager, a context wrapper made once from the host
 * context, and injection on each attach. Each Fragment entry point forwards to a coded twin that
 * holds the logic: getContext to w(), onGetLayoutInflater to L0, the two onAttach overloads to y0
 * and z0, and getDefaultViewModelProviderFactory to r(). generatedComponent and h() both read the
 * component from getComponentManager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a0_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import generated.GeneratedComponentHolder;

/**
 * Hilt's generated part of a dialog fragment's base: a dialog fragment that wraps its context in the fragment
 * component's and injects itself once, on attach, through {@link #injectIfNeeded()} (its injector on the fragment graph).
 * Fragment's members stand also under the coded names that the Hilt bases of its subclasses override and call
 * (w() getContext, L0 onGetLayoutInflater, y0/z0 onAttach, r() the view model factory), as in
 * androidx.fragment.app.n_2.
 */
public abstract class HiltScreenDialogFragment extends DialogFragment implements Qa.c_2, GeneratedComponentHolder {
    private ContextWrapper contextWrapper;
    /**
     * Holds isFragmentGetContextFixDisabled for the first host context. When true, w() hands out
     * the wrapper even while detached.
     */
    private boolean isHiltContext;
    private volatile Na.f_2 componentManager;
    private final Object componentManagerLock = new Object();

    public HiltScreenDialogFragment() {
        super();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = Na.f_2.b(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Na.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The inner check under the lock means two racing callers build only one
                    // manager. The volatile field lets later reads skip the lock.
                    componentManager = new Na.f_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Object h() {
        return getComponentManager().h();
    }

    @Override
    public Object generatedComponent() {
        return h();
    }

    /** Subclasses with their own Hilt base inject themselves under either name. */
    protected void inject() {
        // This class keeps no injected flag, so every attach runs the abstract injectIfNeeded.
        // Keeping injection to once is up to whichever class implements it.
        injectIfNeeded();
    }

    /** Injects the dialog once, through its injector on the fragment component ({@link #h()}). */
    protected abstract void injectIfNeeded();

    public Context w() {
        // While detached with the flag false, this gives null like a plain fragment. Otherwise it
        // gives the first wrapper, which is never rebuilt.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public Context getContext() {
        return w();
    }

    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context comes from Na.f_2.c, so views inflated for this dialog get that
        // context instead of the host's.
        return inflater.cloneInContext(Na.f_2.c(inflater, this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return L0(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    public void y0(Activity activity) {
        super.onAttach(activity);
        // A re-attach to the same activity passes. A re-attach to another activity fails, because
        // the wrapper still leads back to the first one.
        Preconditions.checkState(contextWrapper == null || Na.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        y0(activity);
    }

    public void z0(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        z0(context);
    }

    public a0_2.c_2 r() {
        // getDefaultViewModelProviderFactory returns r(), so overriding r() changes the factory
        // every caller of that method receives.
        return Ma.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r();
    }
}
