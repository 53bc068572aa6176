/*
 * Unlike K9.j_2's key, this names the app.userprofile FollowerViewModel, keeping the two apart.
 */
package U7;

/** Map key of {@link app.userprofile.FollowerViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class j_2 {
    public static final String a = "app.userprofile.FollowerViewModel";

    private j_2() {}
}
