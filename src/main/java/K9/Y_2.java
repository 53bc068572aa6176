/*
 * a() always returns true; no input or state affects it.
 */
package K9;

/** Hilt's key provider of app.garreza.TipRankingViewModel: the key is always present. */
public final class Y_2 {
    private Y_2() {}

    public static boolean a() {
        return true;
    }
}
