/*
 * Same string as z_2; both must follow any rename of the view model class.
 */
package R7;

/** Hilt's lazy class key of ResetPasswordViewModel2 in the activity's view model key set: the view model's class name. */
public final class A_2 {
    public static final String a = "app.auth.ResetPasswordViewModel2";

    private A_2() {}
}
