package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import app.currency.WebSessionCookies;

/**
 * Injects archive dependencies into the archive activity.
 */
public abstract class BroadcastArchiveFieldInjector {

  /** Sets the injected field on the activity. */
  public static void injectArchiveField(BroadcastArchiveActivity instance, WebSessionCookies webSessionCookies) {
    // Overwrites any value already held; a null argument is stored as is.
    instance.appCookie = webSessionCookies;
  }
}
