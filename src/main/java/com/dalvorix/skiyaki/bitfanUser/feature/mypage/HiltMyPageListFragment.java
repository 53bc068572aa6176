/*
 * Abstract fragment base on AppBaseFragment that injects its subclass once it attaches.
 * initializeComponentContext() caches a context from Na.f_2.b the first time it runs. inject()
 * then casts the component manager's h() result to MyPageListFragmentInjector and passes this
 * fragment as a FollowListFragment2. The manager is created once by double-checked locking, and
 * neither the context nor the injected flag is ever reset.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.AppBaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import userprofile.MyPageListFragmentInjector;

public abstract class HiltMyPageListFragment extends AppBaseFragment implements Qa.c_2 {

    private ContextWrapper componentContext;

    private boolean contextFromParent;

    private volatile Na.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // The body runs only while nothing is cached, so later calls keep the first context and
        // the flag read alongside it.
        if (componentContext == null) {
           componentContext = Na.f_2.b(super.getContext(), this);
           contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the clone makes views of this fragment receive the context from
        // Na.f_2.c instead of the inflater's own.
        return cloned.cloneInContext(Na.f_2.c(cloned, this));
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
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

    /**
     * Overridable hook; getComponentManager() calls it at most once per instance.
     */
    protected Na.f_2 createComponentManager() {
        return new Na.f_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            MyPageListFragmentInjector userProfile3 = (MyPageListFragmentInjector) h();
            FollowListFragment2 userProfileFragment3 = (FollowListFragment2) UnsafeCasts.unsafeCast(this);
            userProfile3.injectMyPageListFragment(userProfileFragment3);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ma.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With the fix flag false, a detached fragment reports null; otherwise the first cached
        // context is returned.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a cached context exists and Na.f_2.d of it is not this activity, which is the
        // case when the fragment is reattached elsewhere.
        Preconditions.checkState(componentContext == null || Na.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Same setup without the activity check; both steps are guarded, so repeating them after
        // onAttach(Activity) changes nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
