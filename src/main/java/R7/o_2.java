/*
 * Must equal the view model's fully qualified class name exactly, since the key is a string.
 */
package R7;

/** Hilt's lazy class key of ForgotPasswordViewModel in the activity's view model key set: the view model's class name. */
public final class o_2 {
    public static final String a = "app.auth.ForgotPasswordViewModel";

    private o_2() {}
}
