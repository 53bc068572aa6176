/*
 * Holds the same class name as y_2, here as the entry in Hilt's set of view model keys.
 */
package ra;

/** Hilt's lazy class key of com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.TwitterWebAuthViewModel in the map of view model keys. */
public final class z_2 {
    private z_2() {}

    public static String a = "com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.TwitterWebAuthViewModel";
}
