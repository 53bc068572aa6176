/*
 * Abstract fragment base that injects its subclass's dependencies when the fragment attaches.
 * Attaching caches a component context built from the host context and then calls inject().
 * inject() casts the h() result of the lazily built component manager to
 * FollowListFragmentInjector and passes it this fragment as a FollowListFragment. getContext() and
 * the layout inflater then hand out that component context instead of the host's.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import userprofile.FollowListFragmentInjector;

public abstract class HiltMyPageFragment extends BaseFragment implements Qa.c_2 {

    private ContextWrapper componentContext;

    private boolean contextFromParent;

    /**
     * volatile so the unlocked first null check in getComponentManager() sees a fully built
     * manager, while the lock makes concurrent first calls build only one.
     */
    private volatile Na.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
           componentContext = Na.f_2.b(super.getContext(), this);
           contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(Na.f_2.c(cloned, this));
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ma.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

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

    protected Na.f_2 createComponentManager() {
        return new Na.f_2(this);
    }

    @Override
    public Context getContext() {
        // contextFromParent starts false, so a null host context before initialization yields
        // null; when FragmentGetContextFix is disabled the flag becomes true and the cached
        // context keeps being returned even after super.getContext() goes null.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second call does nothing, for example when both onAttach
            // overloads run for one attach; if injection throws, it is not retried.
            injected = true;
            FollowListFragmentInjector injector = (FollowListFragmentInjector) h();
            FollowListFragment userProfileFragment = (FollowListFragment) UnsafeCasts.unsafeCast(this);
            injector.injectFollowListFragment(userProfileFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when nothing is cached; a later attach to a different
        // activity fails here because componentContext is never reset.
        Preconditions.checkState(componentContext == null || Na.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();

    }
}
