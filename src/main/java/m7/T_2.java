/*
 * Holds one answer: a() always returns true, and nothing else is kept.
 */
package m7;

/** Hilt's key module entry of {@link com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleViewModel}: the view model is in the graph. */
public final class T_2 {
    private T_2() {}

    public static boolean a() {
        return true;
    }
}
