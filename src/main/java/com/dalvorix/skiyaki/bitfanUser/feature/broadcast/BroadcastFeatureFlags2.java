package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

/** Declares broadcast feature availability. */
public abstract class BroadcastFeatureFlags2 {

  /** Always reports the feature as enabled. */
  public static boolean isEnabled() {
    // Constant result; callers never see the feature as disabled.
    return true;
  }
}
