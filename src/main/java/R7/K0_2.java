/*
 * Same string as L0_2; a rename of the view model must update both constants.
 */
package R7;

/** Hilt's lazy class key of LoginViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class K0_2 {
    public static final String a = "app.auth.LoginViewModel";

    private K0_2() {}
}
