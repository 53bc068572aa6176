/*
 * a() always returns true, and the class holds no state.
 */
package ma;

/** Hilt's key module of LorderioSettingsViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class E_2 {
    private E_2() {}

    public static boolean a() {
        return true;
    }
}
