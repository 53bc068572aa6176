/*
 * The same literal as v0_2; both must stay equal to ArticleViewModel's qualified name.
 */
package app.feed;

/** Map key of {@link app.feed.ArticleViewModel} in the graph's set of view model keys (Hilt's lazy class key name). */
public final class w0_2 {
    public static final String a = "app.feed.ArticleViewModel";

    private w0_2() {}
}
