/*
 * Exercises the group chat screen from end to end in Robolectric. Each test opens the chat through
 * open(), which builds the activity and waits until its adapter has messages. The test then acts
 * on views or calls the activity directly, and polls the server rule's tables or the adapter's
 * message list until the expected rows appear. shownTexts lays the list out at a fixed size and
 * gathers every TextView in it, so only rows that fit on screen are read. Media picks are answered
 * with receiveResult on the started picker intent, and confirm presses the positive button of the
 * latest alert dialog.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.article.list.LoadingView
import app.groupchat.otherChatMember
import app.groupchat2.ChangeType
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.GroupChatKey
import app.groupchat2.MessageType
import app.groupchat2.ReactionType
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter.GroupChatMessageAdapter
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MentionEditText
import groupchat.rtm.GroupChatRtm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.File

/**
 * The chat screen through the app's graph, opened by the intent the app builds for it, signed in as the fan against
 * the backend stand-in and the in-memory RTM: reading and paging back, sending a text with a mention, what another
 * member posts arriving live, sending two images and a video (no uploading row stays), reacting and seeing who reacted
 * and turning the chat's notifications off; a long press on a message with no reaction offers its menu, which deletes
 * the user's own message.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatScreenTest {
    @get:Rule
    val server = BackendRule()
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before open(), so the chat loads for the signed-in user.
        signedInClient()
    }

    private fun open(): GroupChatActivity {
        // Opens chat 1 of owner01; the last createGroupChatIntent argument is null here.
        val intent = GroupChatIntentFactory().createGroupChatIntent(app, GroupChatKey("owner01", 1), null)
        val activity = Robolectric.buildActivity(GroupChatActivity::class.java, intent).setup().get()
        // Returning only after the rows exist lets the tests read messages and view holders
        // straight away.
        await("the chat's messages") { (activity.list.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private val GroupChatActivity.list get() = findViewById<RecyclerView>(R.id.chatRecycler)
    /**
     * Reads the adapter's own list, so assertions also see rows that are not laid out.
     */
    private val GroupChatActivity.messages get() = (list.adapter as GroupChatMessageAdapter).messages

    /** The texts that the list's rows show, after laying the list out. */
    private fun GroupChatActivity.shownTexts(): List<String> {
        // EXACTLY specs fix the list at 1080 by 1920, so it binds only the rows that fit in that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Walks the view tree depth first, so texts come in child order. Views that are neither a
        // TextView nor a ViewGroup add nothing.
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(text.toString())
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        return list.texts()
    }

    /**
     * Fails with a cast error if the latest dialog is not an AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun theChatOpensOnItsMessagesAndATextWithAMentionSentOrPostedByAnotherMemberShowsInTheList() {
        // User 3 is soft-banned in the stock: what that user sends over RTM does not reach the chat.
        server.state.table("stock_blocks").insert("stock_code" to "owner01", "block_user_id" to 3L)
        val activity = open()
        assertEquals("General", activity.findViewById<TextView>(R.id.commSummary).text.toString())
        assertTrue(activity.shownTexts().containsAll(listOf("Welcome to the chat", "Hi everyone")))

        val toOthers = mutableListOf<String>()
        // toOthers is passed in and is later expected to fill with the RTM message the screen
        // sends to the other members.
        val (client, channel) = otherChatMember(toOthers)
        val editor = activity.findViewById<MentionEditText>(R.id.inputText)
        // Focuses the editor first so the mention lands in it.
        editor.requestFocus()
        // Inserts the mention through the activity's handler. The body then begins with the
        // mention, and the text is appended after it.
        activity.onMentionUser(com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser(2, "Owner One", ""))
        editor.append("see you at the live")
        activity.findViewById<View>(R.id.enterText).performClick()
        // Matched by suffix because the stored body also holds the mention ahead of the text.
        await("the sent text") { server.state.table("chat_contents").rows.any { it.string("body").endsWith("see you at the live") } }
        val stored = server.state.table("chat_contents").rows.single { it.string("body").endsWith("see you at the live") }
        // The stored mention list holds user 2, the user mentioned above.
        assertEquals("[2]", stored["mention_user_ids"].toString())
        await("the sent text in the list") { activity.shownTexts().any { it.endsWith("see you at the live") } }
        // The other members hear of it over RTM.
        await("the RTM message") { toOthers.isNotEmpty() }

        // What another member posts arrives over RTM and shows at the bottom; the soft-banned user's does not.
        fun post(userId: Long, body: String) = channel.sendMessage(client.createMessage(GroupChatRtm.Message.toJson(
            GroupChatMessageDetailResponse(id = 40 + userId, user = RelatedUserResponse(id = userId, nickname = "User $userId"),
                contents = listOf(GroupChatMessageContentDetailResponse(id = 50 + userId, type = "ChatMessage", status = "active", body = body))))), null)
        // The ids 40 + userId and 50 + userId keep the two posts apart; for example, user 2 posts
        // message 42 with content 52. The banned user's post is sent first, so by the time the
        // owner's later post shows, the banned one has had its chance to arrive.
        post(3, "from the banned")
        post(2, "live from the owner")
        await("the live message") { activity.shownTexts().contains("live from the owner") }
        // Checked on the adapter's messages, not the shown texts, so even an off-screen row would
        // count.
        assertFalse(activity.messages.any { it.body == "from the banned" })
    }

    @Test
    fun openingALongChatPagesBackInTimeFromTheLatestPage() {
        // Adds 25 messages by user 2, which with the seeded ones make 30. %02d pads the minute (i
        // = 3 gives 03), so the timestamps sort in the order of i.
        repeat(25) { i ->
            val chat = server.state.table("chats").insert("chatroom_id" to 1L, "user_id" to 2L, "created_at" to "2026-12-02 10:%02d:00".format(i))
            server.state.table("chat_contents").insert("chat_id" to chat.long("id"), "chatroom_id" to 1L, "type" to "ChatMessage",
                "status" to "active", "body" to "later $i", "image_url" to "", "mention_user_ids" to emptyList<Long>(), "links" to emptyList<Any>(),
                "created_at" to "2026-12-02 10:%02d:00".format(i))
        }
        // The latest page comes first; the list opens at its top, whose scroll listener asks for the page before it.
        val activity = open()
        // A count of 30 means the older page was loaded too and joined onto the latest one.
        await("the older page") { activity.shownTexts().isNotEmpty() && activity.messages.size == 30 }
        // The seeded messages come first and the last added one comes last, so the pages are
        // joined in time order.
        assertEquals(listOf("Welcome to the chat", "Hi everyone"), activity.messages.take(2).map { it.body })
        assertEquals("later 24", activity.messages.last().body)
    }

    @Test
    fun twoPickedImagesAndAPickedVideoAreSentToTheChat() {
        val images = listOf(Uri.parse("content://picked.media/1"), Uri.parse("content://picked.media/2"))
        // Each picked image URI opens to a 64-byte stream.
        images.forEach { shadowOf(app.contentResolver).registerInputStream(it, ByteArrayInputStream(ByteArray(64))) }
        // The video is a real 1000-byte file in the cache directory.
        val video = Uri.fromFile(File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1000)) })
        // The cursor answers the size query: column 0 for SIZE and -1 for any other name, and
        // getLong returns 1000.
        shadowOf(app.contentResolver).setCursor(video, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String?) = if (columnName == OpenableColumns.SIZE) 0 else -1
            override fun getLong(columnIndex: Int) = 1000L
            override fun close() {}
        })
        fun pick(activity: GroupChatActivity, picked: Intent) {
            activity.findViewById<View>(R.id.imageButton).performClick()
            // Answers the intent the media button started with the picked data, as a picker
            // returning OK would.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
            // The pick raises a confirmation dialog that must be accepted before anything is sent.
            confirm()
        }
        val activity = open()
        // Provisional cells are the uploading rows, so only posted image messages are counted.
        val shownImages = { activity.messages.count { it.type == MessageType.Image && !it.isProvisionalCell } }
        val shownBefore = shownImages()
        // The two uploading rows show until the posted images arrive, and then none stays.
        var uploading = 0
        // Keeps the peak number of provisional rows seen at any insertion, because they are gone
        // by the time the posted images arrive.
        activity.list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                uploading = maxOf(uploading, activity.messages.count { it.isProvisionalCell })
            }
        })
        // Two URIs in one ClipData make a single pick of two images.
        pick(activity, Intent().apply { clipData = ClipData.newRawUri("", images[0]).apply { addItem(ClipData.Item(images[1])) } })
        // Only content rows with a file count, so text messages are left out.
        val sent = { server.state.table("chat_contents").rows.filter { it.string("file").isNotEmpty() } }
        await("the image message") { sent().isNotEmpty() }
        // One message of two images.
        assertEquals(2, sent().size)
        // Both contents share one chat id, so they belong to a single message.
        assertEquals(1, sent().map { it.long("chat_id") }.distinct().size)
        await("the images in the list") { shownImages() == shownBefore + 2 }
        assertEquals(2, uploading)
        assertFalse(activity.messages.any { it.isProvisionalCell })

        // With images not allowed, the media button picks a video.
        server.state.table("chatrooms").byId(1)!!["postable_image"] = false
        pick(open(), Intent().setData(video))
        await("the video upload") { server.state.table("chat_videos").rows.any { it.string("upload_status") == "uploaded" } }
        // The 1000-byte video is expected to go up as a single chunk.
        assertEquals(1L, server.state.table("chat_videos").rows.single().long("uploaded_chunks"))
    }

    @Test
    fun aReactionShowsWhoReactedAndMutingReachesTheServer() {
        val activity = open()
        // The first message from user 1, the user who posts as Fan One in this chat.
        val own = activity.messages.first { it.user.id == 1L }
        // Calls the activity's reaction handler directly instead of going through a reaction
        // picker.
        activity.reactToMessage(own, GroupChatActionOperation(1, ChangeType.Create, ReactionType.Party, ReactionType.None))
        await("the reaction") { server.state.table("chat_reactions").rows.any { it.long("content_id") == own.contentId } }
        assertEquals("party", server.state.table("chat_reactions").rows.single { it.long("content_id") == own.contentId }.string("reaction_type"))

        // The message's reactions row opens the sheet: the counts, and who reacted.
        activity.shownTexts()
        // The lookup is by item id, which the test takes to be the content id.
        val row = activity.list.findViewHolderForItemId(own.contentId) as GroupChatMessageAdapter.ViewHolder
        row.binding.actionLayout.buttons.first().performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<GroupChatActionSheet>().single() }
        val countList = { sheet().requireView().findViewById<RecyclerView>(R.id.countList) }
        await("the reactions sheet") { activity.supportFragmentManager.fragments.any { it is GroupChatActionSheet && it.view != null } && countList().adapter?.itemCount == 2 }
        // The None ordinal selects the all tab's list among the tab containers.
        val allList = sheet().requireView().findViewById<ViewGroup>(R.id.typeContainer).getChildAt(ReactionType.None.ordinal) as RecyclerView
        await("who reacted") { allList.adapter!!.itemCount == 1 }
        allList.measure(0, 0)
        allList.layout(0, 0, 1080, 1920)
        assertEquals("Fan One", (allList.getChildAt(0) as TextView).text.toString())
        sheet().dismiss()

        // The notification icon's sheet: notifications off, saved.
        activity.findViewById<View>(R.id.statusImage).performClick()
        val notification = { activity.supportFragmentManager.fragments.filterIsInstance<GroupChatNotificationSheet>().single().requireView() }
        await("the notification sheet") { activity.supportFragmentManager.fragments.any { it is GroupChatNotificationSheet && it.view != null } }
        // Flipping the switch in code saves nothing; only the save button sends the change.
        notification().findViewById<CompoundButton>(R.id.toggleSwitch).isChecked = false
        notification().findViewById<View>(R.id.saveButton).performClick()
        // The signed-in user's member row in chatroom 1 is polled until notified turns false.
        val member = server.state.table("chatroom_members").find { it.long("chatroom_id") == 1L && it.long("user_id") == 1L }!!
        await("notifications off") { !member.bool("notified") }
    }

    @Test
    fun goingBackToTheAllTabWhileAReactionTabLoadsLeavesNoSpinner() {
        val activity = open()
        activity.shownTexts()
        // Item id 1 is a seeded message whose row shows a reactions bar.
        val row = activity.list.findViewHolderForItemId(1) as GroupChatMessageAdapter.ViewHolder
        row.binding.actionLayout.buttons.first().performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<GroupChatActionSheet>().single() }
        val countList = { sheet().requireView().findViewById<RecyclerView>(R.id.countList) }
        await("the reactions sheet") { activity.supportFragmentManager.fragments.any { it is GroupChatActionSheet && it.view != null } && countList().adapter?.itemCount == 2 }
        countList().measure(0, 0)
        // The count list is laid out so that its tab rows exist as children 0 and 1.
        countList().layout(0, 0, 1080, 200)
        // The heart tab's page is held at the stand-in while the user goes back to the loaded all tab.
        synchronized(server.state) {
            countList().getChildAt(1).performClick()
            // Idling after each click lets each tab change run before the next click.
            shadowOf(Looper.getMainLooper()).idle()
            countList().getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val content = sheet().dialog!!.findViewById<ViewGroup>(android.R.id.content)
        // Once the late page is answered, the sheet's content view must hold no LoadingView.
        await("the spinner gone") { (0 until content.childCount).none { content.getChildAt(it) is LoadingView } }
    }

    @Test
    fun aLongPressOnAMessageWithNoReactionOffersItsMenuWhichDeletesTheOwnMessage() {
        val activity = open()
        activity.shownTexts()
        /** The entries of the menu that a long press on [contentId]'s row opens; the row shows no reactions. */
        fun menuOf(contentId: Long): List<TextView> {
            val row = activity.list.findViewHolderForItemId(contentId) as GroupChatMessageAdapter.ViewHolder
            // This asserts the premise: the row shows no reactions layout before the long press.
            assertEquals(View.GONE, row.binding.actionLayout.visibility)
            row.itemView.performLongClick()
            // The menu is a fragment added under this tag, and its view is null until it has been
            // shown.
            val menu = { activity.supportFragmentManager.findFragmentByTag("group_chat_message_menu")?.view }
            await("the message menu") { menu() != null }
            val table = menu()!!.findViewById<ViewGroup>(R.id.tableLayout)
            // Flattens the table row by row, so the entries read left to right and top to bottom.
            return (0 until table.childCount).map { table.getChildAt(it) as ViewGroup }.flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } }
        }
        // Another member's message: copy, report and reply.
        assertEquals(listOf("Copy", "Report", "Reply"), menuOf(5).map { it.text.toString() })
        (activity.supportFragmentManager.findFragmentByTag("group_chat_message_menu") as androidx.fragment.app.DialogFragment).dismiss()
        // Waiting for the removal keeps the next long press from finding the old menu.
        await("the menu closed") { activity.supportFragmentManager.findFragmentByTag("group_chat_message_menu") == null }

        // The user's own: copy, delete and reply; delete reaches the server.
        val own = menuOf(2)
        assertEquals(listOf("Copy", "Delete", "Reply"), own.map { it.text.toString() })
        // Index 1 is Delete.
        own[1].performClick()
        await("the deleted message") { activity.messages.none { it.contentId == 2L } }
        // Deleting marks the content inactive in the table rather than removing the row.
        assertEquals("inactive", server.state.table("chat_contents").byId(2)!!.string("status"))
    }
}
