/*
 * a() always returns true; the private constructor forbids instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.ArticleViewModel}: the view model is in the graph. */
public final class L_2 {
    private L_2() {}

    public static boolean a() {
        return true;
    }
}
