/*
 * Same string as the providers-map constant for this view model; the class cannot be instantiated.
 */
package Z7;

/** Map key of {@link app.article3.InstagramAuthViewModel} in the graph's set of view model keys (Hilt's lazy class key name). */
public final class z1_2 {
    public static final String a = "app.article3.InstagramAuthViewModel";

    private z1_2() {}
}
