/*
 * Checks that BanUserDialog reports a ban only through its ban button. The host activity records
 * every user id passed to onUserBanned. open() builds a new dialog for user 42, "Ann", under the
 * same tag, then idles the main looper so its view exists. click() presses a view by id and idles
 * again, so the dismissal and any callback have run. One host serves both dialogs, so banned
 * collects ids across the whole test.
 */
package app.dialog3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class BanHostActivity : FragmentActivity(), BanUserDialog.BanListener {
    /**
     * Ids passed to onUserBanned, in order; it stays empty unless the ban button is pressed.
     */
    val banned = mutableListOf<Long>()

    override fun onUserBanned(userId: Long) {
        banned += userId
    }
}

/** Banning a talk's user: the dialog names the user, and only its ban button hands the user's id to the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BanUserDialogTest {
    private fun open(host: BanHostActivity): BanUserDialog {
        val dialog = BanUserDialog.newInstance(RelatedUser(42, "Ann", ""))
        dialog.show(host.supportFragmentManager, "ban")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun BanUserDialog.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun banHandsTheUserToTheScreenAndCancelOnlyCloses() {
        val controller = Robolectric.buildActivity(BanHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()

        val cancelled = open(host)
        // The user's name is shown in the view with id item_count_text.
        assertEquals("Ann", cancelled.requireView().findViewById<TextView>(R.id.item_count_text).text.toString())
        // The view with id summary_text acts as cancel: it closes the dialog without calling the
        // listener.
        cancelled.click(R.id.summary_text)
        assertFalse(cancelled.isAdded)
        assertEquals(emptyList<Long>(), host.banned)

        val confirmed = open(host)
        // The second dialog is a new instance, so the earlier cancel has no effect on it.
        confirmed.click(R.id.ban_button)
        assertFalse(confirmed.isAdded)
        // Only this press reaches the host, so the list holds just 42.
        assertEquals(listOf(42L), host.banned)
    }
}
