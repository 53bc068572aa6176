/*
 * Exposes an isEnabled flag whose method returns true unconditionally.
 */
package lorderio.ui;

public abstract class MemberInfoViewModelKeyProvider {
    public static boolean isEnabled() {
        return true;
    }
}
