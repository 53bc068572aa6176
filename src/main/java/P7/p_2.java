/*
 * a() has no inputs and always returns true.
 */
package P7;

/** Hilt's key module of CreateUserViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class p_2 {
    private p_2() {}

    public static boolean a() {
        return true;
    }
}
