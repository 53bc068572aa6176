/*
 * Same string as P0_2; a rename of the view model must update both constants.
 */
package R7;

/** Hilt's lazy class key of SignUpViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class O0_2 {
    public static final String a = "app.auth.SignUpViewModel";

    private O0_2() {}
}
