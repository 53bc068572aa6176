/*
 * a() returns true unconditionally; the view model named is the ownerfanclub feature package's
 * SnsVideoViewModel.
 */
package Z7;

/** Hilt's key module entry of {@link com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsVideoViewModel}: the view model is in the graph. */
public final class T3_2 {
    private T3_2() {}

    public static boolean a() {
        return true;
    }
}
