/*
 * Injects the registration activity once its context is ready and binds a lifecycle handle to its
 * create and destroy. The constructor adds a listener that calls inject(). inject() casts the
 * generated component of a lazily created ActivityComponentManager to RegisterListener and calls
 * onRegister with this activity. onCreate registers the handle with the state registry when the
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
import lorderio.ui.RegisterListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Member registration activity base.
 */
public abstract class RegisterMemberActivityBase extends AppBaseActivity implements GeneratedComponentHolder {

  /**
   * Null for applications that are not a ComponentManagerProvider, so onDestroy then has nothing
   * to release.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  /**
   * Volatile so that the double-checked locking in getComponentManager gives other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Set before the injector runs; every later call to inject() is a no-op.
   */
  private boolean injected = false;

  public RegisterMemberActivityBase() {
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

  /**
   * Called at most once, under componentLock; subclasses may override it to provide a different
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Throws ClassCastException unless the component implements RegisterListener and this object
      // is a RegisterMemberActivity.
      injected = true;
      ((RegisterListener) generatedComponent())
          .onRegister(UnsafeCasts.<RegisterMemberActivity>unsafeCast(this));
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
