/*
 * Shows a titled 24-hour time picker seeded with the given hour and minute; the positive button
 * reads the picker's hour and minute at click time into okEvent, and the negative button runs
 * nothing extra.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TimePicker
import app.common.res.StringRes
import app.common.res.StyleRes

class TimePickerDialog(context: Context, title: String, hour: Int, minute: Int, okEvent: (Int, Int) -> Unit) {

    private val dialog: AlertDialog

    init {

        val view = LayoutInflater.from(context).inflate(LayoutRes.dialog_time_picker, null)
        // The non-null assertion throws at construction if the layout has no time picker with this
        // id.
        val picker = view.findViewById<TimePicker>(IdRes.time_picker)!!
        // The hour is in 24-hour form, 0 to 23, matching the 24-hour view set below.
        picker.hour = hour
        picker.minute = minute
        picker.setIs24HourView(true)

        dialog = AlertDialog.Builder(context, StyleRes.alert_dialog_theme)
                .setView(view)
                .setTitle(title)
                .setPositiveButton(context.getString(StringRes.positive_button)) { di, i ->
                    onPositiveClick(okEvent, picker, di, i)
                }.setNegativeButton(context.getString(StringRes.negative_button)) { di, i ->
                    onNegativeClick(di, i)
                }.create()
    }

    fun show() {
        dialog.show()
    }

    companion object {

        private fun onPositiveClick(okEvent: (Int, Int) -> Unit, picker: TimePicker, di: DialogInterface, i: Int) {
            okEvent(picker.hour, picker.minute)
        }

        private fun onNegativeClick(di: DialogInterface, i: Int) {}
    }
}
