/*
 * Wraps a non-cancelable AlertDialog with a fixed title, an inflated content view and one positive
 * button that runs okEvent.
 */
package app.dialog2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.article3.LayoutIds
import app.common.res.StringRes
import app.common.res.StyleRes

class SimpleDialog(context: Context, okEvent: () -> Unit = {}) {

    private val dialog: Dialog

    init {
        val builder: AlertDialog.Builder
        val contentView = LayoutInflater.from(context).inflate(LayoutIds.h, null)
        // With setCancelable(false), back presses and outside touches do not dismiss it, so the
        // single button is the only way to close it.
        builder = AlertDialog.Builder(context, StyleRes.a)
            .setTitle(context.getString(StringRes.c0))
            .setPositiveButton(context.getString(StringRes.Q0)){ dialog, which -> okEvent.invoke() }
            .setView(contentView)
            .setCancelable(false)
        // The dialog is built once here; each show() call reuses the same instance.
        dialog = builder.create()
    }

    fun show() {
        dialog.show()
    }

}
