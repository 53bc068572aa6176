/*
 * Wraps the fragment's context in a component-aware ContextWrapper and injects the fragment into
 * its Hilt component. Both y0 and z0 build the wrapper and then call injectIfNeeded, whose flag
 * turns the second call into a no-op. w() returns the wrapper, and L0 clones the inflater so that
 * views inflate against the context from f_2.c. The component manager is created lazily with
 * double-checked locking, and h() forwards to it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article;

import Na.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import app.feed.ArticleFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ArticleFragment}: wraps the fragment context with the component and injects
 * the fragment when it is attached.
 */
public abstract class ArticleComponentFragment extends app.ui.BaseFragment
    implements Qa.c_2 {

  private ContextWrapper componentContext;
  private volatile f_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * Read from FragmentGetContextFix only when the wrapper is first built; until then it stays
   * false.
   */
  private boolean contextFixDisabled;
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          f_2.b(super.w(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w());
    }
  }

  @Override
  public LayoutInflater L0(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.L0(savedInstanceState);
    return layoutInflater.cloneInContext(
        f_2.c(layoutInflater, this));
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  public a0_2.c_2 r() {
    return Ma.a_2.b(
        this, super.r());
  }

  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public Context w() {
    // Before any wrapper exists a null super.w() yields null. Example: if the wrapper was built
    // with the fix disabled and super.w() later turns null, the guard is skipped and the earlier
    // wrapper is returned; with the fix enabled the call returns null.
    if (super.w() == null && !contextFixDisabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ArticleFragmentInjector)
              h())
          .inject((ArticleFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);
    // Passes when no wrapper exists yet, or when f_2.d of the wrapper is this exact activity by
    // identity; any other activity fails the check with the message below.
    Preconditions.checkState(
        componentContext == null
                || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void z0(Context context) {
    super.z0(context);
    ensureComponentContext();
    injectIfNeeded();
  }
}
