package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

/** Holds a broadcast class name as a string for lookup by name. */
public abstract class BroadcastArchiveNames {

  /**
   * Holds the same string as BroadcastReceiverNames.receiverClassName and is likewise not final.
   */
  public static String archiveClassName = "com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel5";
}
