/*
 * Creates a second RTM client that logs in as "other" and joins the named channel, by default
 * "chatroom-1", as another phone would. Every message delivered on that channel has its text
 * appended to the caller's received list. Login and join results are dropped. The caller only
 * learns the member is in place when messages start to arrive, and keeps the returned client and
 * channel to send or leave later.
 */
package app.groupchat

import app.core.RtmClientAdapter
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import org.robolectric.RuntimeEnvironment

/** Another member of a chat's RTM channel, as another phone joins it: what the channel delivers goes to [received]. */
internal fun otherChatMember(received: MutableList<String>, channelName: String = "chatroom-1"): Pair<RtmClient, RtmChannel> {
    // Shared by login and join; both outcomes are ignored, so the helper never waits or throws.
    val ignore = object : ResultCallback<Void> {
        override fun onSuccess(result: Void?) {}
        override fun onFailure(errorInfo: ErrorInfo) {}
    }
    // A separate client instance with its own login, so the channel counts it as a member distinct
    // from the app under test.
    val client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", RtmClientAdapter())
        .also { it.login("token", "other", ignore) }
    val channel = client.createChannel(channelName, object : RtmChannelListener {
        override fun onMemberCountUpdated(memberCount: Int) {}
        // Only each message's text is kept, not the sender, so callers compare plain strings in
        // arrival order.
        override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
            received += message.text
        }
    })
    // Joining comes after the channel is created with its listener, so messages sent once the join
    // completes reach received.
    channel.join(ignore)
    return client to channel
}
