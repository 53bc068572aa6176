/*
 * Holds TabViewModel's fully qualified class name as a literal, so a class move or rename will not
 * update it.
 */
package za;

/** Hilt's lazy class key of TabViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class F_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.ui.main.TabViewModel";

    private F_2() {}
}
