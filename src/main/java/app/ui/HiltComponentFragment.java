/*
 * Gives a fragment a lazily built FragmentComponentManager, a context wrapper made once from the
 * host context, and one-time injection. Both onAttach overloads wrap the host context first and
 * then call injectIfNeeded, which runs the subclass's inject at most once per instance. getContext
 * and the layout inflater both hand out component-aware contexts. generatedComponent and the
 * default view-model factory read through getComponentManager, so whichever is called first
 * creates the manager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import injection.GeneratedComponentHolder;
import managers.FragmentComponentManager;
import viewmodel.DefaultViewModelFactories;

/**
 * Hilt's generated part of a plain fragment's base: gives the fragment its own component, wraps its context and
 * injects it the first time it is attached, through {@link #inject()} (its injector on the fragment component).
 */
public abstract class HiltComponentFragment extends Fragment implements GeneratedComponentHolder {

  /**
   * Built on first need from the host context and kept for the instance's life. onAttach(Activity)
   * checks each later host activity against the activity found in this wrapper.
   */
  private ContextWrapper componentContext;

  private boolean contextIsLegacy;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Set in onViewCreated and never cleared by this class, so it stays true after the view is
   * destroyed.
   */
  private boolean viewCreated = false;

  /**
   * True once a view of this fragment has been created, so a subclass that keeps its binding can
   * hand back the same root when its view is created again (coming back from the back stack).
   */
  protected boolean isViewCreated() {
    return viewCreated;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewCreated = true;
  }

  /**
   * Wraps the host context only once; later calls keep the first wrapper even if the fragment is
   * attached again.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same first host context as the wrapper and, like it, never recomputed.
      // getContext uses it to decide what to return while detached.
      contextIsLegacy = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a component-aware context so views inflated here can reach
    // fragment-scoped bindings.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked lazy creation: the volatile field plus the lock make sure only one manager is
    // ever built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager. getComponentManager calls it under its
   * lock, at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Hands the fragment to its injector on the fragment component ({@link #generatedComponent()}). */
  protected abstract void inject();

  private void injectIfNeeded() {
    // Injection runs only once per instance.
    if (!injected) {
      // The flag is set before the injection call, so a failure while injecting is not retried on
      // a later attach.
      injected = true;
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and Fragment's own default factory to
    // DefaultViewModelFactories.getFragmentFactory and returns that result.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // While detached this returns null, like a plain fragment, unless the first context seen was
    // legacy.
    if (super.getContext() == null && !contextIsLegacy) {
      return null;
    }
    // Once a host context has been seen, every call returns the same wrapper object and never the
    // raw host context.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    // Example: a fragment attached to activity A, detached, then attached to activity B still
    // holds a wrapper around A. findActivity returns A, so the check below fails.
    super.onAttach(activity);

    // A fragment re-attached to a different activity is rejected.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    // The wrapper has to exist before injection, because the component is resolved through it.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentContext();
    // If both onAttach overloads run during one attach, the injected flag stops the second one
    // from injecting again.
    injectIfNeeded();
  }
}
