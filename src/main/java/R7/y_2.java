/*
 * a() returns true unconditionally and reads no state at all.
 */
package R7;

/** Hilt's key module of ResetPasswordViewModel2: a() marks it as a Hilt view model in the activity's key set. */
public final class y_2 {
    private y_2() {}

    public static boolean a() {
        return true;
    }
}
