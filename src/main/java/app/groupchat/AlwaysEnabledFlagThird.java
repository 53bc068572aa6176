/*
 * Activity check returning a constant true regardless of any state.
 */
package app.groupchat;

public abstract class AlwaysEnabledFlagThird {
    public static boolean isActive() {
        return true;
    }
}
