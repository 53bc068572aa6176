/*
 * a() returns true unconditionally and reads no state.
 */
package Y9;

/** Hilt's key provider of app.purchase2.PurchaseViewModel: the key is always present. */
public final class J_2 {
    private J_2() {}

    public static boolean a() {
        return true;
    }
}
