/*
 * Feature check whose isEnabled unconditionally returns true to callers.
 */
package app.groupchat;

public abstract class AlwaysEnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
