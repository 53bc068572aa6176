/*
 * Offers one static check, isEnabled, which always returns true.
 */
package app.login;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
