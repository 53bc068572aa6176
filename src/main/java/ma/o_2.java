/*
 * Must match OwnerDetailViewModel's full class name, so moving the class means editing this.
 */
package ma;

/** Hilt's lazy class key of OwnerDetailViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class o_2 {
    public static final String a = "app.account2.OwnerDetailViewModel";

    private o_2() {}
}
