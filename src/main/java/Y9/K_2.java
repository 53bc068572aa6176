/*
 * Same string as L_2; both follow the view model's fully qualified class name.
 */
package Y9;

/** Hilt's lazy class key of the purchase (tip) view model app.purchase2.PurchaseViewModel in the view model map. */
public final class K_2 {
    private K_2() {}

    public static String a = "app.purchase2.PurchaseViewModel";
}
