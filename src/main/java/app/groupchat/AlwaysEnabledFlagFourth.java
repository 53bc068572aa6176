/*
 * Support check that returns a constant true and has no disabled path.
 */
package app.groupchat;

public abstract class AlwaysEnabledFlagFourth {
    public static boolean isSupported() {
        return true;
    }
}
