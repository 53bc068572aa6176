/*
 * A plain string copy of the class name, so a rename must update it too.
 */
package M7;

/** Map key of {@link app.followers.FollowersViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class w_2 {
    public static final String a = "app.followers.FollowersViewModel";

    private w_2() {}
}
