/*
 * Injects the multi-course registration activity once its context is available and binds a
 * lifecycle handle to its create and destroy. The constructor adds a listener that calls inject().
 * inject() casts the generated component of a lazily created ActivityComponentManager to
 * MultiCoursesListener and calls onMultiCourses with this activity. onCreate registers the handle
 * with the state registry for a ComponentManagerProvider application, and onDestroy releases it.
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
import lorderio.ui.MultiCoursesListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Multi-course member registration activity base.
 */
public abstract class RegisterMemberMultiCoursesActivityBase extends AppBaseActivity
        implements GeneratedComponentHolder {

  /**
   * Only set when the application is a ComponentManagerProvider; otherwise null, and onDestroy
   * skips the release.
   */
  private ActivityComponentLifecycle lifecycleHandle;

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so inject() acts once per instance even if the callback throws.
   */
  private boolean injected = false;

  public RegisterMemberMultiCoursesActivityBase() {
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
    // The unlocked check avoids synchronization after creation; the check inside componentLock
    // prevents two managers when threads race.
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
      // Throws ClassCastException unless the component implements MultiCoursesListener and this
      // object is a RegisterMemberMultiCoursesActivity.
      injected = true;
      ((MultiCoursesListener) generatedComponent())
          .onMultiCourses(UnsafeCasts.<RegisterMemberMultiCoursesActivity>unsafeCast(this));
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
    // The superclass factory is passed along with this activity, and DefaultViewModelFactories
    // decides which factory is returned.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
