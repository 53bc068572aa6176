/*
 * Creates a Hilt component manager on first use and injects the activity through it, with a flag
 * so that repeat triggers are skipped. The constructor passes E0 a callback whose a(Context) runs
 * injectIfNeeded. onCreate builds the registration only when the application is a Qa.b_2, and
 * onDestroy calls a() on it when one exists. h() forwards to the manager, and r() wraps the
 * superclass result through Ma.a_2.a.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article;

import Na.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.a0_2;

import app.feed.ArticleActivityInjector;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ArticleActivity}: holds the activity component and injects the activity once
 * a context is available.
 */
public abstract class ArticleComponentActivity extends app.ui.AppBaseActivity
    implements Qa.c_2 {

  private volatile Na.a_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * Set to true before inject runs, so later triggers do nothing, and an inject call that throws
   * is never retried.
   */
  private boolean injected = false;
  private g_2 registration;

  ArticleComponentActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    E0(
        new e.b_2() {
          @Override
          public void a(Context context) {
            injectIfNeeded();
          }
        });
  }

  private void initRegistration() {
    if (getApplication() instanceof Qa.b_2) {
      registration = getComponentManager().b();
      if (registration.b()) {
        registration.c(s());
      }
    }
  }

  public final Na.a_2 getComponentManager() {
    // Double-checked locking: the volatile field lets callers skip the lock once it is set, and
    // the inner check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Na.a_2 createComponentManager() {
    return new Na.a_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ArticleActivityInjector)
              h())
          .inject((ArticleActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRegistration();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (registration != null) {
      registration.a();
    }
  }

  @Override
  public a0_2.c_2 r() {
    return Ma.a_2.a(
        this, super.r());
  }
}
