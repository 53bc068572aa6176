/*
 * a() always returns true, and the private constructor forbids creating instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.OwnerLorderioViewModel2}: the view model is in the graph. */
public final class W2_2 {
    private W2_2() {}

    public static boolean a() {
        return true;
    }
}
