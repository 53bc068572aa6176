/*
 * Holds the same string as x_2; keep the two equal.
 */
package ma;

/** Hilt's lazy class key of FeedOwnerViewModel in the activity's view model key set: the view model's class name. */
public final class y_2 {
    public static final String a = "app.account2.FeedOwnerViewModel";

    private y_2() {}
}
