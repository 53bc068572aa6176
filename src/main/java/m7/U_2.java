/*
 * The key is the view model's full class name, so moving or renaming that class means changing it
 * here.
 */
package m7;

/** Map key of {@link com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class U_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleViewModel";

    private U_2() {}
}
