/*
 * Must equal LorderioSettingsViewModel's full class name, so rename or move them together.
 */
package ma;

/** Hilt's lazy class key of LorderioSettingsViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class F_2 {
    public static final String a = "app.account2.LorderioSettingsViewModel";

    private F_2() {}
}
