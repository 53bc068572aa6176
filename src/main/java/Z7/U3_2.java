/*
 * A constant with the fully qualified name of the feature package's SnsVideoViewModel; the class
 * cannot be instantiated.
 */
package Z7;

/** Map key of {@link com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsVideoViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class U3_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsVideoViewModel";

    private U3_2() {}
}
