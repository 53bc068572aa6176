/*
 * a() always returns true; this is the feature package's OwnerLorderioViewModel, not
 * app.article3's.
 */
package Z7;

/** Hilt's key module entry of {@link com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLorderioViewModel}: the view model is in the graph. */
public final class o2_2 {
    private o2_2() {}

    public static boolean a() {
        return true;
    }
}
