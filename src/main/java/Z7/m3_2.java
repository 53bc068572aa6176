/*
 * A string constant with the view model's fully qualified class name, in a class that cannot be
 * instantiated.
 */
package Z7;

/** Map key of {@link app.article3.ArticleListViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class m3_2 {
    public static final String a = "app.article3.ArticleListViewModel";

    private m3_2() {}
}
