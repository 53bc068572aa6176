/*
 * Differs from n0_2's value only by the trailing 2, which keeps the two view models' keys apart.
 */
package R7;

/** Hilt's lazy class key of ResetPasswordViewModel2 in the view model map (ViewModelComponent): the view model's class name. */
public final class z_2 {
    public static final String a = "app.auth.ResetPasswordViewModel2";

    private z_2() {}
}
