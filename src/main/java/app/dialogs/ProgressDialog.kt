/*
 * Wraps a non-cancelable AlertDialog that shows an inflated progress layout with a message; the
 * dialog is built in init, then the caller pairs show() with dismiss() to open and close it.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.res.StringRes
import app.common.res.StyleRes

class ProgressDialog(context: Context, message: String) {

    private val message: String
    private val dialog: AlertDialog

    init {
        this.message = message
        val view = View.inflate(context, LayoutRes.dialog_progress, null)
        // The non-null assertion throws at construction if the layout has no view with this id.
        val messageView = view.findViewById<TextView>(IdRes.progress_message)!!
        // An empty message falls back to the default text
        messageView.text = if (message.isEmpty()) context.getString(StringRes.progress_default_message) else message
        // With setCancelable(false) neither the back key nor an outside touch cancels the dialog,
        // so only dismiss() closes it.
        dialog = AlertDialog.Builder(context, StyleRes.progress_dialog_theme).setView(view).setCancelable(false).create()
    }


    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }
}
