package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

/** Holds a broadcast class name as a string for lookup by name. */
public abstract class BroadcastReceiverNames {

  /**
   * Not final, so it can be reassigned at run time; a lookup fails if no class with this name
   * exists.
   */
  public static String receiverClassName =
      "com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel5";
}
