/*
 * a() always returns true; the private constructor forbids instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.ArticleListViewModel}: the view model is in the graph. */
public final class l3_2 {
    private l3_2() {}

    public static boolean a() {
        return true;
    }
}
