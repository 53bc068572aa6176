/*
 * a() returns true unconditionally, and the private constructor forbids creating an instance.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.OwnerLorderioViewModel}: the view model is in the graph. */
public final class E0_2 {
    private E0_2() {}

    public static boolean a() {
        return true;
    }
}
