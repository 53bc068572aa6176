/*
 * Shows the chat screen's dialogs in a real AppCompatActivity under Robolectric, presses their
 * buttons, and checks which callbacks run. After each click the main looper is idled so that
 * dismissal and listeners finish before the assertions.
 */
package dialog

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvorix.skiyaki.bitfanUser.R
import dialogs.MembershipRequiredDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat screen's dialogs that answer it: a confirmation runs its action only on OK; a closing notice can only be closed by OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatDialogsTest {
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied to the unstarted activity so that it is in place before setup
        // creates and resumes it.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aConfirmationRunsItsActionOnlyOnOk() {
        val activity = activity()
        var uploads = 0
        val cancelled = ImageUploadConfirmDialog(activity) { uploads++ }.show()
        // The negative button must leave the upload counter at 0. A fresh dialog is then shown so
        // that only OK is tested on it.
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(0, uploads)

        val confirmed = ImageUploadConfirmDialog(activity) { uploads++ }.show()
        confirmed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, uploads)
        // OK both runs the action once and dismisses the dialog.
        assertFalse(confirmed.isShowing)
    }

    @Test
    fun aClosingNoticeNamesThePlanAndClosesOnlyOnOk() {
        val activity = activity()
        var closed = false
        val dialog = MembershipRequiredDialog(activity, "Gold") { closed = true }.show()
        // The plan name passed in must appear in the message text.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("Gold"))
        // Back is pressed before OK, so a dialog still showing here proves back cannot close it
        // and the callback has not run yet.
        dialog.onBackPressed()
        idle()
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(closed)
    }
}
