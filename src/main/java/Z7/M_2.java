/*
 * A string constant with the view model's fully qualified name; the class cannot be instantiated.
 */
package Z7;

/** Map key of {@link app.article3.ArticleViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class M_2 {
    public static final String a = "app.article3.ArticleViewModel";

    private M_2() {}
}
