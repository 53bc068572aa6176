/*
 * Wraps a DatePickerDialog that takes and reports 1-based months, while the platform picker counts
 * from 0: month 3 is shown as index 2, and picking it calls okEvent with 3 again. Nothing appears
 * until show is called.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import app.common.res.StyleRes

/**
 * 日付登録時に利用する入力ダイアログ
 */
class DateDialog(
    context: Context,
    title: String,
    year: Int,
    month: Int,
    day: Int,
    autoClick: Boolean = false,
    cancelEvent: () -> Unit = {},
    okEvent: (year: Int, month: Int, day: Int) -> Unit
) {

    /**
     * 実体となるダイアログ
     */
    private val dialog: Dialog =
        DatePickerDialog(context, StyleRes.datePickerDialogTheme,
            { _, y, mo, d -> okEvent(y, mo + 1, d) }, year, month - 1, day)

    init {
        dialog.setTitle(title)
        // Runs only when the dialog is cancelled, not when a date is confirmed.
        dialog.setOnCancelListener {
            cancelEvent()
        }

        // picker初期表示時点でタッチイベントを強制的に発火させる
        if (autoClick) {
            (dialog as DatePickerDialog).datePicker.touchables[0].performClick()
        }
    }

    /**
     * ダイアログを表示
     */
    fun show() {
        dialog.show()
    }
}
