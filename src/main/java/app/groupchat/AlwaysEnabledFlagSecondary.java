/*
 * Availability check returning a constant true, so callers never see false.
 */
package app.groupchat;

public abstract class AlwaysEnabledFlagSecondary {
    public static boolean isAvailable() {
        return true;
    }
}
