/*
 * Shows a titled single-choice list with positive and negative buttons; every tap updates
 * selectedIndex, and only the positive button reports it to okEvent, while the negative button
 * runs nothing extra. The companion handlers receive the dialog instance explicitly.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.common.res.StringRes
import app.common.res.StyleRes

open class SingleChoiceDialog(context: Context, title: String, items: List<String>, initialIndex: Int, okEvent: (Int) -> Unit) {

    /**
     * Kept in step with the checked row so the positive button can report it.
     */
    private var selectedIndex: Int

    private val dialog: AlertDialog

    init {

        // With three items, initialIndex 5 or -1 becomes 0; an empty list also gives 0.
        val count = items.count()
        // Fall back to the first item when the initial index is out of range
        selectedIndex = if (initialIndex < 0 || initialIndex >= count) 0 else initialIndex
        dialog = AlertDialog.Builder(context, StyleRes.alert_dialog_theme)
                .setTitle(title)
                .setSingleChoiceItems(items.toTypedArray(), selectedIndex) { di, i ->
                    onItemSelected(this, di, i)
                }.setPositiveButton(context.getString(StringRes.positive_button)) { di, i ->
                    onPositiveClick(okEvent, this, di, i)
                }.setNegativeButton(context.getString(StringRes.negative_button)) { di, i ->
                    onNegativeClick(di, i)
                }.create()
    }

    fun show() {
        dialog.show()
    }

    companion object {

        private fun onItemSelected(choiceDialog: SingleChoiceDialog, di: DialogInterface, i: Int) {
            choiceDialog.selectedIndex = i
        }

        private fun onPositiveClick(okEvent: (Int) -> Unit, choiceDialog: SingleChoiceDialog, di: DialogInterface, i: Int) {
            // The click argument i is the button's id, not a row, so the tracked index is reported
            // instead.
            okEvent(choiceDialog.selectedIndex)
        }

        private fun onNegativeClick(di: DialogInterface, i: Int) {}
    }
}
