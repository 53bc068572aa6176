/*
 * Same string as F_2's; both must change when the view model moves.
 */
package ma;

/** Hilt's lazy class key of LorderioSettingsViewModel in the activity's view model key set: the view model's class name. */
public final class G_2 {
    public static final String a = "app.account2.LorderioSettingsViewModel";

    private G_2() {}
}
