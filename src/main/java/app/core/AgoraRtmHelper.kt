/*
 * Turns the callback-based Agora RTM SDK calls into suspending functions, so coroutine code can
 * fetch channel member IDs, log in, join a channel and send a JSON message in sequence. Each
 * function starts the SDK call inside suspendCancellableCoroutine and resumes the caller from the
 * SDK's ResultCallback. onSuccess supplies the value, or Unit where the SDK reports Void, and
 * onFailure raises an AgoraException built from the ErrorInfo. The plain functions at the end only
 * forward to the extension functions.
 */
package app.core

import app.common.log.AppLogger
import app.common.view.resumeSafely
import app.common.view.resumeSafelyWithException
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Callers use the extension functions here by importing them from this object or by calling them
 * inside with(AgoraRtmHelper).
 */
object AgoraRtmHelper {
    /**
     * RTM チャンネルメンバーのユーザーIDを取得する
     */
    suspend fun RtmChannel.getChannelMembers(): List<String> =
        suspendCancellableCoroutine { continuation ->
            getMembers(
                object : ResultCallback<List<RtmChannelMember>> {
                    override fun onSuccess(rtmChannelMembers: List<RtmChannelMember>) {
                        // Keeps only each member's userId, in the order the SDK returns them, so
                        // an empty channel yields an empty list.
                        continuation.resumeSafely(
                            rtmChannelMembers.map { it.userId },
                        )
                    }

                    override fun onFailure(errorInfo: ErrorInfo) {
                        continuation.resumeSafelyWithException(AgoraException(errorInfo))
                    }
                },
            )
        }

    /**
     * RTMチャンネルに参加します(他のユーザーの入退室メッセージを受け取る為に必要です)
     */
    suspend fun RtmChannel.join() =
        suspendCancellableCoroutine { continuation ->
            join(
                object : ResultCallback<Void> {
                    // The join(callback) this object is passed to is the SDK's member function,
                    // not this extension, because member functions win over extensions, so there
                    // is no recursion.
                    override fun onSuccess(unused: Void?) {
                        continuation.resumeSafely(Unit)
                    }

                    override fun onFailure(errorInfo: ErrorInfo) {
                        continuation.resumeSafelyWithException(AgoraException(errorInfo))
                    }
                },
            )
        }

    /**
     * RTMクライアントのログインをします
     */
    suspend fun RtmClient.loginSuspend(
        dynamicKey: String,
        uid: String,
    ) = suspendCancellableCoroutine { continuation ->
        this.login(
            dynamicKey,
            uid,
            object : ResultCallback<Void> {
                override fun onSuccess(unused: Void?) {
                    continuation.resumeSafely(Unit)
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    continuation.resumeSafelyWithException(AgoraException(errorInfo))
                }
            },
        )
    }

    @Throws(AgoraException::class)
    suspend fun RtmClient.sendMessage(channel: RtmChannel, json: String) {
        // Logs the whole payload at debug level.
        AppLogger.debug("RTM send json=[$json]")
        // A null from createMessage throws right away, before the coroutine suspends and before
        // anything is sent.
        val message: RtmMessage =
            createMessage(json)
                ?: throw AgoraException("RtmClient.createMessage() = null")
        return suspendCancellableCoroutine { continuation ->
            channel.sendMessage(
                message,
                object : ResultCallback<Void> {
                    override fun onSuccess(unused: Void?) {
                        continuation.resumeSafely(Unit)
                    }

                    override fun onFailure(errorInfo: ErrorInfo) {
                        continuation.resumeSafelyWithException(AgoraException(errorInfo))
                    }
                },
            )
        }
    }

    // The same steps under the names the talk and broadcast view models call.
    suspend fun loginClient(client: RtmClient, token: String, uid: String) = client.loginSuspend(token, uid)

    /**
     * Does the same as loginClient: both pass the token and uid to loginSuspend.
     */
    suspend fun login(client: RtmClient, token: String, uid: String) = client.loginSuspend(token, uid)

    suspend fun joinChannel(channel: RtmChannel) = channel.join()

    suspend fun sendJsonMessage(client: RtmClient, channel: RtmChannel, json: String) = client.sendMessage(channel, json)
}
