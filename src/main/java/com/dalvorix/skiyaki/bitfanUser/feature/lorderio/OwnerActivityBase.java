/*
 * Injects the owner activity once, when its context becomes available, and ties a lifecycle handle
 * to its create and destroy. The constructor adds a listener that calls inject(). inject() casts
 * the generated component of a lazily built ActivityComponentManager to OwnerListener and calls
 * onOwner with this activity. onCreate registers the handle with the state registry if the
 * application is a ComponentManagerProvider, and onDestroy releases it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio;

import app.ui.AppBaseActivity;
import component.ActivityComponentLifecycle;
import component.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import generated.ComponentManagerProvider;
import generated.GeneratedComponentHolder;
import listener.OnContextAvailableListener;
import viewmodel.DefaultViewModelFactories;
import lorderio.ui.OwnerListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Owner activity base.
 */
public abstract class OwnerActivityBase extends AppBaseActivity implements GeneratedComponentHolder {

  /**
   * Stays null unless the application is a ComponentManagerProvider; onDestroy checks for null
   * before releasing.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Set before onOwner is called, so the activity is injected at most once.
   */
  private boolean injected = false;

  public OwnerActivityBase() {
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
    // The first check skips locking after creation; rechecking inside componentLock prevents a
    // second manager when two threads race here.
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
      // The component must implement OwnerListener and this object must be an OwnerActivity,
      // otherwise the casts throw ClassCastException.
      injected = true;
      ((OwnerListener) generatedComponent())
          .onOwner(UnsafeCasts.<OwnerActivity>unsafeCast(this));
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
