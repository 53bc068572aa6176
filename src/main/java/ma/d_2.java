/*
 * a() always returns true, and nothing else is kept here.
 */
package ma;

/** Hilt's key module of RefreshViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class d_2 {
    private d_2() {}

    public static boolean a() {
        return true;
    }
}
