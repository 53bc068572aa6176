/*
 * Base fragment, built on AppBaseFragment, that injects this instance as a SettingFragment2
 * through the component held by a lazily created FragmentComponentManager. Each attach first makes
 * sure a context wrapper is cached and then injects, which happens only the first time. getContext
 * and the layout inflater hand out that wrapper. Reattaching to a different activity is rejected
 * by a state check.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting;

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
import injection.GeneratedComponentHolder;
import managers.FragmentComponentManager;
import app.settings.SettingScreenFragmentComponent;
import viewmodel.DefaultViewModelFactories;

public abstract class HiltSettingScreenFragment extends AppBaseFragment implements GeneratedComponentHolder {

  /**
   * Assigned once in ensureComponentContext and reused across attaches.
   */
  private ContextWrapper componentContext;

  /**
   * If set, a detached fragment still answers getContext with the cached wrapper instead of null.
   */
  private boolean contextIsLegacy;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values come from super.getContext() to avoid recursing through this class's own
      // getContext.
      contextIsLegacy = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself rather than the context, binding inflated views to this fragment's
    // wrapper.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The lock plus this second null test ensures createComponentManager runs at most once.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // Injection runs only once per instance.
    if (!injected) {
      // Set ahead of the injection call so any later attach skips it.
      injected = true;
      ((SettingScreenFragmentComponent) generatedComponent())
          .injectSettingFragment2((SettingFragment2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through DefaultViewModelFactories, with
    // the superclass factory as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before the first attach the legacy flag is false, so this returns null.
    if (super.getContext() == null && !contextIsLegacy) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A fragment re-attached to a different activity is rejected.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    // The activity check above needs the previously cached wrapper, so the wrapper is created only
    // after it.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentContext();
    injectIfNeeded();
  }
}
