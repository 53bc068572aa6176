/*
 * Names the ownerfanclub feature package's OwnerLorderioViewModel, a different class from
 * app.article3's view model with the same simple name.
 */
package Z7;

/** Map key of {@link com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLorderioViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class p2_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLorderioViewModel";

    private p2_2() {}
}
