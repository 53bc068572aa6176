/*
 * Exposes WebDialogViewModel's fully qualified class name as the string constant a. It is read
 * from the class at load time, so it follows the class if it is renamed.
 */
package wa;

import app.dialogs.WebDialogViewModel;

/** Hilt's lazy class key of WebDialogViewModel in the key set, under the coded name the graph reads. */
public final class m0_2 {
    private m0_2() {}

    public static final String a = WebDialogViewModel.class.getName();
}
