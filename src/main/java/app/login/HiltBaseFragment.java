/*
 * Base for a fragment that must itself be an InstagramLoginFragment, wiring it into Hilt: it
 * lazily creates one FragmentComponentManager, exposes that manager's component, routes getContext
 * and the cloned LayoutInflater through one ContextWrapper, and wraps the default ViewModel
 * factory with Hilt's. Both onAttach overloads build the wrapper and then inject through
 * FragmentInjector, at most once per instance. The wrapper, the context flag and the injected flag
 * are never reset, so re-attaching to a different Activity fails the check in onAttach(Activity).
 */
package app.login;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked read in componentManager() sees a fully constructed manager
     * across threads.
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
     * Double-checked locking: the unlocked null check skips the lock after the first call, and the
     * second check inside stops two threads from both creating a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When Hilt reports its getContext fix as disabled, getContext keeps returning the
            // wrapper even after super.getContext() becomes null.
            usesActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectIfNeeded() {
        // Set before injecting, so the two onAttach overloads together inject once, and an
        // injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((InstagramLoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
