/*
 * Injects the unsubscribe activity once its context is ready and ties a lifecycle handle to its
 * create and destroy. The constructor adds a listener that calls inject(). inject() casts the
 * generated component of a lazily built ActivityComponentManager to UnsubscribeListener and passes
 * this activity to onUnsubscribe. onCreate registers the handle with the state registry when the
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
import lorderio.ui.UnsubscribeListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Member unsubscribe activity base.
 */
public abstract class UnsubscribeMemberActivityBase extends AppBaseActivity
        implements GeneratedComponentHolder {

  /**
   * Stays null unless onCreate ran with a ComponentManagerProvider application; the null check in
   * onDestroy relies on this.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  /**
   * Volatile so that the double-checked locking in getComponentManager never hands another thread
   * a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Set before onUnsubscribe is called, so the activity is injected at most once.
   */
  private boolean injected = false;

  public UnsubscribeMemberActivityBase() {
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
   * Invoked at most once, inside componentLock; a subclass can override it to supply another
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The component must implement UnsubscribeListener and this object must be an
      // UnsubscribeMemberActivity, or the casts throw ClassCastException.
      injected = true;
      ((UnsubscribeListener) generatedComponent())
          .onUnsubscribe(UnsafeCasts.<UnsubscribeMemberActivity>unsafeCast(this));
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
