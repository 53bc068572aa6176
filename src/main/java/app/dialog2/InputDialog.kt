/*
 * Shows a non-cancelable text-entry dialog with an HTML-formatted body, and hands the entered text
 * to okEvent only when it is non-empty. The view is inflated once in init and reused by the button
 * handlers. Callers must call show() to display it.
 */
package app.dialog2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.article3.LayoutIds
import app.article3.ResourceIds
import app.common.res.StringRes
import app.common.res.StyleRes

class InputDialog(
    context: Context,
    okEvent: (inputText: String) -> Unit
) {

    private val dialog: Dialog

    init {
        val dialogView = LayoutInflater.from(context).inflate(LayoutIds.w, null)
        // The body resource is parsed as HTML in legacy mode, so markup in the string renders as
        // styled text.
        val dialogTxtBody = dialogView.findViewById<TextView>(ResourceIds.L0)!!
        val body = context.getString(StringRes.C2)
        dialogTxtBody.text = HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY)
        dialog = AlertDialog.Builder(context, StyleRes.a)
            .setTitle(context.getString(StringRes.D2))
            .setPositiveButton(context.getString(StringRes.Q0)) { dialog, which ->
                if (dialogView.findViewById<EditText>(ResourceIds.w0)!!.text.toString().isNotEmpty()) {
                    // The EditText is read at click time, so okEvent gets the current text; an
                    // empty field closes the dialog without a callback, while whitespace counts as
                    // input.
                    okEvent.invoke(dialogView.findViewById<EditText>(ResourceIds.w0)!!.text.toString())
                }
            }.setNegativeButton(context.getString(StringRes.F)) { dialogInterface, i ->
                { }
            }.setView(dialogView)
            .setCancelable(false)
            .create()
    }

    fun show() {
        dialog.show()
    }

}
