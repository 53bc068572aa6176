/*
 * a() returns true unconditionally and has no side effects.
 */
package R7;

/** Hilt's key module of LoginViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class J0_2 {
    private J0_2() {}

    public static boolean a() {
        return true;
    }
}
