package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

/** Injects dependencies into the archive activity. */
public interface BroadcastArchiveInjector2 {

  /**
   * Receives the archive activity whose fields are to be filled.
   */
  void inject(BroadcastArchiveActivity archiveActivity);
}
