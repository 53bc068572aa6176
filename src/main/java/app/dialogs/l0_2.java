/*
 * Exposes WebDialogViewModel's qualified name, read from the class literal when this class loads.
 */
package app.dialogs;

/** Hilt's lazy class key of WebDialogViewModel in the view model map, under the coded name the graph reads. */
public final class l0_2 {
    private l0_2() {}

    public static final String a = WebDialogViewModel.class.getName();
}
