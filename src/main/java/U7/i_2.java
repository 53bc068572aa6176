/*
 * a() always returns true and reads nothing.
 */
package U7;

/** Hilt's key module entry of {@link app.userprofile.FollowerViewModel}: the view model is in the graph. */
public final class i_2 {
    private i_2() {}

    public static boolean a() {
        return true;
    }
}
