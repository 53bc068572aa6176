/*
 * Must equal MultiAccountSettingViewModel's fully qualified class name, the same string as F_2.
 */
package R9;

/** Hilt's lazy class key of app.multiaccount.ui.MultiAccountSettingViewModel in the view model map. */
public final class E_2 {
    private E_2() {}

    public static String a = "app.multiaccount.ui.MultiAccountSettingViewModel";
}
