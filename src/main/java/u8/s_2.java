/*
 * Holds StartupViewModel's class name as its key in Hilt's view model map.
 */
package u8;

/** Hilt's lazy class key of StartupViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class s_2 {
    public static final String a = "app.startup.StartupViewModel";

    private s_2() {}
}
