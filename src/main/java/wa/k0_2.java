/*
 * Provides one static flag, a(), which takes no input and always returns true.
 */
package wa;

/** Hilt's key provider of WebDialogViewModel under the coded name the graph calls: a() marks it a Hilt view model. */
public final class k0_2 {
    private k0_2() {}

    public static boolean a() {
        return true;
    }
}
