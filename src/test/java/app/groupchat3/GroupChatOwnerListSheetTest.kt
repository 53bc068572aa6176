/*
 * Opens the owner page for owner01 in Robolectric, clicks its group chat button and drives the
 * resulting GroupChatOwnerListSheet. Views are always looked up again through the fragment
 * manager, and every asynchronous step is awaited. Backend effects are checked by reading
 * BackendRule's in-memory tables. Seed rows are edited before the sheet opens so it shows a chat
 * the user must follow to join.
 */
package app.groupchat3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article2.NavigationTarget
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The owner's chat list sheet through the app's graph, from the owner page's group chat button, signed in as the
 * seed's fan against the backend stand-in: the stock's chats with their unread counts, entering one, turning a
 * chat's notifications off from its menu, and joining a follower's chat by following its owner.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatOwnerListSheetTest {
    /**
     * The rule's state tables are both the seed the screens read and where the tests check backend
     * writes.
     */
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient()
    }

    /** The owner page's group chat button opens the sheet; returns the page and the sheet's laid-out rows. */
    private fun openSheet(rowCount: Int): Pair<OwnerActivity, List<View>> {
        val intent = LorderioNavigator().createOwnerIntent(RuntimeEnvironment.getApplication(), "owner01", NavigationTarget.None)
        val page = Robolectric.buildActivity(OwnerActivity::class.java, intent).setup().get()
        val button = page.findViewById<View>(R.id.owner_group_chat_button)
        // The button is awaited until visible before it is clicked.
        await("the group chat button") { button.visibility == View.VISIBLE }
        button.performClick()
        // The sheet is found afresh on each call. single() throws if no sheet, or more than one,
        // is attached.
        val sheet = { page.supportFragmentManager.fragments.filterIsInstance<GroupChatOwnerListSheet>().single() }
        val list = { sheet().requireView().findViewById<RecyclerView>(R.id.list) }
        // The view is checked for null first, because requireView inside list() would throw before
        // the sheet's view exists.
        await("the sheet's chats") { page.supportFragmentManager.fragments.any { it is GroupChatOwnerListSheet && it.view != null } && list().adapter?.itemCount == rowCount }
        // The RecyclerView is measured and laid out at a fixed 1080 by 1920 so it creates its
        // child rows. Without this, childCount would be 0 and no rows would be returned.
        list().measure(0, 0)
        list().layout(0, 0, 1080, 1920)
        return page to (0 until list().childCount).map { list().getChildAt(it) }
    }

    @Test
    fun theSheetListsTheChatsWithUnreadCountsEntersOneAndTurnsItsNotificationsOff() {
        // The seed gives owner01 two chats, named General and Members only, with unread badges 3
        // and 1.
        val (page, rows) = openSheet(2)
        assertEquals(
            listOf("General" to "3", "Members only" to "1"),
            rows.map { it.findViewById<TextView>(R.id.nameText).text.toString() to it.findViewById<TextView>(R.id.badge).text.toString() },
        )

        rows.first().findViewById<View>(R.id.layout).performClick()
        // nextStartedActivity yields the intent the row's click started, which is checked instead
        // of a running screen.
        val chat = shadowOf(page).nextStartedActivity
        assertEquals(GroupChatActivity::class.java.name, chat.component?.className)
        // Entering the first row carries chat 1 of owner01 as the groupChatKey extra.
        assertEquals(app.groupchat2.GroupChatKey("owner01", 1), chat.getParcelableExtra("groupChatKey", app.groupchat2.GroupChatKey::class.java))

        // The row's menu, titled with the chat's name, has the one notification entry.
        rows.first().findViewById<View>(R.id.layout).performLongClick()
        val menu = { page.supportFragmentManager.fragments.filterIsInstance<MenuDialogFragment>().single().requireView() }
        await("the chat's menu") { page.supportFragmentManager.fragments.any { it is MenuDialogFragment && it.view != null } }
        assertEquals("General", menu().findViewById<TextView>(R.id.titleText).text.toString())
        val entry = menu().findViewById<ViewGroup>(R.id.menuContainer).getChildAt(0) as TextView
        assertEquals(page.getString(R.string.group_chat_notification_off), entry.text.toString())
        entry.performClick()
        // The membership row of chat 1 for user 1. The !! fails the test if the seed lacks it.
        val member = server.state.table("chatroom_members").find { it.long("chatroom_id") == 1L && it.long("user_id") == 1L }!!
        // The write reaches the backend asynchronously, so the notified flag is awaited rather
        // than read once.
        await("notifications off") { !member.bool("notified") }
    }

    @Test
    fun aFollowersChatIsJoinedByFollowingItsOwner() {
        // Chat 2 becomes follower-scoped, and user 1's membership in it and all of user 1's
        // follows are removed, so the second row offers a follow button.
        server.state.table("chatrooms").byId(2)!!["disclosure_scope_code"] = "follower"
        server.state.table("chatroom_members").remove { it.long("chatroom_id") == 2L && it.long("user_id") == 1L }
        server.state.table("follows").remove { it.long("user_id") == 1L }
        // Both chats are still listed, the second now unjoined.
        val (_, rows) = openSheet(2)

        rows[1].findViewById<View>(R.id.followButton).performClick()
        // The follow is awaited as a follows row for user 1 with owner code owner01.
        await("the follow") { server.state.table("follows").rows.any { it.long("user_id") == 1L && it.string("owner_code") == "owner01" } }
        assertTrue(server.state.table("follows").rows.any { it.long("user_id") == 1L })
    }
}
