/*
 * Abstract fragment base on BaseLayoutFragment that injects a NoticeListFragment subclass when it
 * attaches. Each attach first caches a component context from Na.f_2.b and then calls inject().
 * inject() casts the h() result of the once-created component manager to
 * NoticeListFragmentInjector and calls injectList. getContext() returns that cached context, and
 * layout inflation uses a context from Na.f_2.c.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice;

import app.notice.NoticeListFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseLayoutFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNoticeListFragment extends BaseLayoutFragment implements Qa.c_2 {

    private ContextWrapper componentContext;

    private boolean contextFromParent;

    private volatile Na.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Forwards the content layout id to BaseLayoutFragment; package-private, so subclasses belong
     * to this package.
     */
    HiltNoticeListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Cached for the fragment's lifetime; later attaches reuse it rather than rebuilding.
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
        // The fragment's h() delegates to the component manager, creating it on first use.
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
                    // Double-checked with the volatile field, so concurrent first callers create
                    // only one manager.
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
        // Until initialization contextFromParent is false, so a detached fragment returns null;
        // with FragmentGetContextFix disabled the cached context is returned even after
        // detachment.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so reentrant or repeated calls skip
            // injection, and a failed injection is not retried.
            injected = true;
            NoticeListFragmentInjector userProfile3 = (NoticeListFragmentInjector) h();
            NoticeListFragment userProfileFragment3 = (NoticeListFragment) UnsafeCasts.unsafeCast(this);
            userProfile3.injectList(userProfileFragment3);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The state check allows only the first attach or a reattach to the same activity the
        // cached context resolves to through Na.f_2.d.
        Preconditions.checkState(componentContext == null || Na.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The Context overload has no activity check, so it relies on the guards inside
        // initializeComponentContext() and inject().
        inject();
    }
}
