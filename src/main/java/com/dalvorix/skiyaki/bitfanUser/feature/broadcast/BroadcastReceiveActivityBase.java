/*
 * Injects the receive activity once its context is available and ties a lifecycle handle to its
 * create and destroy. The constructor adds a listener that calls inject(). inject() casts the
 * generated component of a lazily built ActivityComponentManager to BroadcastReceiveInjector and
 * passes this activity. onCreate registers the handle with the state registry when the application
 * is a ComponentManagerProvider, and onDestroy releases it.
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
 * Broadcast receive activity base.
 */
public abstract class BroadcastReceiveActivityBase extends AppBaseActivity
        implements GeneratedComponentHolder {

  private ActivityComponentLifecycle lifecycleHandle;

  /**
   * Volatile for the double-checked locking in getComponentManager, so a thread that sees a
   * non-null value sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Guards inject(): once true, further context-available events and direct calls do not inject
   * again.
   */
  private boolean injected = false;

  BroadcastReceiveActivityBase() {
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
      // The handle is kept even when it cannot be registered, so onDestroy still releases it.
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

  /**
   * Runs at most once per instance, inside the lock in getComponentManager; a subclass may
   * override it to supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The cast requires the component to implement BroadcastReceiveInjector and this object to
      // be a BroadcastReceiveActivity, otherwise it throws ClassCastException.
      injected = true;
      ((BroadcastReceiveInjector) generatedComponent())
          .inject(UnsafeCasts.<BroadcastReceiveActivity>unsafeCast(this));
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
