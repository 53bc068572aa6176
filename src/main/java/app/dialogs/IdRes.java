/*
 * Re-exports the app's progress-message and time-picker view ids as constants of a class that
 * cannot be instantiated.
 */
package app.dialogs;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View ids in the layouts of the dialogs in this package. */
public final class IdRes {
    private IdRes() {
    }

    public static final int progress_message = R.id.progress_message;
    public static final int time_picker = R.id.time_picker;
}
