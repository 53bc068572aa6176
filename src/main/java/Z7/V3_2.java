/*
 * Holds the same feature-package SnsVideoViewModel name as the providers-map constant; the class
 * cannot be instantiated.
 */
package Z7;

/** Map key of {@link com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsVideoViewModel} in the graph's set of view model keys (Hilt's lazy class key name). */
public final class V3_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsVideoViewModel";

    private V3_2() {}
}
