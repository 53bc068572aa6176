/*
 * Holds the same string as e_2; keep both in step.
 */
package ma;

/** Hilt's lazy class key of RefreshViewModel in the activity's view model key set: the view model's class name. */
public final class f_2 {
    public static final String a = "app.account2.RefreshViewModel";

    private f_2() {}
}
