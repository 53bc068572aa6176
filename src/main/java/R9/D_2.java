/*
 * a() always returns true, independent of runtime state.
 */
package R9;

/** Hilt's key provider of app.multiaccount.ui.MultiAccountSettingViewModel: the key is always present. */
public final class D_2 {
    private D_2() {}

    public static boolean a() {
        return true;
    }
}
