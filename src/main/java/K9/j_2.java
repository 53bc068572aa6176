/*
 * Names app.garreza's FollowerViewModel, which is a different class from the app.userprofile one
 * in U7's keys.
 */
package K9;

/** Hilt's lazy class key of app.garreza.FollowerViewModel in the view model map. */
public final class j_2 {
    private j_2() {}

    public static String a = "app.garreza.FollowerViewModel";
}
