/*
 * Drives MemberActionsSheet on a host activity that records the two listener calls it receives.
 * open() builds a themed host and shows a sheet for user 7, "Aki", with the given owner and muted
 * flags. It then idles the main looper so the show transaction commits and requireView() has a
 * view to return. tap() clicks and idles again, so the host's callback and the sheet's dismissal
 * have both run before a test asserts.
 */
package app.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A member list that handles the sheet's answers under its own names. */
class MemberListHostActivity : FragmentActivity(), MemberActionListener {
    /**
     * Each updateUserState call, as the user's id paired with the muted flag the sheet asked for,
     * in call order.
     */
    val muted = mutableListOf<Pair<Long, Boolean>>()
    /**
     * Ids of the users for which mentionUser was called.
     */
    val talked = mutableListOf<Long>()

    override fun updateUserState(user: RelatedUser, muted: Boolean) {
        this.muted += user.id to muted
    }

    override fun mentionUser(user: RelatedUser) {
        talked += user.id
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberActionsSheetTest {
    private fun open(isOwner: Boolean, isMuted: Boolean): Pair<MemberListHostActivity, MemberActionsSheet> {
        val controller = Robolectric.buildActivity(MemberListHostActivity::class.java)
        // The theme is set before setup() runs onCreate, so the activity and the sheet's views are
        // created under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Id 7 is the value the tests expect to see echoed back through the listener.
        val sheet = MemberActionsSheet.create(RelatedUser(7, "Aki"), isOwner, isMuted, true)
        sheet.show(activity.supportFragmentManager, "member")
        // Without this idle the sheet's view does not exist yet, and requireView() would throw
        // IllegalStateException.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    private fun View.tap() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun muteAndTalkReachTheHostAndCloseTheSheet() {
        val (activity, sheet) = open(isOwner = false, isMuted = false)
        val view = sheet.requireView()
        assertEquals("Aki", view.findViewById<android.widget.TextView>(R.id.footerText).text.toString())
        view.findViewById<View>(R.id.muteButton).tap()
        // For a member who is not muted, the mute button asks for muted = true, so the host
        // records 7 to true.
        assertEquals(listOf(7L to true), activity.muted)
        // After the tap the sheet is gone from the fragment manager, so finding it by its tag
        // returns null.
        assertNull(activity.supportFragmentManager.findFragmentByTag("member"))

        // The first sheet has closed, so a fresh host and sheet are used; other.talked starts
        // empty and holds only this tap.
        val (other, otherSheet) = open(isOwner = false, isMuted = false)
        otherSheet.requireView().findViewById<View>(R.id.talkButton).tap()
        assertEquals(listOf(7L), other.talked)
    }

    @Test
    fun aMutedMemberCanOnlyBeUnmutedAndAnOwnerCannotMute() {
        // With an owner and a muted member, talk is hidden and the mute button stays visible,
        // since it is the way to unmute.
        val muted = open(isOwner = true, isMuted = true).second.requireView()
        assertEquals(View.GONE, muted.findViewById<View>(R.id.talkButton).visibility)
        assertEquals(View.VISIBLE, muted.findViewById<View>(R.id.muteButton).visibility)

        // With an owner and an unmuted member, the mute button is hidden altogether.
        val unmutedByOwner = open(isOwner = true, isMuted = false).second.requireView()
        assertEquals(View.GONE, unmutedByOwner.findViewById<View>(R.id.muteButton).visibility)
    }
}
