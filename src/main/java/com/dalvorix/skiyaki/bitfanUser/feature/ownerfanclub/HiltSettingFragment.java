/*
 * Injects FollowListFragment2 by casting generatedComponent() to FollowListFragment2Injector, and
 * gives subclasses small helpers: a Toast for the list's messages and a check on whether a view
 * was already created.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import android.widget.Toast;

import app.ui.HiltComponentFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of {@link FollowListFragment2} (the owner's follower and paid member lists): the plumbing of
 * {@link HiltComponentFragment}, injecting the fragment through the fragment component's
 * {@link FollowListFragment2Injector}.
 */
public abstract class HiltSettingFragment extends HiltComponentFragment {

  /**
   * True once a view of this fragment has been created, so a subclass that keeps its binding can
   * hand back the same root when its view is created again (coming back from the back stack).
   */
  protected boolean showDefaultBottomNavTitle() {
    return isViewCreated();
  }

  /** The list was shown or hidden in its tab. */
  public void onVisibilityChanged(boolean isVisible) {
  }

  /** Shows a short message (an error of the list's load). */
  protected void displayMessage(String message) {
    // Null and empty strings show nothing; requireContext() throws IllegalStateException if the
    // fragment is not attached when a message arrives.
    if (message != null && !message.isEmpty()) {
      Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Uses generatedComponent() rather than h(); the cast throws ClassCastException if the component
   * does not implement FollowListFragment2Injector.
   */
  @Override
  protected void inject() {
    ((FollowListFragment2Injector) generatedComponent())
        .injectFollowListFragment2((FollowListFragment2) UnsafeCasts.unsafeCast(this));
  }
}
