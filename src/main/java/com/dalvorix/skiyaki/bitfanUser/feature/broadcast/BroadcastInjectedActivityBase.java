/*
 * Injects the broadcast activity once and ties a lifecycle handle to its create and destroy. A
 * listener added in the constructor calls inject(), which casts the lazily built manager's
 * generated component to BroadcastPublishInjector and passes this activity. onCreate registers the
 * handle with the state registry when the application is a ComponentManagerProvider, and onDestroy
 * releases it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import app.ui.AppBaseActivity;
import component.ActivityComponentLifecycle;
import component.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import generated.ComponentManagerProvider;
import generated.GeneratedComponentHolder;
import listener.OnContextAvailableListener;
import viewmodel.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Broadcast activity base.
 */
public abstract class BroadcastInjectedActivityBase extends AppBaseActivity
        implements GeneratedComponentHolder {

  /**
   * Stays null unless onCreate saw a ComponentManagerProvider application; onDestroy checks for
   * null before releasing, so other applications skip the release.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  /**
   * Volatile so the double-checked locking in getComponentManager gives other threads a fully
   * built manager; componentLock guards its creation.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Set before the injector is called, so any later call to inject() does nothing, even if the
   * first injection threw.
   */
  private boolean injected = false;

  BroadcastInjectedActivityBase() {
    super();
    addInjectionListener();
  }

  /** Wires the generated injector into the activity-ready lifecycle event. */
  private void addInjectionListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {

          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /** Registers the host-app component lifecycle when the application owns one. */
  private void injectIfNeeded() {
    if (getApplication() instanceof ComponentManagerProvider) {
      lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
      if (lifecycleHandle.isRegistrable()) {
        lifecycleHandle.register(getStateRegistry());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The component must implement BroadcastPublishInjector and this object must be a
      // BroadcastActivity, or the casts throw ClassCastException.
      injected = true;
      ((BroadcastPublishInjector) generatedComponent())
          .inject(UnsafeCasts.<BroadcastActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (lifecycleHandle != null) {
      lifecycleHandle.release();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this activity and the superclass factory to DefaultViewModelFactories, which chooses
    // the factory returned.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
