/*
 * a() returns true unconditionally; the entry never depends on runtime state.
 */
package R7;

/** Hilt's key module of ResetPasswordViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class m0_2 {
    private m0_2() {}

    public static boolean a() {
        return true;
    }
}
