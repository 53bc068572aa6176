/*
 * a() takes no arguments and always returns true, reading no state.
 */
package R7;

/** Hilt's key module of ForgotPasswordViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class m_2 {
    private m_2() {}

    public static boolean a() {
        return true;
    }
}
