/*
 * Opens each kind of dialog on a FragmentActivity that setUp() builds fresh for every test, and
 * answers it through its buttons. Dialogs built on appcompat's AlertDialog are found through
 * ShadowDialog.getLatestDialog(). Platform ones are found through
 * ShadowAlertDialog.getLatestAlertDialog() or by casting to DatePickerDialog. This is why press()
 * has one overload for each AlertDialog type. Every press idles the main looper afterwards, so the
 * button's handler and the dismissal have finished before a test asserts.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.article.format.showMessageDialog
import app.article3.ResourceIds
import app.dialog2.InputDialog
import app.common.res.StringRes
import app.settings.MessageStrings
import com.dalvorix.skiyaki.bitfanUser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ui.dialogs.ConfirmDeleteDialog
import android.app.AlertDialog as PlatformAlertDialog

/** Each kind of dialog opened on a real activity, read and answered through its buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogsTest {
    /**
     * Reassigned by setUp() before every test, so no dialog or state carries over from one test to
     * the next.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
    }

    /**
     * The cast assumes the newest dialog is appcompat's AlertDialog; a platform dialog here would
     * throw ClassCastException.
     */
    private fun latestAppDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * AlertDialog posts its dismissal to the main looper, so the idle is what makes isShowing
     * false straight after a press.
     */
    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun PlatformAlertDialog.press(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmDialogShowsItsTextsAndReportsOnlyAcceptance() {
        // Counts acceptances, so a cancel leaves it at 0 and one OK makes it 1.
        var accepted = 0
        ConfirmDeleteDialog(activity) { accepted++ }.show()
        val dialog = latestAppDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(MessageStrings.DELETE_MESSAGE),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(activity.getString(StringRes.negative_button),
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // The negative button dismisses the dialog without running the callback.
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, accepted)
        assertFalse(dialog.isShowing)

        ConfirmDeleteDialog(activity) { accepted++ }.show()
        latestAppDialog().press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, accepted)
    }

    @Test
    fun okDialogHasOneButtonThatRunsItsEvent() {
        var pressed = false
        OkDialog(activity) { pressed = true }.show()
        val dialog = latestAppDialog()
        assertEquals(activity.getString(StringRes.ok_dialog_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog has a negative button view, but it is not shown, so the dialog offers OK
        // alone.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(pressed)
    }

    @Test
    fun messageDialogFromTheScreenHelperShowsTheGivenMessage() {
        var closed = false
        activity.showMessageDialog("Saved") { closed = true }
        val dialog = latestAppDialog()
        assertEquals("Saved", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(closed)
    }

    @Test
    fun singleChoiceReportsTheLastCheckedItemOnOkAndNothingOnCancel() {
        val chosen = mutableListOf<Int>()
        // With an initial checked index of 7, beyond the three items, OK with no item clicked
        // reports 0.
        SingleChoiceDialog(activity, "Quality", listOf("Low", "Mid", "High"), 7) { chosen += it }.show()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Quality", shadowOf(dialog).title.toString())
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(0), chosen)

        SingleChoiceDialog(activity, "Quality", listOf("Low", "Mid", "High"), 1) { chosen += it }.show()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        // clickOnItem(2) checks "High", but cancel reports nothing, so the list stays at [0].
        shadowOf(dialog).clickOnItem(2)
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(0), chosen)

        SingleChoiceDialog(activity, "Quality", listOf("Low", "Mid", "High"), 1) { chosen += it }.show()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The same click followed by OK reports the last checked item, which appends 2.
        shadowOf(dialog).clickOnItem(2)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(0, 2), chosen)
    }

    @Test
    fun timePickerReturnsThePickedTimeOnOk() {
        var picked: Pair<Int, Int>? = null
        // The picker opens at 9:30; OK reports whatever the picker holds at that moment, not the
        // initial time.
        TimePickerDialog(activity, "Start", 9, 30) { h, m -> picked = h to m }.show()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val picker = dialog.findViewById<TimePicker>(IdRes.time_picker)!!
        assertEquals(9, picker.hour)
        picker.hour = 21
        picker.minute = 5
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(21 to 5, picked)
    }

    @Test
    fun datePickerTakesAndReturnsOneBasedMonthsAndCancelRunsCancelEvent() {
        var picked: Triple<Int, Int, Int>? = null
        var cancelled = false
        // The month is passed one-based: 3 for March shows as 2 in the zero-based DatePicker.
        DateDialog(activity, "Birthday", 2000, 3, 15, cancelEvent = { cancelled = true }) { y, m, d ->
            picked = Triple(y, m, d)
        }.show()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(2, dialog.datePicker.month)
        // Month 11 in the picker is December, which DateDialog hands back as 12.
        dialog.datePicker.updateDate(2001, 11, 24)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Triple(2001, 12, 24), picked)
        assertFalse(cancelled)

        DateDialog(activity, "Birthday", 2000, 3, 15, cancelEvent = { cancelled = true }) { _, _, _ -> }.show()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled)
    }

    @Test
    fun inputDialogHandsOnTheTypedTextAndIgnoresAnEmptyOne() {
        val typed = mutableListOf<String>()
        InputDialog(activity) { typed += it }.show()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        // OK with an empty field hands nothing on.
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(emptyList<String>(), typed)

        InputDialog(activity) { typed += it }.show()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The input field is found by ResourceIds.w0, and its text is what reaches the callback.
        dialog.findViewById<EditText>(ResourceIds.w0)!!.setText("my name")
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("my name"), typed)
    }
}
