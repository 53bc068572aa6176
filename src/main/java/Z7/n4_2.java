/*
 * a() always returns true; the private constructor forbids instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.FeedViewModel}: the view model is in the graph. */
public final class n4_2 {
    private n4_2() {}

    public static boolean a() {
        return true;
    }
}
