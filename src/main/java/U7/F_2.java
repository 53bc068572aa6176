/*
 * Holds the same string as G_2; both must match the view model's fully qualified class name.
 */
package U7;

/** Map key of {@link com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class F_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageViewModel";

    private F_2() {}
}
