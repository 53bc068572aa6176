package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a0_2;

import generated.GeneratedComponentHolder;

/**
 * Hilt's base of {@link LanguageSettingFragment} (the site language sheet): a dialog fragment that wraps its
 * context in the fragment component's and injects the sheet once, on attach, through the component's
 * {@link LanguageSettingFragmentInjector}.
 */
public abstract class HiltDialogFragment extends DialogFragment implements Qa.c_2, GeneratedComponentHolder {
    private ContextWrapper contextWrapper;
    private boolean isHiltContext;
    private volatile Na.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltDialogFragment() {
        super();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = Na.f_2.b(super.getContext(), this);
            isHiltContext = Ja.a_2.a(super.getContext());
        }
    }

    public final Na.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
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

    protected void inject() {
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((LanguageSettingFragmentInjector) h()).injectLanguageSettingFragment((LanguageSettingFragment) Qa.e_2.a(this));
        }
    }

    public Context w() {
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
        return inflater.cloneInContext(Na.f_2.c(inflater, this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return L0(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    public void y0(Activity activity) {
        super.onAttach(activity);
        Qa.d_2.c(contextWrapper == null || Na.f_2.d(contextWrapper) == activity,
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
        return Ma.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r();
    }
}
