package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AgoraRepository
import api.GroupChatMemberRepository
import api.getOrCreateAgoraTerminalId
import groupchat.rtm.GroupChatRtm
import app.account.api.GroupChatRepository
import data.GroupChatStatusService
import data.ProfileService
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.groupchat2.GroupChatChannel
import app.core.AgoraRtmHelper
import app.core.RtmChannelObserver
import app.core.RtmClientAdapter
import app.common.util.mbToBytes
import app.groupchat2.PushMessageReceiverInfo
import app.video.BitfanVideo
import app.video.ChunkedVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * ============================================================================
 * グループチャット画面の ViewModel
 *
 * ➢ Agora RTM でチャンネルに参加し、受信したメッセージを画面へ流す
 * ============================================================================
 */
class GroupChatViewModel(
    private val agoraRepository: AgoraRepository,
    private val agoraSettingProvider: AgoraSettingProvider,
    private val profileService: ProfileService,
    private val gcRepository: GroupChatRepository,
    private val memberRepository: GroupChatMemberRepository,
    private val statusService: GroupChatStatusService,
    private val sharedPreferences: SharedPreferences,
    private val selectionStateOf: SelectionStateOf,
    private val chatBuffer: ChatBuffer,
    private val messageChannel: MutableSharedFlow<GroupChatRtm>,
) : ViewModel() {

    // ━━━━━━━━━━━━━━━━━━━━━━━━ RTM 関連 ━━━━━━━━━━━━━━━━━━━━━━━━

    // ➢ RTM クライアント（Agoraのリアルタイムメッセージング）
    private lateinit var agoraRtm: RtmClient

    // ➢ RTM チャンネル（グループチャットの配信チャンネル）
    private lateinit var agoraChannel: RtmChannel

    /**
     * ➢ RTMチャンネルのイベントハンドラ
     *   メッセージ受信時にバッファリング＋チャンネル送出を行う
     */
    private val rtmChannelEventHandler = object : RtmChannelObserver {

        override fun onMemberCountUpdated(memberCount: Int) {}

        override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {
            // A null message is dropped without logging or buffering.
            message ?: return

            AppLogger.d("receiveRtm json=[${message.text}]")

            // ➢ JSONからGroupChatRtmに変換
            val rtm = GroupChatRtm.fromJson(message.text)

            // ➢ 除外対象ユーザーからのメッセージは表示しない
            if (rtm is GroupChatRtm.Message && rtm.userId in selectionStateOf.hiddenUserIds()) {
                return
            }

            // While the buffer is active, messages are held instead of emitted, so nothing reaches
            // the screen until the buffer's contents are handled.
            if (chatBuffer.isBuffering()) {
                chatBuffer.add(rtm)
            } else {
                // Delivery to the flow is asynchronous, so messages from successive callbacks are
                // emitted from separate coroutines and their arrival order is not guaranteed by
                // this code.
                viewModelScope.launch { messageChannel.emit(rtm) }
            }
        }
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━ RTM接続 ━━━━━━━━━━━━━━━━━━━━━━━━

    /**
     * ➢ RTMログイン・チャンネル接続と、表示に必要なデータの並行取得
     *
     * 処理フロー：
     *   1. Terminal ID （端末識別子）を確保
     *   2. Agora RTMトークンを取得
     *   3. RTMクライアント（接続）を作成してログイン
     *   4. チャンネルに参加
     */
    private suspend fun rtmLoginAndChannelSetup(
        context: Context,
        channel: GroupChatChannel,
        lastMessageId: Long?,
    ) = coroutineScope {
        // The login runs in its own child coroutine, so the data loads below start without waiting
        // for the RTM connection; coroutineScope returns only after both the login and all loads
        // finish, and any failure cancels the rest.
        launch {
            val token = agoraRepository.getRtmUserToken(
                channel.channelName,
                getOrCreateAgoraTerminalId(sharedPreferences),
            )

            agoraRtm = RtmClient.createInstance(context, agoraSettingProvider.appId, RtmClientAdapter())
            // The terminal ID is read again here and must match the one used when requesting the
            // token, or the login may be rejected.
            AgoraRtmHelper.login(agoraRtm, token, getOrCreateAgoraTerminalId(sharedPreferences))
            // The channel is created only after login, and the observer is attached at creation so
            // no received message is missed after joining.
            agoraChannel = agoraRtm.createChannel(channel.channelName, rtmChannelEventHandler)
            AgoraRtmHelper.join(agoraChannel)
        }

        // The five loads run concurrently; awaitAll fails as soon as one of them throws.
        awaitAll(
            async { profileService.loadProfile(chatKeyId) },
            async { gcRepository.getAttributesWithCourse(groupChatKey) },
            async { memberRepository.getMembers(groupChatKey) },
            async { loadMessages(false, lastMessageId) },
            async { statusService.fetchStatus() },
        )
    }

    /**
     * ➢ 属性定義とメンバー一覧を並行して取得し、メンバーはユーザー情報の一覧に変換する
     */
    private suspend fun fetchAndMapMembers() = coroutineScope {
        val attributes = async { gcRepository.getAttributesWithCourse(groupChatKey) }
        val members = async { memberRepository.getMembers(groupChatKey) }
        // The attribute call and the member call run in parallel; the result pairs the attributes
        // with the list of users taken from the members.
        attributes.await() to members.await().users.map { it.user }
    }
}

private suspend fun GroupChatViewModel.invokeWithScope(scope: CoroutineScope, context: Context, info: PushMessageReceiverInfo) {
    runCatching {
        // Splitting into 16 MB chunks gives the chunk count that must be registered with the group
        // chat before the chunks are uploaded under its upload key.
        val videoInfo = ChunkedVideoInfo.create(context, info.uri, 16.mbToBytes())
        val bitfanVideo = groupChatRepository.uploadVideo(groupChat, videoInfo.count)
        bitfanVideoRepository.uploadVideo(context, bitfanVideo.uploadKey, videoInfo)

        val maxCount = 3
        // Fetch the uploaded video, retrying up to maxCount times with a 500 ms pause
        run {
            lateinit var throwable: Throwable
            // This makes maxCount + 1 attempts in all, so one try plus three retries. There is no
            // pause after the last failure.
            repeat(maxCount + 1) { attempt ->
                try {
                    return@run Result.success(bitfanVideoRepository.fetchVideoDetail(bitfanVideo.uploadKey))
                } catch (error: Throwable) {
                    throwable = error
                    AppLogger.logWithMessage(error, "retry: $attempt")
                    if (attempt != maxCount) {
                        delay(500L)
                    }
                }
            }
            // Only reached when every attempt threw. It carries the last error so the fallback
            // below runs.
            Result.failure<BitfanVideo>(throwable)
        }.getOrThrow()
        bitfanVideo
    }.onSuccess {
        onVideoUploaded(context, info, it.uploadKey, it.id)
    }.onFailure { error ->
        AppLogger.logError(error)

        // Any failure at any stage falls back to adding the file as a plain attachment.
        onAttachmentAdded(context, info)
    }
}
