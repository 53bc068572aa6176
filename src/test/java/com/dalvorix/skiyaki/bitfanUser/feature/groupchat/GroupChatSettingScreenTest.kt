package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.app.Activity
import android.content.DialogInterface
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
 * settings screen saves a changed option; a chat created from the owner page's group chat item, then the owner's
 * chat settings list that follows, where a deleted chat leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatSettingScreenTest {
    @get:Rule
    val server = BackendRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signedInClient("owner@example.com")
    }

    @Test
    fun theOwnerTurnsOffImagePostingAndSaves() {
        val intent = GroupChatSettingActivity.createForGroupChat(app, 1)
        val activity = Robolectric.buildActivity(GroupChatSettingActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.input_text_a02)
        await { name.text.toString() == "General" }

        val images = activity.findViewById<CompoundButton>(R.id.checkbox_button_a02)
        images.isChecked = !images.isChecked
        assertFalse(images.isChecked)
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
        await("the owner's lorderio") { ViewModelProvider(setting)[LorderioChatViewModel::class.java].lorderioResultFlow.value != null }
        setting.findViewById<TextView>(R.id.input_text_a02).text = "Fan talk"
        setting.findViewById<CompoundButton>(R.id.toggle_layout_toggle_a01).isChecked = false
        setting.findViewById<TextView>(R.id.caption_text_a01).performClick()
        await { setting.isFinishing }
        val room = server.state.table("chatrooms").rows.single { it.string("name") == "Fan talk" }
        assertEquals("owner01", room.string("stock_code"))
        assertFalse(room.bool("postable_video"))
        assertTrue(server.state.table("chatroom_members").rows.any { it.long("chatroom_id") == room.long("id") && it.long("user_id") == 2L && it.bool("primary_owner_flag") })

        // The settings list opens in its place, with the owner's chats.
        val next = shadowOf(setting).nextStartedActivity
        val list = Robolectric.buildActivity(GroupChatSettingListActivity::class.java, next).setup().get()
        val binding = ListRefreshBinding.bind(list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        await { binding.listView.adapter?.itemCount == 3 }
        val general = (binding.listView.adapter as adapters.GroupChatSettingAdapter).items.first { it.name == "General" }

        list.onItemAction(ActionType.Delete, general)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { binding.listView.adapter?.itemCount == 2 }
        assertNull(server.state.table("chatrooms").byId(1))
    }
}
