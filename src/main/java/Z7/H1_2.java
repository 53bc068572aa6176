/*
 * a() always returns true; the private constructor forbids instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.FollowerViewModel}: the view model is in the graph. */
public final class H1_2 {
    private H1_2() {}

    public static boolean a() {
        return true;
    }
}
