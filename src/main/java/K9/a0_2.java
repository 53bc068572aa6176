/*
 * Must equal the view model's fully qualified class name exactly.
 */
package K9;

/** Hilt's lazy class key of app.garreza.TipRankingViewModel in the map of view model keys. */
public final class a0_2 {
    private a0_2() {}

    public static String a = "app.garreza.TipRankingViewModel";
}
