/*
 * Must equal the view model's fully qualified class name, character for character.
 */
package K9;

/** Hilt's lazy class key of app.garreza.GarreZaListBottomSheetViewModel in the map of view model keys. */
public final class M_2 {
    private M_2() {}

    public static String a = "app.garreza.GarreZaListBottomSheetViewModel";
}
