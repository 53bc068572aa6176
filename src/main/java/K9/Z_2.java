/*
 * Same string as a0_2; both must follow a rename of the view model class.
 */
package K9;

/** Hilt's lazy class key of app.garreza.TipRankingViewModel in the view model map. */
public final class Z_2 {
    private Z_2() {}

    public static String a = "app.garreza.TipRankingViewModel";
}
