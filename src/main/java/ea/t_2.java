/*
 * Static-only holder; a() takes nothing and returns true on every call.
 */
package ea;

/** Hilt's key provider of violation.ViolationViewModel: the key is always present. */
public final class t_2 {
    private t_2() {}

    public static boolean a() {
        return true;
    }
}
