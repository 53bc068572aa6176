/*
 * Same string as U_2's key; the two must stay equal to the view model's full class name.
 */
package m7;

/** Map key of {@link com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleViewModel} in the graph's set of view model keys (Hilt's lazy class key name). */
public final class V_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleViewModel";

    private V_2() {}
}
