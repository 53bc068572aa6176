package app.settings;

/**
 * Reports a feature as enabled: isEnabled returns true unconditionally.
 */
public abstract class FeatureToggles {
    public static boolean isEnabled() { return true; }
}
