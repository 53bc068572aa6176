/*
 * a() always returns true and reads no state.
 */
package M7;

/** Hilt's key module entry of {@link app.followers.FollowersViewModel}: the view model is in the graph. */
public final class v_2 {
    private v_2() {}

    public static boolean a() {
        return true;
    }
}
