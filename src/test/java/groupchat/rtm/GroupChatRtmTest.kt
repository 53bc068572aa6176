/*
 * Checks the group chat's real-time payloads end to end. A chat message encoded by
 * GroupChatRtm.Message.toJson goes over an RTM channel from one logged-in member to another, is
 * parsed back by GroupChatRtm.fromJson, and is appended to a MessageTimeline after an earlier
 * message. Action and content-deletion payloads must survive toJson then fromJson. Incomplete,
 * malformed or unknown payloads must come back as GroupChatRtm.None.
 */
package groupchat.rtm

import app.core.RtmClientAdapter
import app.groupchat2.ChangeType
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.GroupChatMessageMeta
import app.groupchat2.MessageTimeline
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatRtmTest {
    /**
     * One no-op callback shared by login, join and send; the tests judge only what the listener
     * receives and what parses, so success and failure reports are dropped.
     */
    private val ignore = object : ResultCallback<Void> {
        override fun onSuccess(result: Void?) {}
        override fun onFailure(errorInfo: ErrorInfo) {}
    }

    /**
     * Builds a new client for each call, logs in as userId, then creates and joins the channel
     * "chatroom-1"; each received text is appended to received. Both members use the same channel
     * name, which is what lets the sender's message reach the other listener.
     */
    private fun member(userId: String, received: MutableList<String>) =
        RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", RtmClientAdapter())
            .also { it.login("token", userId, ignore) }
            .createChannel("chatroom-1", object : RtmChannelListener {
                override fun onMemberCountUpdated(memberCount: Int) {}
                override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
                    received += message.text
                }
            }).also { it.join(ignore) }

    @Test
    fun aMessageAnotherMemberSendsArrivesAndJoinsTheTimeline() {
        val received = mutableListOf<String>()
        // Member 1's channel is not kept, only its list; received.single() below fails unless
        // exactly one message reached it.
        member("1", received)
        val sender = member("2", mutableListOf())
        // A third client only builds the RtmMessage; it is the sender's channel that sends it.
        val client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", RtmClientAdapter())
        // Message 11 from user 2 holds a text content (21) and an image content (22) that has no
        // body.
        val chat = GroupChatMessageDetailResponse(
            id = 11,
            user = RelatedUserResponse(id = 2, nickname = "Bo"),
            contents = listOf(
                GroupChatMessageContentDetailResponse(id = 21, type = "ChatMessage", status = "active", body = "hello"),
                GroupChatMessageContentDetailResponse(id = 22, type = "ChatImage", status = "active", imageUrl = "https://img/1.png"),
            ),
        )

        sender.sendMessage(client.createMessage(GroupChatRtm.Message.toJson(chat)), ignore)

        // The parse must give a Message whose userId is the user's id (2) and whose messages keep
        // the contents' order, with the image's body read as "".
        val rtm = GroupChatRtm.fromJson(received.single()) as GroupChatRtm.Message
        assertEquals(2L, rtm.userId)
        assertEquals(listOf("hello", ""), rtm.messages.map { it.body })
        // The timeline starts with one earlier message (id 10, content 20); the two received
        // contents must go after it, giving content ids 20, 21, 22.
        val timeline = MessageTimeline()
        timeline.addMessages(listOf(GroupChatMessage.createEmpty().copy(messageId = 10, contentId = 20)),
            GroupChatMessageMeta(1, 20, 20, 10, 10))
        timeline.appendMessages(rtm.messages)
        assertEquals(listOf(20L, 21L, 22L), timeline.getCurrentMessages().map { it.contentId })
    }

    @Test
    fun reactionsAndDeletionsRoundTripAndBrokenPayloadsBecomeNone() {
        val operation = GroupChatActionOperation(5, ChangeType.Update, ReactionType.Sad, ReactionType.Heart)

        // assertEquals needs the parsed Action and DeleteContent to equal, by value, ones built
        // directly.
        assertEquals(GroupChatRtm.Action(9, operation), GroupChatRtm.fromJson(GroupChatRtm.Action.toJson(9, operation)))
        assertEquals(GroupChatRtm.DeleteContent(9), GroupChatRtm.fromJson(GroupChatRtm.DeleteContent.toJson(9)))
        // A delete_content payload without its id, a truncated document and an unknown type must
        // each give None rather than throw.
        assertEquals(GroupChatRtm.None, GroupChatRtm.fromJson("""{"type":"delete_content"}"""))
        assertEquals(GroupChatRtm.None, GroupChatRtm.fromJson("""{"type":"chat""""))
        assertTrue(GroupChatRtm.fromJson("""{"type":"unknown"}""") is GroupChatRtm.None)
    }
}
