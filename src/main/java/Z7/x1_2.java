/*
 * a() returns true unconditionally; the private constructor forbids creating instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.InstagramAuthViewModel}: the view model is in the graph. */
public final class x1_2 {
    private x1_2() {}

    public static boolean a() {
        return true;
    }
}
