/*
 * a() always returns true, and the private constructor forbids creating instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.OwnerArticleViewModel}: the view model is in the graph. */
public final class U0_2 {
    private U0_2() {}

    public static boolean a() {
        return true;
    }
}
