/*
 * Drives MessageActionsSheet on a host activity that turns each MenuActionListener call into a
 * short string and keeps the last reaction operation. open() builds the sheet for message 42,
 * written by user 5 when isOwn and by user 9 otherwise, and shows it with viewer id 5. It idles
 * the main looper so the view exists. labels() and tapLabel() read and press the menu table's
 * cells by their text, so the tests do not depend on ids. The reaction icons are checked
 * separately, by their position in the list of active reactions.
 */
package app.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.groupchat2.ChangeType
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.MemberStatus
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A chat screen that hears the message sheet's choices under the chat screen's names. */
class MessageHostActivity : AppCompatActivity(), MenuActionListener {
    /**
     * One entry per callback, as "verb contentId", so a single list comparison checks which
     * callback ran, for which message and in what order.
     */
    val heard = mutableListOf<String>()
    /**
     * The last operation handed to onMessageOperation; it stays null until a reaction is picked.
     */
    var operation: GroupChatActionOperation? = null

    override fun onDeleteMessage(message: GroupChatMessage) {
        heard += "delete ${message.contentId}"
    }

    override fun onReportMessage(message: GroupChatMessage) {
        heard += "report ${message.contentId}"
    }

    override fun onMessageOperation(message: GroupChatMessage, operation: GroupChatActionOperation) {
        heard += "react ${message.contentId}"
        this.operation = operation
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageActionsSheetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * contentId 42 is what the host records. The action holds ReactionType.None and empty lists,
     * so the message starts with no reaction; that is why picking one yields ChangeType.Create.
     */
    private fun message(isOwn: Boolean) = GroupChatMessage.createEmpty().copy(
        messageId = 3, contentId = 42, isOwn = isOwn, user = RelatedUser(if (isOwn) 5 else 9, "Aki"),
        status = MemberStatus.Active, body = "hello",
        action = GroupChatAction(ReactionType.None, 0, ArrayList(), ArrayList()),
    )

    private fun open(isOwn: Boolean): Pair<MessageHostActivity, MessageActionsSheet> {
        val controller = Robolectric.buildActivity(MessageHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The viewer id 5 is the third argument. For a message by user 9, the reaction still
        // carries userId 5, so that id comes from this argument and not from the author.
        val sheet = MessageActionsSheet.newInstance(true, false, 5, message(isOwn), true, 100, 1000, 300, 400)
        sheet.show(activity.supportFragmentManager, "menu")
        idle()
        return activity to sheet
    }

    /**
     * Flattens the table row by row and then cell by cell into the cells' texts. Every row must be
     * a ViewGroup of TextViews, or the casts throw ClassCastException.
     */
    private fun View.labels(): List<String> =
        findViewById<android.widget.TableLayout>(R.id.tableLayout).children
            .flatMap { (it as android.view.ViewGroup).children }.map { (it as TextView).text.toString() }.toList()

    /**
     * Clicks the first cell whose text equals the label; first() throws NoSuchElementException
     * when no cell has that text.
     */
    private fun View.tapLabel(label: String) {
        findViewById<android.widget.TableLayout>(R.id.tableLayout).children
            .flatMap { (it as android.view.ViewGroup).children }.first { (it as TextView).text == label }.performClick()
        idle()
    }

    @Test
    fun ownMessagesOfferDeleteOthersReportAndTheChoiceReachesTheHost() {
        val (host, sheet) = open(isOwn = true)
        val view = sheet.requireView()
        // On an own message the middle cell is Delete.
        assertEquals(listOf("Copy", "Delete", "Reply"), view.labels())
        view.tapLabel("Delete")
        assertEquals(listOf("delete 42"), host.heard)
        assertNull(host.supportFragmentManager.findFragmentByTag("menu"))

        val (other, otherSheet) = open(isOwn = false)
        // On someone else's message Report takes Delete's place, and the rest of the menu is
        // unchanged.
        assertEquals(listOf("Copy", "Report", "Reply"), otherSheet.requireView().labels())
        otherSheet.requireView().tapLabel("Report")
        assertEquals(listOf("report 42"), other.heard)
    }

    @Test
    fun aReactionPickedOnAMessageWithoutOneCreatesIt() {
        val (host, sheet) = open(isOwn = false)
        val icons = sheet.requireView().findViewById<android.widget.LinearLayout>(R.id.listLayout)
        // There is one icon per active reaction, in the same order, so Heart's index in that list
        // picks Heart's icon.
        assertEquals(ReactionType.getActiveReactions().size, icons.childCount)
        icons.getChildAt(ReactionType.getActiveReactions().indexOf(ReactionType.Heart)).performClick()
        idle()
        assertEquals(listOf("react 42"), host.heard)
        assertEquals(ChangeType.Create, host.operation!!.type)
        assertEquals(ReactionType.Heart, host.operation!!.newActionType)
        assertEquals(5L, host.operation!!.userId)
    }
}
