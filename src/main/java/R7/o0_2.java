/*
 * Differs from A_2's value, which ends in 2, so the two view models get separate keys.
 */
package R7;

/** Hilt's lazy class key of ResetPasswordViewModel in the activity's view model key set: the view model's class name. */
public final class o0_2 {
    public static final String a = "app.auth.ResetPasswordViewModel";

    private o0_2() {}
}
