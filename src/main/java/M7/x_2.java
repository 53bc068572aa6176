/*
 * Same string as w_2; both must stay equal to the view model's class name.
 */
package M7;

/** Map key of {@link app.followers.FollowersViewModel} in the graph's set of view model keys (Hilt's lazy class key name). */
public final class x_2 {
    public static final String a = "app.followers.FollowersViewModel";

    private x_2() {}
}
