/*
 * a() takes no arguments and always returns true, reading no state.
 */
package U7;

/** Hilt's key module entry of {@link com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageViewModel}: the view model is in the graph. */
public final class E_2 {
    private E_2() {}

    public static boolean a() {
        return true;
    }
}
