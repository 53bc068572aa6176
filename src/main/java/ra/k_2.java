/*
 * a() returns true unconditionally, so InstagramWebAuthViewModel's key is always reported present
 * to Hilt.
 */
package ra;

/** Hilt's key provider of com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel: the key is always present. */
public final class k_2 {
    private k_2() {}

    public static boolean a() {
        return true;
    }
}
