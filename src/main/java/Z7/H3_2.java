/*
 * Its only method returns true every time, and the private constructor blocks instantiation.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.OwnerSnsLinksViewModel}: the view model is in the graph. */
public final class H3_2 {
    private H3_2() {}

    public static boolean a() {
        return true;
    }
}
