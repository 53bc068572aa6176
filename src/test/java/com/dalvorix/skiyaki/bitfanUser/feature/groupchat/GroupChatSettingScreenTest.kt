/*
 * Drives the group chat settings and settings list screens from their own intents, signed in as
 * the owner, and checks the result in the backend's tables. Each test builds the activity through
 * Robolectric and waits for the asynchronous load before touching any view. It then clicks the
 * same controls a user would and waits for the activity to finish. The rule's shared server state
 * is read to prove what was saved, created or deleted.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding.ListRefreshBinding
import app.groupchat.LorderioChatViewModel
import app.chat.menu.ActionType
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The owner's chat settings through the app's graph, signed in as the owner against the backend stand-in: a chat's
 * settings screen shows each option with its label in a row of its own and saves a changed option, and its delete row
 * deletes the chat; a chat created from the owner page's group chat item, then the owner's
 * chat settings list that follows, where a deleted chat leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatSettingScreenTest {
    /**
     * Gives every test the backend's state, reached through server.state, which the assertions
     * read back as tables of rows.
     */
    @get:Rule
    val server = BackendRule()
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test, so every screen opens with the owner's session already in place.
        signedInClient("owner@example.com")
    }

    @Test
    fun theOwnerTurnsOffImagePostingAndSaves() {
        val intent = GroupChatSettingActivity.createForGroupChat(app, 1)
        val activity = Robolectric.buildActivity(GroupChatSettingActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.input_text_a02)
        // The load is asynchronous; waiting for the chat's name means the options below already
        // hold the server's values before one is flipped.
        await { name.text.toString() == "General" }

        val images = activity.findViewById<CompoundButton>(R.id.checkbox_button_a02)
        // The box is flipped rather than set, and the next assertion shows it was loaded as
        // checked, so the save must write false.
        images.isChecked = !images.isChecked
        assertFalse(images.isChecked)
        // This caption acts as the save control: a click sends the options and, once the server
        // answers, finishes the screen with RESULT_OK.
        activity.findViewById<TextView>(R.id.caption_text_a01).performClick()
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(server.state.table("chatrooms").byId(1)!!.bool("postable_image"))
    }

    @Test
    fun theOwnerCreatesAChatThenDeletesOneFromTheSettingsList() {
        // The owner page's group chat item, for an owner who has not joined a chat yet.
        val intent = GroupChatIntentFactory().createGroupChatSettingListIntent(app, true)
        val setting = Robolectric.buildActivity(GroupChatSettingActivity::class.java, intent).setup().get()
        // The view model comes from the activity's own provider, so this is the instance the
        // screen uses; the form is filled only after its owner data has loaded, and the new room
        // is later checked for the owner's code.
        await("the owner's lorderio") { ViewModelProvider(setting)[LorderioChatViewModel::class.java].lorderioResultFlow.value != null }
        setting.findViewById<TextView>(R.id.input_text_a02).text = "Fan talk"
        // In the mapping of the third test this box is the video option, which is why the new room
        // must have postable_video set to false.
        setting.findViewById<CompoundButton>(R.id.toggle_layout_toggle_a01).isChecked = false
        setting.findViewById<TextView>(R.id.caption_text_a01).performClick()
        await { setting.isFinishing }
        // single fails on zero or several matches, so it also proves the save created exactly one
        // room with this name.
        val room = server.state.table("chatrooms").rows.single { it.string("name") == "Fan talk" }
        assertEquals("owner01", room.string("stock_code"))
        assertFalse(room.bool("postable_video"))
        // The creator must also be recorded as the room's primary owner, as user 2 in the member
        // rows.
        assertTrue(server.state.table("chatroom_members").rows.any { it.long("chatroom_id") == room.long("id") && it.long("user_id") == 2L && it.bool("primary_owner_flag") })

        // The settings list opens in its place, with the owner's chats.
        val next = shadowOf(setting).nextStartedActivity
        // nextStartedActivity hands over the intent the settings screen started on finishing,
        // which here opens the settings list.
        val list = Robolectric.buildActivity(GroupChatSettingListActivity::class.java, next).setup().get()
        // The content view's first child is the inflated layout root, so binding it gives typed
        // access to the list.
        val binding = ListRefreshBinding.bind(list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The list shows three rows once loaded and must drop to two after the delete.
        await { binding.listView.adapter?.itemCount == 3 }
        val general = (binding.listView.adapter as adapters.GroupChatSettingAdapter).items.first { it.name == "General" }

        // Calls the list's action handler directly with Delete instead of going through a row's
        // menu, which brings up the confirmation whose positive button is pressed next.
        list.onItemAction(ActionType.Delete, general)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { binding.listView.adapter?.itemCount == 2 }
        assertNull(server.state.table("chatrooms").byId(1))
    }

    @Test
    fun eachOptionShowsWithItsLabelInARowOfItsOwnAndTheDeleteRowDeletesTheChat() {
        val intent = GroupChatSettingActivity.createForGroupChat(app, 1)
        val activity = Robolectric.buildActivity(GroupChatSettingActivity::class.java, intent).setup().get()
        await { activity.findViewById<TextView>(R.id.input_text_a02).text.toString() == "General" }
        // The screen is measured and laid out at a fixed 1080 by 1920, so the width, height and
        // edge values compared below are real numbers rather than zeros.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        // Each box sits in a row of its own, beside the one label of that row.
        val options = listOf(
            R.id.switch_button_a01 to R.string.group_chat_setting_open,
            R.id.checkbox_with_title_button_a02 to R.string.group_chat_setting_postable_message,
            R.id.checkbox_button_a02 to R.string.group_chat_setting_postable_image,
            R.id.toggle_layout_toggle_a01 to R.string.group_chat_setting_postable_video,
            R.id.checkbox_with_value_button_a02 to R.string.group_chat_setting_member_list,
        )
        val rows = options.map { (boxId, labelId) ->
            val box = activity.findViewById<CompoundButton>(boxId)
            val row = box.parent as ViewGroup
            // The row must hold exactly one view besides its box, and that view must be a
            // TextView; single throws otherwise.
            val label = (0 until row.childCount).map { row.getChildAt(it) }.single { it !== box } as TextView
            assertEquals(activity.getString(labelId), label.text.toString())
            // The box must have a size, and the label's right edge must not pass the box's left
            // edge, so the label sits to the left of the box.
            assertTrue(box.width > 0 && box.height > 0 && label.right <= box.left)
            row
        }
        // If two options shared a parent row, their tops would match and the distinct count would
        // fall below the number of options.
        assertEquals(rows.size, rows.map { it.top }.distinct().size)
        // zipWithNext pairs the rows in the order listed, so the rows must stack top to bottom in
        // that order without overlapping.
        assertTrue(rows.zipWithNext().all { (above, below) -> above.bottom <= below.top })

        val delete = activity.findViewById<ViewGroup>(R.id.caption_with_link_layout_a01)
        assertEquals(activity.getString(R.string.group_chat_setting_delete), (delete.getChildAt(0) as TextView).text.toString())
        // The delete row must be visible and placed below the last option row.
        assertTrue(delete.width > 0 && delete.height > 0 && delete.top >= rows.last().bottom)
        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the delete finishes the settings screen, and the chat's row is then gone from
        // the table.
        await { activity.isFinishing }
        assertNull(server.state.table("chatrooms").byId(1))
    }
}
