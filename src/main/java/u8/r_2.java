/*
 * a() returns true, so StartupViewModel's key is always reported present.
 */
package u8;

/** Hilt's key module of StartupViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class r_2 {
    private r_2() {}

    public static boolean a() {
        return true;
    }
}
