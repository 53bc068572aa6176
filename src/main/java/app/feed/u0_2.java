/*
 * Its one method, a(), keeps no state and always returns true.
 */
package app.feed;

/** Hilt's key module entry of {@link app.feed.ArticleViewModel}: the view model is in the graph. */
public final class u0_2 {
    private u0_2() {}

    public static boolean a() {
        return true;
    }
}
