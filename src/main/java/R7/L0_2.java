/*
 * Must equal the view model's fully qualified class name exactly.
 */
package R7;

/** Hilt's lazy class key of LoginViewModel in the activity's view model key set: the view model's class name. */
public final class L0_2 {
    public static final String a = "app.auth.LoginViewModel";

    private L0_2() {}
}
