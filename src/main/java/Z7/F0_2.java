/*
 * A string constant with the view model's fully qualified class name, in a class that cannot be
 * instantiated.
 */
package Z7;

/** Map key of {@link app.article3.OwnerLorderioViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class F0_2 {
    public static final String a = "app.article3.OwnerLorderioViewModel";

    private F0_2() {}
}
