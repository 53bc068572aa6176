/*
 * Same layout as ea.u_2: one public, non-final static string holding the same text.
 */
package ea;

/** Hilt's lazy class key of violation.ViolationViewModel in the map of view model keys. */
public final class v_2 {
    private v_2() {}

    public static String a = "violation.ViolationViewModel";
}
