/*
 * Same string as j_2; both must follow a move of the view model class.
 */
package U7;

/** Map key of {@link app.userprofile.FollowerViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class k_2 {
    public static final String a = "app.userprofile.FollowerViewModel";

    private k_2() {}
}
