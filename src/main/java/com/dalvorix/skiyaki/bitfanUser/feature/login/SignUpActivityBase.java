/*
 * Gives SignUpActivity, an AppBaseActivity subclass, Hilt field injection. The constructor adds a
 * listener that injects via SignUpActivityComponent once a context is ready. onCreate then
 * connects the saved-state holder, and onDestroy clears it. Every step uses the same
 * ActivityComponentManager, built on first request.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login;

import app.auth.SignUpActivityComponent;
import app.ui.AppBaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class SignUpActivityBase extends AppBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Written once inside componentManager(). Volatile ensures the unlocked read sees a completed
   * object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  SignUpActivityBase() {
    // The listener added here fires when the context appears, so fields are injected before
    // inject() runs in onCreate.
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }
  /**
   * Remains null when the application is not a GeneratedComponentManager, which is the case
   * onDestroy guards against.
   */
  private SavedStateHandleHolder disposable;
  // Hands the view-model creation extras to the saved-state holder while it still needs them
  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      disposable = componentManager().getSavedStateHandleHolder();
      if (disposable.isInvalid()) {
        disposable.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check is fast after setup; the locked recheck stops two threads from both
    // creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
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

  protected void injectActivity() {
    if (!injected) {
      // Setting the flag before injecting means a second call returns at once. this must be a
      // SignUpActivity for the cast.
      injected = true;
      ((SignUpActivityComponent) generatedComponent()).inject((SignUpActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the holder after super.onDestroy, and only if one was stored.
    if (disposable != null) {
      disposable.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves Hilt view models and hands others to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
