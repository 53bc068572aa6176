/*
 * Exposes an isEnabled flag whose method returns true unconditionally.
 */
package lorderio.ui;

public abstract class UnsubscribeMemberViewModelKeyProvider {
    public static boolean isEnabled() {
        return true;
    }
}
