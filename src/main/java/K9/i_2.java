/*
 * a() always returns true and depends on nothing.
 */
package K9;

/** Hilt's key provider of app.garreza.FollowerViewModel: the key is always present. */
public final class i_2 {
    private i_2() {}

    public static boolean a() {
        return true;
    }
}
