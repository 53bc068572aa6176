package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import app.broadcast.CommentVisibility;

/** Receives a comment visibility value. */
public interface BroadcastReceiveInjector2 {

  /**
   * Receives the platform the user picked.
   */
  void onPlatformSelected(CommentVisibility platform);
}
