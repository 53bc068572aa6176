/*
 * a() always returns true, reading no state or arguments.
 */
package U7;

/** Hilt's key module entry of {@link app.userprofile.UserProfileViewModel}: the view model is in the graph. */
public final class Z_2 {
    private Z_2() {}

    public static boolean a() {
        return true;
    }
}
