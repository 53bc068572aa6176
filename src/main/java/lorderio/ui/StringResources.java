/*
 * Maps each lorderio dialog's text to an app string id under a one-letter field, so dialogs read
 * StringResources.e and its siblings instead of the app's R. The ids carry no text. Each dialog
 * resolves and formats its own string, so a string's placeholders must match what that dialog
 * passes.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * The strings that the lorderio dialogs (app.ui.dialog) read under their short names; each field is
 * the app's R field.
 */
public final class StringResources {
    private StringResources() {
    }

    /** NameDateDialog's message: a course's name and its closing date. */
    public static final int e = R.string.course_close_notice_message;
    /** ProductConfirmDialog's message: the product's name. */
    public static final int i = R.string.product_confirm_message;
    /** SimpleConfirmDialog's title. */
    public static final int w = R.string.course_change_confirm_title;
    /** SimpleConfirmDialog's message. */
    public static final int x = R.string.course_change_confirm_message;
    /** ServiceDetailDialog's rate of an action that gives no points. */
    public static final int m = R.string.service_action_no_rate;
    /** app.ui.dialog.OkDialog's fixed message. */
    public static final int F = R.string.common_ok_dialog_message;
    /** app.ui.dialog.AppNameDialog's message (its title is the app's name). */
    public static final int n = R.string.common_app_name_dialog_message;
}
