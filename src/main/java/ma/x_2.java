/*
 * Must equal FeedOwnerViewModel's full class name, so a rename or move changes it too.
 */
package ma;

/** Hilt's lazy class key of FeedOwnerViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class x_2 {
    public static final String a = "app.account2.FeedOwnerViewModel";

    private x_2() {}
}
