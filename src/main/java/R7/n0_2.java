/*
 * Same string as o0_2; both must follow any rename of the view model class.
 */
package R7;

/** Hilt's lazy class key of ResetPasswordViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class n0_2 {
    public static final String a = "app.auth.ResetPasswordViewModel";

    private n0_2() {}
}
