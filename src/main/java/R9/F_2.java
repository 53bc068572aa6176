/*
 * Same string as E_2; moving the view model class means updating both fields.
 */
package R9;

/** Hilt's lazy class key of app.multiaccount.ui.MultiAccountSettingViewModel in the map of view model keys. */
public final class F_2 {
    private F_2() {}

    public static String a = "app.multiaccount.ui.MultiAccountSettingViewModel";
}
