/*
 * a() always returns true, and the class holds no state.
 */
package ma;

/** Hilt's key module of OwnerDetailViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class n_2 {
    private n_2() {}

    public static boolean a() {
        return true;
    }
}
