/*
 * Same feature-package OwnerLorderioViewModel name as its providers-map constant, distinct from
 * app.article3's class of that simple name.
 */
package Z7;

/** Map key of {@link com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLorderioViewModel} in the graph's set of view model keys (Hilt's lazy class key name). */
public final class q2_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLorderioViewModel";

    private q2_2() {}
}
