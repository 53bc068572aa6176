/*
 * Must equal the view model's fully qualified class name exactly.
 */
package Y9;

/** Hilt's lazy class key of app.purchase2.PurchaseViewModel in the map of view model keys. */
public final class L_2 {
    private L_2() {}

    public static String a = "app.purchase2.PurchaseViewModel";
}
