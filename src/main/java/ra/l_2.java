/*
 * Holds InstagramWebAuthViewModel's fully qualified class name as the string key of Hilt's view
 * model map.
 */
package ra;

/** Hilt's lazy class key of com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel in the view model map. */
public final class l_2 {
    private l_2() {}

    public static String a = "com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel";
}
