/*
 * Injects the registration completion activity once its context is ready and ties a lifecycle
 * handle to its create and destroy. The constructor adds a listener that calls inject(). inject()
 * casts the generated component of a lazily built ActivityComponentManager to
 * RegisterCompleteListener and passes this activity to onRegisterComplete. If the application is a
 * ComponentManagerProvider, onCreate registers the handle with the state registry and onDestroy
 * releases it.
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
import lorderio.ui.RegisterCompleteListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Member registration completion activity base.
 */
public abstract class RegisterMemberCompleteActivityBase extends AppBaseActivity
        implements GeneratedComponentHolder {

  /**
   * Remains null unless onCreate found a ComponentManagerProvider application, in which case
   * onDestroy releases it.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  /**
   * Volatile, so the double-checked locking publishes a fully constructed manager; componentLock
   * ensures only one is created.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Flipped before the callback, so a second context-available event or direct call does not
   * inject again.
   */
  private boolean injected = false;

  public RegisterMemberCompleteActivityBase() {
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
      // The handle is stored whether or not it registers, so onDestroy still releases one that
      // could not be registered.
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
      // The component must implement RegisterCompleteListener and this object must be a
      // RegisterMemberCompleteActivity, else ClassCastException.
      injected = true;
      ((RegisterCompleteListener) generatedComponent())
          .onRegisterComplete(UnsafeCasts.<RegisterMemberCompleteActivity>unsafeCast(this));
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
