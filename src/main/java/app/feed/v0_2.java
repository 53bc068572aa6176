/*
 * A string literal, not derived from the class, so it must change whenever ArticleViewModel is
 * renamed or moved.
 */
package app.feed;

/** Map key of {@link app.feed.ArticleViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class v0_2 {
    public static final String a = "app.feed.ArticleViewModel";

    private v0_2() {}
}
