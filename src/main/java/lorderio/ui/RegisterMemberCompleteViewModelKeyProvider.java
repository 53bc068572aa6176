/*
 * Exposes an isEnabled flag whose method returns true unconditionally.
 */
package lorderio.ui;

public abstract class RegisterMemberCompleteViewModelKeyProvider {
    public static boolean isEnabled() {
        return true;
    }
}
