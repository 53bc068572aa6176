/*
 * The same name as o_2's; the two must stay equal.
 */
package ma;

/** Hilt's lazy class key of OwnerDetailViewModel in the activity's view model key set: the view model's class name. */
public final class p_2 {
    public static final String a = "app.account2.OwnerDetailViewModel";

    private p_2() {}
}
