/*
 * Runs the publisher side of a live broadcast. It builds an Agora RTC engine to send audio and
 * video, logs into RTM and joins a message channel for comments, tips and joins, and calls the
 * broadcast repository to start, poll and finish the broadcast and to post comments. The screen
 * must call initializeAgora first, because that call assigns the engine, the RTM client and
 * channel, and the token that joinChannel2, sendComment and finishBroadcast later use. All results
 * reach the screen through event channels, and most engine and RTM callbacks move into
 * viewModelScope before they dispatch. The finished and stopped flags keep finishing and releasing
 * from running twice.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.rtc.AgoraEngineFactory
import base.BaseViewModel
import app.campaign.CampaignStore
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.broadcast.Broadcast
import app.broadcast.BroadcastType
import app.broadcast.BroadcastComment
import app.broadcast.StreamQuality
import errors.errorMessage
import app.common.view.toUnixSeconds
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException
import format.clampNonNegative
import format.formatWithSeparators
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import app.core.RtmChannelObserver
import lorderio.LorderioRelatedUsers
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import app.contract.AgoraSettingProvider
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.BroadcastRepository
import app.account.api.getOrCreateAgoraTerminalId
import rtc.config.AgoraVideoController
import rtc.config.AudioProfile
import rtc.config.AudioScenario
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.UserProfileUseCase
import app.core.AgoraRtmHelper
import app.core.CrashReporter
import app.core.RtmClientAdapter
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * Builds the view model by passing the stored Input to the assisted factory. It ignores
 * modelClass, so the unchecked cast holds only when BroadcastViewModel2 is the class requested.
 */
private class BroadcastPublishViewModelFactory(
    private val presenterFactory: BroadcastViewModel2.AssistedFactory,
    private val input: BroadcastViewModel2.Input
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return presenterFactory.create(input) as T
    }
}

/**
 * Input arrives through assisted injection, and the other dependencies come from the graph. Every
 * result goes out through the event channels declared below instead of return values.
 */
