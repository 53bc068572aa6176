package app.libraryversion;

import runtime.RuntimeVersion;

/**
 * Returns the runtime version string, or null when its class cannot be loaded.
 */
public abstract class VersionInfoProvider {

  /**
   * Returns null instead of failing when the runtime version class is absent, so callers must
   * handle null.
   */
  public static String getVersionString() {
    try {
      return RuntimeVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ignored) {
      return null;
    }
  }

}
