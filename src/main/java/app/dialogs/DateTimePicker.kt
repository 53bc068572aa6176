/*
 * Chains two pickers: the date dialog opens first, and its OK opens a time dialog. okEvent fires
 * once, with all five values, only after both are confirmed. The month passed on is 1-based
 * because DateDialog converts it. The time dialog starts from the hour and minute of the original
 * date.
 */
package app.dialogs

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

object DateTimePicker {

    /**
     * 日付時間設定ダイアログを表示
     */
    fun show(
        context: Context,
        dateTitle: String,
        timeTitle: String,
        date: AppDate,
        autoClick: Boolean,
        okEvent: (
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int
        ) -> Unit

    ) {
        // Cancelling here falls back to DateDialog's empty default, so nothing is reported.
        val dateDialog = DateDialog(
            context = context,
            title = dateTitle,
            year = date.year,
            month = date.month,
            day = date.dayOfMonth,
            autoClick = autoClick,
            okEvent = { year, month, day ->
                showDatePicker(context, timeTitle, date, okEvent, year, month, day)
            })
        dateDialog.show()
    }

    /**
     * 時間設定ダイアログを表示
     */
    private fun showDatePicker(
        context: Context,
        timeTitle: String,
        date: AppDate,
        okEvent: (
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int
        ) -> Unit, year: Int, month: Int, day: Int
    ) {
        // The chosen date is held in this closure so that it can be joined with the hour and
        // minute.
        val timeDialog =
            TimePickerDialog(context, timeTitle, date.hourOfDay, date.minute) { hour, minute ->
                // 時間入力ダイアログでOKを選択した場合、入力したデータを通知してメソッド終了
                okEvent(year, month, day, hour, minute)
            }
        timeDialog.show()
    }
}
