package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import app.broadcast.CommentVisibility;

/** Receives a comment visibility value. */
public interface BroadcastReceiveInjector2 {

  /**
   * Receives the CommentVisibility instance to be filled.
   */
  void inject(CommentVisibility commentView);
}
