package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.core.LanguagePreferences
import app.account.api.OwnerRepository2
import app.account.api.StringLoader
import app.account.api.VideoUploader
import app.api.OwnerContentApi
import app.campaign.CampaignStore
import app.contract.AgoraSettingProvider
import app.contract.BitfanHostProvider
import app.core.CrashReporter
import app.groupchat.SignedInChats
import app.groupchat.otherChatMember
import app.groupchat2.ChangeType
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.GroupChatKey
import app.groupchat2.MessageType
import app.groupchat2.PushMessageReceiverInfo
import app.groupchat2.ReactionType
import app.lorderio.UserProfileUseCase
import app.lorderio.UserUseCase
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse
import groupchat.rtm.GroupChatRtm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import retrofit2.Retrofit
import java.io.ByteArrayInputStream
import java.time.Duration

/**
 * The chat (the graph's 12-argument GroupChatViewModel) signed in as the fan, against the backend stand-in and
 * the in-memory RTM: opening a chat and paging back, sending a text with a mention, a message another member sends
 * arriving live, sending a video, reacting and deleting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatJobTest {

    private lateinit var server: BackendServer
    private lateinit var viewModel: GroupChatViewModel
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val chats = SignedInChats("fan@example.com")
        val prefs = AppPreferences(app)
        val videoApi = Retrofit.Builder().baseUrl(BitfanHostProvider().baseUrl()).build().create(OwnerContentApi::class.java)
        viewModel = GroupChatViewModel(
            UserUseCase(chats.state, chats.users), chats.users, chats.repository, AgoraTokenClient(chats.api), StringLoader(),
            VideoUploader(chats.api, videoApi), chats.useCase(), UserProfileUseCase(chats.users, OwnerRepository2(chats.api)),
            CampaignStore(), AgoraSettingProvider(), prefs, CrashReporter(app, chats.state, LanguagePreferences(prefs)),
        )
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper (moving its clock, for the view model's delays) until [condition] holds. */
    private fun await(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun openingAChatSendingWithAMentionAndAMessageArrivingLive() {
        // User 3 is soft-banned in the stock: what that user sends over RTM does not reach the chat.
        server.state.table("stock_blocks").insert("stock_code" to "owner01", "block_user_id" to 3L)
        viewModel.load(app, GroupChatKey("owner01", 1))
        await { viewModel.roomState.value != null || viewModel.errorSignalFlow.value != null }
        val (room, members, page) = viewModel.roomState.value!!
        assertEquals("General", room.name)
        assertTrue(members.owners.any { it.user.id == 2L })
        assertEquals(listOf("Welcome to the chat", "Hi everyone"), page.first.take(2).map { it.body })
        assertTrue(page.first.first().isOwner)

        val toOthers = mutableListOf<String>()
        val (client, channel) = otherChatMember(toOthers)
        viewModel.sendMessage("hello Owner One", listOf(2L))
        await { viewModel.newMessagesFlow.value != null || viewModel.errorSignalFlow.value != null }
        val sent = viewModel.newMessagesFlow.value!!.single()
        assertEquals("hello Owner One", sent.body)
        assertEquals(sent.contentId, viewModel.messageTimeline.getLastContentId())
        val stored = server.state.table("chat_contents").byId(sent.contentId)!!
        assertEquals("hello Owner One", stored.string("body"))
        viewModel.sendRealtimeEvent(GroupChatRtm.Message.toJson(sent.rtm))
        await { toOthers.isNotEmpty() }
        assertEquals(listOf("hello Owner One"), (GroupChatRtm.fromJson(toOthers.single()) as GroupChatRtm.Message).messages.map { it.body })

        val arrived = mutableListOf<GroupChatRtm>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.messageChannel.collect { arrived += it } }
        fun chatOf(userId: Long) = GroupChatRtm.Message.toJson(GroupChatMessageDetailResponse(id = 40 + userId,
            user = RelatedUserResponse(id = userId, nickname = "User $userId"),
            contents = listOf(GroupChatMessageContentDetailResponse(id = 50 + userId, type = "ChatMessage", status = "active", body = "from $userId"))))
        channel.sendMessage(client.createMessage(chatOf(3)), null)
        channel.sendMessage(client.createMessage(chatOf(2)), null)
        channel.sendMessage(client.createMessage(GroupChatRtm.DeleteContent.toJson(1)), null)
        await { arrived.size == 2 }
        assertEquals(listOf("from 2"), (arrived[0] as GroupChatRtm.Message).messages.map { it.body })
        assertEquals(GroupChatRtm.DeleteContent(1), arrived[1])
    }

    @Test
    fun openingALongChatShowsTheLatestPageAndScrollingUpPagesBackInTime() {
        repeat(25) { i ->
            val chat = server.state.table("chats").insert("chatroom_id" to 1L, "user_id" to 2L, "created_at" to "2026-12-02 10:%02d:00".format(i))
            server.state.table("chat_contents").insert("chat_id" to chat.long("id"), "chatroom_id" to 1L, "type" to "ChatMessage",
                "status" to "active", "body" to "later $i", "image_url" to "", "mention_user_ids" to emptyList<Long>(), "links" to emptyList<Any>(),
                "created_at" to "2026-12-02 10:%02d:00".format(i))
        }
        viewModel.load(app, GroupChatKey("owner01", 1))
        await { viewModel.roomState.value != null || viewModel.errorSignalFlow.value != null }
        val latest = viewModel.roomState.value!!.third.first
        assertEquals(20, latest.size)
        assertEquals("later 24", latest.last().body)

        viewModel.loadMore(isNewer = false)
        await { viewModel.pagedMessages.value != null }
        val (older, isNewer) = viewModel.pagedMessages.value!!
        assertEquals(false, isNewer)
        assertEquals(listOf("Welcome to the chat", "Hi everyone"), older.take(2).map { it.body })
        assertTrue(older.all { it.contentId < latest.first().contentId })
        assertEquals(30, viewModel.messageTimeline.getCurrentMessages().size)
    }

    @Test
    fun theOwnersLatestMessageBeforeTheShownOnesIsSearchedOnTheServer() {
        viewModel.load(app, GroupChatKey("owner01", 1))
        await { viewModel.roomState.value != null || viewModel.errorSignalFlow.value != null }
        // Before content 3 lies the fan's 2, then the owner's 1; before 1 the owner has nothing.
        viewModel.searchOwnerMessage(3, 5)
        await { viewModel.highlightContentId != null }
        assertEquals(1L, viewModel.highlightContentId)
        viewModel.searchOwnerMessage(1, 5)
        await { viewModel.hasNoOwnerMessage }
        assertTrue(viewModel.hasNoOwnerMessage)
    }

    @Test
    fun aPickedVideoIsUploadedInChunksAndJoinsTheChat() {
        val uri = Uri.parse("content://picked.videos/7")
        shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String?) = if (columnName == OpenableColumns.SIZE) 0 else -1
            override fun getLong(columnIndex: Int) = 1000L
            override fun close() {}
        })
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(1000)))
        viewModel.load(app, GroupChatKey("owner01", 1))
        await { viewModel.roomState.value != null || viewModel.errorSignalFlow.value != null }

        viewModel.uploadVideo(app, PushMessageReceiverInfo(7, uri))
        await { viewModel.newMessagesFlow.value != null || viewModel.errorSignalFlow.value != null }
        assertEquals(MessageType.Video, viewModel.newMessagesFlow.value!!.single().type)
        val video = server.state.table("chat_videos").rows.single()
        assertEquals(1L, video.long("uploaded_chunks"))
        assertEquals("uploaded", video.string("upload_status"))
    }

    @Test
    fun reactingReadingAndDeletingReachTheServer() {
        viewModel.load(app, GroupChatKey("owner01", 1))
        await { viewModel.roomState.value != null || viewModel.errorSignalFlow.value != null }
        val own = viewModel.roomState.value!!.third.first.first { it.user.id == 1L }

        viewModel.sendOperation(own, GroupChatActionOperation(1, ChangeType.Create, ReactionType.Heart, ReactionType.None))
        await { server.state.table("chat_reactions").rows.any { it.long("content_id") == own.contentId } }
        assertEquals("heart", server.state.table("chat_reactions").rows.single { it.long("content_id") == own.contentId }.string("reaction_type"))

        // Reading on moves the member's read position (from the room's 2) to the message read.
        val member = server.state.table("chatroom_members").find { it.long("chatroom_id") == 1L && it.long("user_id") == 1L }!!
        viewModel.markRead(5)
        await { member.long("latest_read_chat_content_id") == 5L }
        assertEquals(5L, member.long("latest_read_chat_content_id"))

        viewModel.deleteMessage(own)
        await { viewModel.deletedContentId.value != null || viewModel.errorSignalFlow.value != null }
        assertEquals(own.contentId, viewModel.deletedContentId.value)
        assertEquals("inactive", server.state.table("chat_contents").byId(own.contentId)!!.string("status"))
        assertNull(viewModel.errorSignalFlow.value)
    }
}
