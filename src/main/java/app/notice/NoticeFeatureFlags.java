/*
 * isEnabled returns the constant true and has no other behavior.
 */
package app.notice;

public abstract class NoticeFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
