/*
 * Same string as the providers-map constant for this view model; not instantiable.
 */
package Z7;

/** Map key of {@link app.article3.FeedViewModel} in the graph's set of view model keys (Hilt's lazy class key name). */
public final class p4_2 {
    public static final String a = "app.article3.FeedViewModel";

    private p4_2() {}
}
