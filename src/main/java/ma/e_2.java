/*
 * Must equal RefreshViewModel's full class name, including its package.
 */
package ma;

/** Hilt's lazy class key of RefreshViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class e_2 {
    public static final String a = "app.account2.RefreshViewModel";

    private e_2() {}
}
