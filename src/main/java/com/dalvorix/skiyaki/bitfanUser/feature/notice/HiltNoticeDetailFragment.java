/*
 * Abstract fragment base on BaseLayoutFragment that injects a NewsFieldSetters subclass once it
 * attaches. Either onAttach overload caches a component context from Na.f_2.b and then calls
 * inject(). inject() casts the h() result of the lazily created component manager to
 * NoticeBrowserInjector and calls injectBrowserDetail. getContext() and onGetLayoutInflater()
 * expose the cached context, so code in the subclass sees it rather than the raw host context.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice;

import app.notice.NoticeBrowserInjector;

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

public abstract class HiltNoticeDetailFragment extends BaseLayoutFragment implements Qa.c_2 {

    private ContextWrapper componentContext;

    private boolean contextFromParent;

    private volatile Na.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Forwards the layout id to BaseLayoutFragment; being package-private, it limits subclasses to
     * this package.
     */
    HiltNoticeDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = Na.f_2.b(super.getContext(), this);
            // Read once together with the context, so a later change in the flag's source is not
            // picked up.
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the context from Na.f_2.c, while the superclass inflater is left
        // unchanged.
        return cloned.cloneInContext(Na.f_2.c(cloned, this));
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

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast requires h() to return an object implementing NoticeBrowserInjector,
            // otherwise a ClassCastException is thrown here.
            NoticeBrowserInjector injector = (NoticeBrowserInjector) h();
            NewsFieldSetters fragment = (NewsFieldSetters) UnsafeCasts.unsafeCast(this);
            injector.injectBrowserDetail(fragment);
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns whatever factory Ma.a_2.b builds from this fragment and the superclass's default
        // factory.
        return Ma.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // A null host context only yields null while contextFromParent is false, which includes
        // every call before the first initialization.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity than the one the cached context came from.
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
