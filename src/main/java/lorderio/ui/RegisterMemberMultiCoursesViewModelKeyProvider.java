/*
 * Exposes an isEnabled flag whose method returns true unconditionally.
 */
package lorderio.ui;

public abstract class RegisterMemberMultiCoursesViewModelKeyProvider {
    public static boolean isEnabled() {
        return true;
    }
}
