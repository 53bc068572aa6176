/*
 * Re-exports the progress and time-picker dialog layouts from the app's R class as constants of a
 * class that cannot be instantiated.
 */
package app.dialogs;

import com.dalvorix.skiyaki.bitfanUser.R;

/** Layouts of the dialogs in this package. */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int dialog_time_picker = R.layout.dialog_time_picker;
}
