/*
 * a() returns true unconditionally, so TwitterWebAuthViewModel's key is always reported present to
 * Hilt.
 */
package ra;

/** Hilt's key provider of com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.TwitterWebAuthViewModel: the key is always present. */
public final class x_2 {
    private x_2() {}

    public static boolean a() {
        return true;
    }
}
