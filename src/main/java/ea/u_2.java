/*
 * Static-only holder; its key string sits in a public, non-final static field.
 */
package ea;

/** Hilt's lazy class key of violation.ViolationViewModel in the view model map. */
public final class u_2 {
    private u_2() {}

    public static String a = "violation.ViolationViewModel";
}
