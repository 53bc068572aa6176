/*
 * Holds the same literal class name as F_2; both strings have to match the class's real name and
 * each other.
 */
package za;

/** Hilt's lazy class key of TabViewModel in the activity's view model key set: the view model's class name. */
public final class G_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.ui.main.TabViewModel";

    private G_2() {}
}
