/*
 * Reports the feature as supported, since isSupported returns true on every call.
 */
package app.article3;

public abstract class FeatureSupport {
    public static boolean isSupported() {
        return true;
    }
}
