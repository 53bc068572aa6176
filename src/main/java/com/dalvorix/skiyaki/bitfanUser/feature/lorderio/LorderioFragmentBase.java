/*
 * Wraps the fragment's context once and injects the fragment when it attaches. ensureContext
 * builds the wrapper from the superclass context, and getContext and both onAttach overloads go
 * through it. Each onAttach then calls inject(), which passes this fragment to the generated
 * component's RegisterMemberItemListener.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import component.FragmentComponentManager;
import app.dialogs.WebDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import generated.GeneratedComponentHolder;
import lorderio.ui.RegisterMemberItemListener;

/**
 * Base for the unsubscribe survey fragment; wraps its context and injects its dependencies on
 * attach.
 */
public abstract class LorderioFragmentBase extends WebDialogFragment {

  private ContextWrapper wrappedContext;
  /**
   * True when FragmentGetContextFix is disabled for the context; getContext then keeps returning
   * the wrapper even after the superclass context becomes null.
   */
  private boolean contextRequiresWrap;
  /**
   * Lets inject() run only once if both onAttach overloads are called.
   */
  private boolean injected = false;

  /** Creates the context wrapper used by the fragment on first use. */
  private void ensureContext() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextRequiresWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped by FragmentComponentManager for this fragment, not the
    // superclass inflater's own.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // This base does not implement GeneratedComponentHolder itself, so a subclass must, or the
      // call below throws ClassCastException.
      GeneratedComponentHolder componentHolder = UnsafeCasts.unsafeCast(this);
      ((RegisterMemberItemListener) componentHolder.generatedComponent())
          .onItem(UnsafeCasts.<UnsubscribeEnqueteFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only if there is no superclass context and the flag is false; otherwise it
    // returns the existing wrapper or creates one.
    if (super.getContext() == null && !contextRequiresWrap) {
      return null;
    }
    ensureContext();
    return wrappedContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = wrappedContext;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, so a
    // retained fragment cannot keep a stale context.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }
}
