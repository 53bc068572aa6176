/*
 * a() always returns true; the private constructor forbids instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.ArticleEditViewModel}: the view model is in the graph. */
public final class s_2 {
    private s_2() {}

    public static boolean a() {
        return true;
    }
}
