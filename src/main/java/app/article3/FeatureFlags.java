/*
 * Reports the feature as enabled, since isEnabled returns true on every call.
 */
package app.article3;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