class BroadcastViewModel2 @AssistedInject constructor(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: LorderioBroadcastLoader,
    private val agoraRepository: AgoraTokenClient,
    private val lorderioUseCase: UserProfileUseCase,
    val sharedCampaigns: CampaignStore,
    private val agoraSettingProvider: AgoraSettingProvider,
    private val firebaseCrashlyticsUtil: CrashReporter,
    private val sharedPreferences: AppPreferences,
    bitfanSharedPreferences: AppPreferences,
    @Assisted val input: Input
) : BaseViewModel() {

    /**
     * Parcelable lets the screen write the broadcast, stock code, subdomain and user id into a
     * Parcel, so provideFactory can rebuild the same view model.
     */
    @Parcelize
    data class Input(
        val broadcast: Broadcast,
        val stockCode: String,
        val subdomain: String,
        val userId: Long
    ) : Parcelable

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(broadcast: Input): BroadcastViewModel2
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            input: Input
        ): ViewModelProvider.Factory {
            return BroadcastPublishViewModelFactory(assistedFactory, input)
        }
    }

    //通信クライアント設定
    lateinit var agoraEngine: RtcEngine
        /**
         * The engine is assigned only in createAgoraEngine. Any use before that throws
         * UninitializedPropertyAccessException, which the runCatching blocks below pass to
         * errorEvent.
         */
        private set
    /**
     * The RTM client and channel are assigned only after a successful login inside
     * initializeAgora. release checks isInitialized before it touches them.
     */
    private lateinit var rtmClient: RtmClient
    private lateinit var rtmChannel: RtmChannel

    //Event
    val startedEvent = newEventChannel<Unit>()
    val tokenErrorEvent = newEventChannel<String>()
    val stateEvent = newEventChannel<Boolean>()
    val initEvent = newEventChannel<Unit>()
    val commentSentEvent = newEventChannel<Unit>()
    val finishedEvent = newEventChannel<Unit>()
    val retryEvent = newEventChannel<Unit>()
    val stopEvent = newEventChannel<Unit>()
    val liveEvent = newEventChannel<Unit>()
    /**
     * The Boolean is true for failures in engine creation, initialization, start, state check and
     * join. It is false for failures in sending a comment or finishing.
     */
    val errorEvent = newEventChannel<Pair<String, Boolean>>()
    val joinEvent = newEventChannel<Pair<String, Boolean>>()
    /**
     * A state channel, unlike the others. Every public operation sets it to true and then to false
     * around its work.
     */
    val loadingEvent = newStateEventChannel<Boolean>()
    val videoEvent = newEventChannel<Unit>()
    val tokenEvent = newEventChannel<String>()
    val leaveEvent = newEventChannel<BroadcastComment>()
    val muteEvent = newEventChannel<Unit>()
    /**
     * Set by the connection-state callback or by a successful finishBroadcast. Once it is true,
     * finishBroadcast and setupChannel do nothing.
     */
    private var finished = false
    /**
     * Makes release run its teardown only once.
     */
    private var stopped = false

    /**
     * Unix seconds, set only by updateStartTime.
     */
    var startTime = 0L
        private set
    /**
     * Each Join message adds a member id with users + id, which builds a new set, so a repeated id
     * counts once in finishBroadcast.
     */
    private var users: Set<String> = LinkedHashSet()
    /**
     * Stays empty until initializeAgora loads the profile. Until then the exclusion check in the
     * RTM listener filters nothing.
     */
    private var currentUser = LorderioRelatedUsers.empty

    //ストリーム設定
    var videoQuality: Int = 0
    val streamSettings = AgoraVideoController(bitfanSharedPreferences)

    //Token
    private var agoraToken: String = ""
    private var rtmToken: String = ""

    /**
     * Passed only to the crash reporter, together with the broadcast's actual start time.
     */
    private var currentDate: AppDate = AppDate()

    //コメント一覧
    val chatStore = CommentStore()

    // 画面へ流すコメント (自動スクロール)
    val timerScroll = BroadcastTimerScroll()

    // 受け取ったハートの合計 (画面の再生成を越えて保つ)
    var tipTotal = 0

    // 音声設定
    var audioProfile: AudioProfile = AgoraEngineFactory.getDefaultAudioProfile()

    var audioScenario: AudioScenario = AgoraEngineFactory.getDefaultAudioScenario()

    // Agora イベントハンドラ
    private val agoraEventHandler = object : IRtcEngineEventHandler() {

        override fun onError(err: Int) {
            viewModelScope.launch {
                agoraError(err)
            }
        }

        override fun onJoinChannelSuccess(
            channel: String?,
            uid: Int,
            elapsed: Int
        ) {
            viewModelScope.launch {
                refresh()
            }
        }

        // The reason argument, not state, goes to stateChange. The check there is made against the
        // reason code.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            viewModelScope.launch {
                stateChange(reason)
            }
        }

        // Token の有効期限が近づいたら更新する
        override fun onTokenPrivilegeWillExpire(token: String?) {
            // renewToken2 launches its own coroutine, so this callback needs none.
            renewToken2()
        }

        // When the connection drops before the broadcast has finished, the screen receives
        // muteEvent.
        override fun onConnectionLost() {
            viewModelScope.launch {
                setupChannel()
            }
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            AppLogger.e("Agora onLeaveChannel $stats")
        }
    }

    //受信設定
    private val rtmChannelListener = RtmChannelListener2()

    /**
     * An inner class, so it can reach users, currentUser, chatStore and the events of this view
     * model.
     */
    inner class RtmChannelListener2 : RtmChannelObserver {

        override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember?) {
            viewModelScope.launch {
                // A null message is ignored, so nothing is logged or parsed for it.
                if (message == null) return@launch
                AppLogger.d("RTM receive json=[${message.text}]")
                // Parses the raw message text. Any message that is not Join or CommentOrTip is
                // ignored.
                when (val rtmMessage = BroadcastRtmMessage.parse(message.text)) {
                    is BroadcastRtmMessage.Join -> users = users + rtmMessage.memberId
                    is BroadcastRtmMessage.CommentOrTip -> {
                        // Comments and tips from excluded accounts never reach chatStore.
                        if (currentUser.excludedUserIds.contains(rtmMessage.account.id)) return@launch
                        // Each accepted comment goes to both the comment list and the auto-scroll
                        // feed, with viewModelScope for their work.
                        val comment = rtmMessage.toComment()
                        chatStore.add(comment, viewModelScope)
                        timerScroll.receiveComment(comment, viewModelScope)
                        // Only comments carrying tips are also sent on leaveEvent.
                        if (comment.hasTips) dispatchEvent(leaveEvent, comment)
                    }
                    else -> Unit
                }
            }
        }

        // Example: a count of 1235 is sent as 1234, formatted with a separator by
        // formatWithSeparators.
        override fun onMemberCountUpdated(count: Int) {
            viewModelScope.launch {
                // The publisher is not counted: 1 shows "0", and 0 is clamped to "0".
                dispatchEvent(memberCountEvent, (count - 1).clampNonNegative().formatWithSeparators())
            }
        }
    }

    /**
     * Declared after the listener, but it is assigned when the object is built. The listener only
     * fires after initializeAgora creates the channel, so this field is set by then.
     */
    val memberCountEvent = newEventChannel<String>()

    /**
     * Called after the engine reports a successful channel join. It tells the screen to refresh
     * its video view.
     */
    private suspend fun refresh() {
        dispatchEvent(videoEvent, Unit)
    }

    private suspend fun stateChange(state: Int) {
        // State 3 ends the broadcast only once; finished keeps later state-3 callbacks from
        // sending liveEvent again and makes setupChannel return early.
        if (state == 3 && !finished) {
            finished = true
            dispatchEvent(liveEvent, Unit)
        }
    }

    private suspend fun agoraError(error: Int) {
        // Error code 123 is not reported.
        if (error != 123) {
            val exception = AgoraException(error)
            reportError(exception)
            dispatchEvent(joinEvent, exception.errorMessage() to false)
        }
    }

    /**
     * Called when the RTC connection is lost.
     */
    private suspend fun setupChannel() {
        if (finished) return
        dispatchEvent(muteEvent, Unit)
    }

    // エラーハンドリング
    private fun reportError(throwable: Throwable) {
        firebaseCrashlyticsUtil.logAgoraDelay(throwable, currentDate, broadcast.actualStartDatetime)
    }

    val broadcast: Broadcast
        get() = input.broadcast

    // ========================================================================
    // パブリック: 初期化・設定
    // ========================================================================

    //Video
    // 縦向き配信では幅と高さを入れ替える
    private val videoSize: Pair<Int, Int>
        get() {
            val longSide = if (streamSettings.videoQuality.isHigh) {
                1280
            } else {
                640
            }
            val shortSide = longSide * 9 / 16
            return if (broadcast.isPortrait) Pair(shortSide, longSide) else Pair(longSide, shortSide)
        }

    private val videoWidth: Int
        get() = videoSize.first

    private val videoHeight: Int
        get() = videoSize.second

    /**
     * The when expression covers the two StreamQuality values, Standard at 24 fps and High at 30
     * fps. A new quality value would make this stop compiling until it is handled here.
     */
    private val frameRate: VideoEncoderConfiguration.FRAME_RATE
        get() = when (streamSettings.videoQuality) {
            StreamQuality.Standard -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
            StreamQuality.High -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30
        }

    /**
     * Started once, after initializeAgora succeeds. It loops until the check after notifying finds
     * the broadcast inactive, then sends stopEvent and ends. viewModelScope cancels it when the
     * view model is cleared.
     */
    private fun runStatusPolling() {
        viewModelScope.launch {
            // 3秒おきに最大3回、配信状態を確認する
            suspend fun isBroadcastActiveWithRetry(): Boolean {
                repeat(3) {
                    delay(3000)
                    // A thrown error counts as inactive here. Each of the three checks waits 3000
                    // ms first, so a full miss takes about 9 seconds.
                    if (runCatching { broadcastRepository.getRecordingStatus(broadcast.urlToken) }.getOrDefault(false)) {
                        return true
                    }
                }
                return false
            }

            while (true) {
                // 30秒ごとに配信状態を確認する
                delay(TimeUnit.SECONDS.toMillis(30))
                var isActive = false
                // It breaks on the first answer. With 32768 attempts and 500 ms between them, a
                // server that never answers keeps this going for about 16384 seconds. If every
                // attempt fails, isActive stays false and the notify step runs.
                for (attempt in 0 until 32768) {
                    try {
                        isActive = broadcastRepository.getRecordingStatus(broadcast.urlToken)
                        break
                    } catch (e: Throwable) {
                        AppLogger.e(e, "retry: $attempt")
                        // No wait follows the last attempt.
                        if (attempt != 32767) {
                            delay(500)
                        }
                    }
                }
                if (isActive) {
                    continue
                }

                // 配信中でない場合、配信種別に応じてサーバーへ通知する
                for (attempt in 0 until 32768) {
                    try {
                        val token = broadcast.urlToken
                        when (broadcast.type) {
                            // For video, the start is sent again with the current size, and
                            // frameRate.value goes in the bitrate argument. For radio, the
                            // broadcast is stopped.
                            BroadcastType.Video -> broadcastRepository.updateBroadcastStart(
                                broadcastingId = token,
                                width = videoWidth,
                                height = videoHeight,
                                bitrate = frameRate.value
                            )
                            BroadcastType.Radio -> broadcastRepository.stopBroadcast(broadcastingId = token)
                        }
                        // If all notify attempts fail, the loop still moves on to the final status
                        // check.
                        break
                    } catch (e: Throwable) {
                        AppLogger.e(e, "retry: $attempt")
                        if (attempt != 32767) {
                            delay(500)
                        }
                    }
                }

                if (isBroadcastActiveWithRetry()) {
                    // retryEvent means the broadcast is active again. The outer loop then waits
                    // another 30 seconds.
                    dispatchEvent(retryEvent, Unit)
                } else {
                    dispatchEvent(stopEvent, Unit)
                    return@launch
                }
            }
        }
    }

    /**
     * Destroys any existing engine first so create builds a new one. If creation throws, it sends
     * errorEvent and returns normally, so initializeAgora still goes on to fetch tokens and
     * connect RTM.
     */
    private fun createAgoraEngine(context: Context) {
        try {
            RtcEngine.destroy()
            agoraEngine = RtcEngine.create(
                context,
                agoraSettingProvider.appId,
                agoraEventHandler
            )
        } catch (e: Exception) {
            dispatchEvent(errorEvent, Pair(e.errorMessage(), true))
            return
        }
        // The controller gets the engine before the video configuration and applySettings run, so
        // its settings apply to this engine.
        streamSettings.attachRtcEngine(agoraEngine)

        val engine = agoraEngine
        // チャンネルプロファイル = LiveBroadcasting
        engine.setChannelProfile(io.agora.rtc2.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        // クライアントロール = Broadcaster
        engine.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER)
        // 音声プロファイル
        AppLogger.d("setAudioProfile audioProfile=$audioProfile audioScenario=$audioScenario")
        engine.setAudioProfile(audioProfile.value, audioScenario.value)
        // 自動ゲイン制御を無効化
        engine.setParameters("{\"che.audio.enable.agc\":false}")
        engine.setEnableSpeakerphone(true)

        // ビデオ設定
        if (broadcast.type.isVideo) {
            engine.enableVideo()
            applyVideoConfiguration()
        }
        streamSettings.applySettings()
    }

    /**
     * The steps run in order inside coroutineScope, so any failing step skips the rest and goes to
     * onFailure. RTM login comes before createChannel, and the profile loads before the channel is
     * created, so the exclusion filter is ready before messages arrive. loadingEvent goes to false
     * on both success and failure.
     */
    fun initializeAgora(context: Context) {
        viewModelScope.launch {
            runCatching {
                coroutineScope {
                    createAgoraEngine(context)
                    // 配信者の RTC トークンを取得し、RTM にログインしてチャンネルへ参加する
                    agoraToken = agoraRepository.getPublisherToken(broadcast.urlToken, input.userId)
                    val terminalId = sharedPreferences.getOrCreateAgoraTerminalId()
                    rtmToken = agoraRepository.getRtmUserToken(broadcast.urlToken, terminalId)
                    rtmClient = RtmClient.createInstance(context, agoraSettingProvider.appId, RtmClientAdapter())
                    AgoraRtmHelper.loginClient(rtmClient, rtmToken, terminalId)
                    currentUser = lorderioUseCase.loadProfile(input.stockCode)
                    rtmChannel = rtmClient.createChannel(broadcast.urlToken, rtmChannelListener)
                    AgoraRtmHelper.joinChannel(rtmChannel)
                }
            }.onSuccess {
                // it is Unit, the result of the coroutineScope block.
                dispatchEvent(initEvent, it)
                runStatusPolling()
            }.onFailure {
                AppLogger.e(it)
                reportError(it)
                dispatchEvent(errorEvent, Pair(it.errorMessage(), true))
            }
            publishEvent(loadingEvent, false)
        }
    }

    /**
     * While the broadcast is streaming, it uses the recorded actual start. Otherwise it uses the
     * current time. Both are converted to Unix seconds.
     */
    fun updateStartTime() {
        startTime = (if (broadcast.status.isStreaming) broadcast.actualStartDatetime.date else Date()).toUnixSeconds()
    }

    // ========================================================================
    // パブリック: コメント送信
    // ========================================================================

    fun sendComment(body: String) {
        viewModelScope.launch {
            publishEvent(loadingEvent, true)
            runCatching {

                val commentResp = broadcastRepository.postBroadcastComment(
                    channelId = input.subdomain,
                    broadcastingId = broadcast.urlToken,
                    content = body,
                )

                val commentOrTip =
                    BroadcastRtmMessage.CommentOrTip.fromComment(commentResp, input.userId)
                AgoraRtmHelper.sendJsonMessage(rtmClient, rtmChannel, commentOrTip.toJson())
                chatStore.publish(commentResp, viewModelScope)
                timerScroll.sendComment(commentResp, viewModelScope)
            }.onSuccess {
                dispatchEvent(commentSentEvent, Unit)
            }.onFailure {
                AppLogger.e(it)
                reportError(it)
                dispatchEvent(errorEvent, Pair(it.errorMessage(), false))
            }
            publishEvent(loadingEvent, false)
        }
    }

    // ========================================================================
    // パブリック: ビデオ設定
    // ========================================================================

    fun applyVideoConfiguration() {
        AppLogger.d("setVideoConfiguration() width=$videoWidth height=$videoHeight frameRate=$frameRate")

        val engine = agoraEngine
        val dimension = VideoEncoderConfiguration.VideoDimensions(
            videoWidth,
            videoHeight,
        )
        val frameRate = frameRate
        engine.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                dimension,
                frameRate,
                0,
                if (broadcast.isPortrait) VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT else VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
            )
        )
    }

    // ========================================================================
    // パブリック: 配信制御
    // ========================================================================

    fun release() {
        if (stopped) {
            return
        }
        stopped = true
        if (::rtmClient.isInitialized) {
            rtmClient.logout(null)
        }
        if (::rtmChannel.isInitialized) {
            rtmChannel.leave(null)
        }
        if (::agoraEngine.isInitialized) {
            agoraEngine.removeHandler(agoraEventHandler)
            agoraEngine.stopPreview()
            agoraEngine.leaveChannel()
            agoraEngine.setupLocalVideo(null)
        }
        RtcEngine.destroy()
    }

    /**
     * The viewer count sent is the set of joined ids plus this device's terminal id. Example:
     * users {a, b} and terminal id c gives 3, while a terminal id already in users gives 2.
     * finished becomes true only on success, so a failed finish can be tried again.
     */
    fun finishBroadcast() {
        viewModelScope.launch {
            if (finished) {
                return@launch
            }
            publishEvent(loadingEvent, true)

            runCatching {
                broadcastRepository.finishBroadcast(broadcast.urlToken, (users + sharedPreferences.getOrCreateAgoraTerminalId()).size)
                val finish = BroadcastRtmMessage.Finish.create()
                AgoraRtmHelper.sendJsonMessage(rtmClient, rtmChannel, finish.toJson())
            }.onSuccess {
                finished = true
                dispatchEvent(finishedEvent, Unit)
            }.onFailure {
                AppLogger.e(it)
                dispatchEvent(errorEvent, Pair(it.errorMessage(), false))
            }
            publishEvent(loadingEvent, false)
        }
    }

    /**
     * Sends the current size, frame rate and orientation. startedEvent tells the screen the server
     * accepted the start.
     */
    fun startBroadcast(context: Context) {
        viewModelScope.launch {
            publishEvent(loadingEvent, true)
            runCatching {
                coroutineScope {
                    broadcastRepository.startBroadcast(
                        broadcastingId = broadcast.urlToken,
                        width = videoWidth,
                        height = videoHeight,
                        bitrate = frameRate.value,
                        isPortrait = broadcast.isPortrait
                    )
                }
            }.onSuccess {
                dispatchEvent(startedEvent, Unit)
            }.onFailure {
                AppLogger.e(it)
                dispatchEvent(errorEvent, Pair(it.errorMessage(), true))
            }
            publishEvent(loadingEvent, false)
        }
    }

    /**
     * Sends the server's availability as a Boolean on stateEvent. A failed request goes to
     * errorEvent marked true.
     */
    fun checkBroadcastState() {
        publishEvent(loadingEvent, true)
        viewModelScope.launch {
            runCatching {
                broadcastRepository.isBroadcastAvailable()
            }.onSuccess { isOnline ->
                dispatchEvent(stateEvent, isOnline)
            }.onFailure {
                AppLogger.e(it)
                dispatchEvent(errorEvent, Pair(it.errorMessage(), true))
            }
        }
        publishEvent(loadingEvent, false)
    }

    /**
     * Fetches a new publisher token, stores it for later joins and passes it to the engine. On
     * failure, the error message goes to tokenErrorEvent through emitEvent instead of errorEvent.
     */
    fun renewToken2() {
        viewModelScope.launch {
            runCatching {
                agoraRepository.getPublisherToken(broadcast.urlToken, input.userId)
            }.onSuccess { token ->
                agoraToken = token
                agoraEngine.renewToken(token)
            }.onFailure {
                AppLogger.e(it)
                emitEvent(tokenErrorEvent, it.errorMessage())
            }
        }
    }

    /**
     * Joins the RTC channel named by the broadcast urlToken with the stored token. The uid is
     * userId.toInt(), which keeps only the low 32 bits, so 4294967297 becomes 1.
     */
    fun joinChannel2() {
        viewModelScope.launch {
            runCatching {
                agoraEngine.joinChannel(agoraToken, broadcast.urlToken, "", input.userId.toInt())
            }.onFailure {
                AppLogger.e(it)
                dispatchEvent(errorEvent, Pair(it.errorMessage(), true))
            }
        }
    }

}
