/*
 * Same string as o_2; both must follow any rename of the view model class.
 */
package R7;

/** Hilt's lazy class key of ForgotPasswordViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class n_2 {
    public static final String a = "app.auth.ForgotPasswordViewModel";

    private n_2() {}
}
