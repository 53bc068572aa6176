/*
 * Offers a single static check that always returns true and holds no state.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.TipViewModel}: the view model is in the graph. */
public final class A4_2 {
    private A4_2() {}

    public static boolean a() {
        return true;
    }
}
