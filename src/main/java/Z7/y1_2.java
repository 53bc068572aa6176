/*
 * A string constant with the view model's fully qualified class name, in a class that cannot be
 * instantiated.
 */
package Z7;

/** Map key of {@link app.article3.InstagramAuthViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class y1_2 {
    public static final String a = "app.article3.InstagramAuthViewModel";

    private y1_2() {}
}
