/*
 * Holds StartupViewModel's class name as its entry in the activity's key set.
 */
package u8;

/** Hilt's lazy class key of StartupViewModel in the activity's view model key set: the view model's class name. */
public final class t_2 {
    public static final String a = "app.startup.StartupViewModel";

    private t_2() {}
}
