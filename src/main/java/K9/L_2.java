/*
 * Same class-name string as M_2; a rename of the view model must update both fields.
 */
package K9;

/** Hilt's lazy class key of app.garreza.GarreZaListBottomSheetViewModel in the assisted view model factory map. */
public final class L_2 {
    private L_2() {}

    public static String a = "app.garreza.GarreZaListBottomSheetViewModel";
}
