/*
 * a() always returns true; no state can turn it off.
 */
package K9;

/** Hilt's key provider of app.garreza.GarreZaListBottomSheetViewModel: the key is always present. */
public final class K_2 {
    private K_2() {}

    public static boolean a() {
        return true;
    }
}
