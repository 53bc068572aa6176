/*
 * Injects the preparation activity once, when its context becomes available, and binds a lifecycle
 * handle to its create and destroy. The constructor adds a listener that calls inject(), which
 * casts the generated component of a lazily built ActivityComponentManager to
 * BroadcastPrepareInjector and passes this activity. If the application is a
 * ComponentManagerProvider, onCreate registers the handle with the state registry, and onDestroy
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
 * Broadcast preparation activity base.
 */
public abstract class BroadcastPrepareActivityBase extends AppBaseActivity
        implements GeneratedComponentHolder {

  /**
   * Left null for applications that are not a ComponentManagerProvider, which makes onDestroy skip
   * the release.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Set true before the injector runs, so inject() performs its work at most once per instance.
   */
  private boolean injected = false;

  BroadcastPrepareActivityBase() {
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
    // The unlocked check avoids locking once the manager exists; the second check under
    // componentLock stops two threads from each creating one.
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
      // Fails with ClassCastException unless the component implements BroadcastPrepareInjector and
      // this object is a BroadcastPrepareActivity.
      injected = true;
      ((BroadcastPrepareInjector) generatedComponent())
          .inject(UnsafeCasts.<BroadcastPrepareActivity>unsafeCast(this));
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
