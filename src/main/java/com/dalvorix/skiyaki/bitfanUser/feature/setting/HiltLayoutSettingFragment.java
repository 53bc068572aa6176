/*
 * Base fragment that sets up dependency injection for a settings screen with a fixed layout. The
 * first attach caches a component-aware context wrapper. It then injects this instance once,
 * binding it as a SettingTopFragment through the component taken from a lazily built
 * FragmentComponentManager. getContext and the layout inflater both expose that wrapper instead of
 * the raw host context.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import injection.GeneratedComponentHolder;
import managers.FragmentComponentManager;
import app.settings.SettingScreenCallback;
import viewmodel.DefaultViewModelFactories;

public abstract class HiltLayoutSettingFragment extends Fragment implements GeneratedComponentHolder {

  /**
   * Built from the raw host context on first attach and never replaced, so later attaches reuse
   * the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the cached wrapper even after the host context has
   * become null.
   */
  private boolean contextIsLegacy;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The layout id goes to the Fragment(int) constructor, which inflates that layout as this
   * fragment's view.
   */
  HiltLayoutSettingFragment(int layoutId) {
    super(layoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() so the overridden getContext, which calls back into this method,
      // is not re-entered.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsLegacy = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock so two threads that both saw null build only one manager.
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
      // Set before injecting because both onAttach overloads call here, and
      // Fragment.onAttach(Context) can also invoke onAttach(Activity).
      injected = true;
      ((SettingScreenCallback) generatedComponent())
          .bindScreen((SettingTopFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // contextIsLegacy stays false until ensureComponentContext first runs, so an unattached
    // fragment returns null rather than wrapping a null context.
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
