/*
 * Holds the same string as q_2; both keys must change together on a rename.
 */
package P7;

/** Hilt's lazy class key of CreateUserViewModel in the activity's view model key set: the view model's class name. */
public final class r_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserViewModel";

    private r_2() {}
}
