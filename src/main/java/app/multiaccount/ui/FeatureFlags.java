/*
 * isEnabled returns true without any condition, so the feature is always on.
 */
package app.multiaccount.ui;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
