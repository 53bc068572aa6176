/*
 * Injects the member info activity once its context is ready and binds a lifecycle handle to its
 * create and destroy. A listener added in the constructor calls inject(). inject() casts the
 * generated component of a lazily created ActivityComponentManager to MemberInfoCallback and
 * passes this activity to onMemberInfo. When the application is a ComponentManagerProvider,
 * onCreate registers the handle with the state registry and onDestroy releases it.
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
import lorderio.ui.MemberInfoCallback;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Member info activity base.
 */
public abstract class MemberInfoActivityBase extends AppBaseActivity implements GeneratedComponentHolder {

  /**
   * Only assigned in onCreate for a ComponentManagerProvider application; otherwise it stays null
   * and onDestroy releases nothing.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  /**
   * Volatile, so the double-checked locking below publishes a fully constructed manager;
   * componentLock serializes its creation.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  public MemberInfoActivityBase() {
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
      // Flag set before the call, so injection runs once even if inject() is re-entered or the
      // callback throws.
      injected = true;
      ((MemberInfoCallback) generatedComponent())
          .onMemberInfo(UnsafeCasts.<MemberInfoActivity>unsafeCast(this));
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
