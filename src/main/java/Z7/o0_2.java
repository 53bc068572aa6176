/*
 * a() returns true unconditionally; the private constructor forbids creating instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.OwnerLorderioEditViewModel}: the view model is in the graph. */
public final class o0_2 {
    private o0_2() {}

    public static boolean a() {
        return true;
    }
}
