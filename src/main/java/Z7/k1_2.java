/*
 * a() returns true unconditionally, and the private constructor forbids creating instances.
 */
package Z7;

/** Hilt's key module entry of {@link app.article3.ChannelSettingViewModel}: the view model is in the graph. */
public final class k1_2 {
    private k1_2() {}

    public static boolean a() {
        return true;
    }
}
