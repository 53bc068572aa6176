/*
 * A string constant holding the view model's fully qualified class name; the class cannot be
 * instantiated.
 */
package Z7;

/** Map key of {@link app.article3.TipViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class B4_2 {
    public static final String a = "app.article3.TipViewModel";

    private B4_2() {}
}
