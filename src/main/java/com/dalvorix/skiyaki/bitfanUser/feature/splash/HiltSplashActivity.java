/*
 * Base splash activity that wires dependency injection. Its constructor registers a listener that
 * injects this instance once, as a SplashActivity, when a context becomes available. onCreate
 * takes the saved-state holder from a lazily built ActivityComponentManager if the application
 * implements ComponentManagerProvider, seeding it with default ViewModel creation extras when it
 * reports invalid. onDestroy clears it. ViewModels without their own factory use
 * DefaultViewModelFactories.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.AppBaseActivity;
import contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import injection.ComponentManagerProvider;
import injection.GeneratedComponentHolder;
import managers.ActivityComponentLifecycle;
import managers.ActivityComponentManager;
import app.startup.SplashActivityComponent;
import viewmodel.DefaultViewModelFactories;

public abstract class HiltSplashActivity extends AppBaseActivity implements GeneratedComponentHolder {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltSplashActivity() {
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Inject as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  // Set in onCreate when the application provides a component manager; cleared in onDestroy.
  private ActivityComponentLifecycle lifecycle;

  private void initLifecycle() {
    // Skipped otherwise, which leaves lifecycle null for onDestroy to test.
    if (getApplication() instanceof ComponentManagerProvider) {
      lifecycle = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports invalid; a valid holder keeps what it
      // already has.
      if (lifecycle.isInvalid()) {
        lifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again under the lock so concurrent callers share a single manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    // Injection runs only once per instance.
    if (!injected) {
      // Set first, so repeated context-available callbacks inject only once.
      injected = true;
      ((SplashActivityComponent) generatedComponent())
          .injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a ComponentManagerProvider, since initLifecycle then never
    // assigns it.
    if (lifecycle != null) {
      lifecycle.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
