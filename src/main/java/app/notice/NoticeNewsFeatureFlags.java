/*
 * isEnabled returns the constant true and reads no settings.
 */
package app.notice;

public abstract class NoticeNewsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
