/*
 * Same string as j_2; both must follow a rename of this view model.
 */
package K9;

/** Hilt's lazy class key of app.garreza.FollowerViewModel in the map of view model keys. */
public final class k_2 {
    private k_2() {}

    public static String a = "app.garreza.FollowerViewModel";
}
