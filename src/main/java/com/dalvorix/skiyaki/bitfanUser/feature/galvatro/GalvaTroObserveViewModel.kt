/*
 * Joins an Agora RTC channel as an audience member for one event, then drives the screen through
 * event channels. startJoin creates the engine while the event is fetched, then requests a
 * subscriber token and joins unless the event has already ended. When the engine reports a
 * successful join, the handler logs into RTM and joins a messaging channel there. After that, a 10
 * ms loop ticks the event schedule and publishes state changes. The engine and RTM callbacks, ban
 * messages, token renewal and a one-time teardown all share the lateinit engine and RTM fields and
 * the isJoined/isClosed flags.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.errorMessage
import app.contract.AgoraSettingProvider
import app.core.AgoraRtmHelper
import app.core.CrashReporter
import app.core.RtmChannelObserver
import app.core.RtmClientAdapter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.demo.DemoEvent
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey
import io.agora.rtc2.RtcEngine
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.GalvaTroRepository
import app.account.api.ServerDateFetcher
import app.account.api.getOrCreateAgoraTerminalId
import app.galvatro.StringIds
import app.rtc.AgoraEngineFactory
import app.rtc.AgoraEventHandler
import rtc.config.GalvaTroStreamEngine as StatsReporter
import app.talk.ConnectionState
import talk.JoinState
import app.talk.GalvaTroMicrophoneState
import app.talk.GalvaTroRtm
import app.talk.GalvaTroSchedule
import app.talk.TalkState as PersonalTalkState
import app.talk.PersonalVideoState
import app.time.EventTime
import app.lorderio.TalkSyncer

/**
 * Everything except input comes from Hilt; input is supplied per screen through
 * AssistedFactory.create.
 */
class GalvaTroObserveViewModel @AssistedInject constructor(
    private val galvaTroRepository: GalvaTroRepository,
    private val agoraRepository: AgoraTokenClient,
    private val agoraSettingProvider: AgoraSettingProvider,
    private val sharedPreferences: AppPreferences,
    private val galvaTroUseCase: TalkSyncer,
    private val currentTimeRepository: ServerDateFetcher,
    private val firebaseCrashlyticsUtil: CrashReporter,
    @ApplicationContext private val context: Context,
    @Assisted private val input: Input,
) : BaseViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(input: Input): GalvaTroObserveViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            input: Input,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The requested modelClass is not checked, so the returned object is always this
            // ViewModel, cast unchecked to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(input) as T
            }
        }
    }

    /**
     * demoEvent decides where startJoin loads the event: when it is non-null, demoEvent.fetchEvent
     * is used; otherwise galvaTroUseCase.fetchTalk(eventKey, eventId) is used.
     */
    @Parcelize
    data class Input(
        val eventKey: GalvaTroEventKey,
        val eventId: Long,
        val userId: Long,
        val demoEvent: DemoEvent?,
    ) : Parcelable

    val joinSuccessEvent = newChannel<Unit>()
    val renewTokenErrorEvent = newChannel<String>()
    val clearEvent = newStateChannel<Unit>()
    val connectionQualityEvent = newStateChannel<ConnectionState>()
    val sessionStateEvent = newChannel<PersonalTalkState>()
    /**
     * Each value is (uid, joined), where joined comes from JoinState.isJoined(uid) in
     * onUserJoinStateChanged.
     */
    val memberJoinEvent = newChannel<Pair<Long, Boolean>>()
    val videoStateEvent = newChannel<PersonalVideoState>()
    val microphoneStateEvent = newChannel<GalvaTroMicrophoneState>()
    val remoteUserEvent = newChannel<Long>()
    val reconnectEvent = newChannel<Unit>()
    val messageEvent = newChannel<Long>()
    val loadingEvent = newStateChannel<Boolean>()
    /**
     * The Boolean is true when startJoin fails and false when a ban fails.
     */
    val errorEvent = newChannel<Pair<String, Boolean>>()
    /**
     * The Boolean is false for engine onError2 codes and true for failures in RTM setup or engine
     * creation.
     */
    val agoraErrorEvent = newChannel<Pair<String, Boolean>>()
    val logEvent = newChannel<String>()

    /**
     * Assigned only in createAgoraEngine; reading it before startJoin has created the engine
     * throws UninitializedPropertyAccessException.
     */
    lateinit var agoraEngine: RtcEngine
        private set
    private lateinit var agoraRtmClient: RtmClient
    private lateinit var agoraRtmChannel: RtmChannel
    /**
     * Becomes true only after RTM login and the RTM channel join both succeed in
     * onJoinChannelSuccess2.
     */
    private var isJoined = false
    /**
     * Set on the first leaveChannel3 call, so later calls return immediately.
     */
    private var isClosed = false

    var currentCall: GalvaTroEvent? = null
        private set

    /** 'currentCall' を元にした配信スケジュール（初回参照時に生成） */
    val session: GalvaTroSchedule? by lazy {
        // Kotlin lazy caches its first result, including null, so session must not be read before
        // startJoin has assigned currentCall.
        val event = currentCall ?: return@lazy null
        GalvaTroSchedule(EventTime(event.talkStartDate), event.contents, event.currentTime)
    }

    /**
     * Resolves to an empty string until currentCall is set, so token requests and channel creation
     * depend on startJoin having fetched the event first.
     */
    private val channelName get() = currentCall?.token.orEmpty()

    val statsReporter = StatsReporter(sharedPreferences, false, false)

    private suspend fun fetchToken(): String {
        return agoraRepository.getSubscriberToken(channelName, input.userId)
    }

    /**
     * Each engine callback is forwarded by launching in viewModelScope and emitting on the
     * matching event channel.
     */
    private val agoraEventHandler = object : AgoraEventHandler(
        liveId = input.eventId,
        firebaseCrashlyticsUtil = firebaseCrashlyticsUtil,
    ) {
        override fun onConnectionLost2() {
            viewModelScope.launch {
                reconnectEvent.emitValue(Unit)
            }
        }

        override fun onNetworkQuality2(connectionQuality: ConnectionState) {
            viewModelScope.launch {
                connectionQualityEvent.emitState(connectionQuality)
            }
        }

        override fun onError2(code: Int) {
            viewModelScope.launch {
                // Loading is cleared before the error is emitted, so the error is never shown
                // while the spinner is still up.
                loadingEvent.emitState(false)
                agoraErrorEvent.emitValue("Agora Error: $code" to false)
            }
        }

        override fun onJoinChannelSuccess2() {
            viewModelScope.launch {
                runCatching {
                    // RTM setup runs only when a schedule exists.
                    val state = session ?: return@launch

                    // RTM
                    val token = agoraRepository.getRtmUserToken(
                        channelName,
                        sharedPreferences.getOrCreateAgoraTerminalId(),
                    )
                    agoraRtmClient = RtmClient.createInstance(
                        context,
                        agoraSettingProvider.appId,
                        RtmClientAdapter(),
                    )
                    AgoraRtmHelper.loginClient(
                        agoraRtmClient,
                        token,
                        sharedPreferences.getOrCreateAgoraTerminalId()
                    )

                    // rtmEventListener is declared further down, but it is already initialized by
                    // the time the engine can call back here.
                    agoraRtmChannel = agoraRtmClient.createChannel(channelName, rtmEventListener)
                    AgoraRtmHelper.joinChannel(agoraRtmChannel)

                    isJoined = true
                    // state.state.isTalk chooses the stats reporter's talk mode from the
                    // schedule's current state.
                    statsReporter.setTalkMode(state.state.isTalk)
                    logEvent.emitValue("onJoinChannelSuccess()")
                }.onFailure {
                    AppLogger.error(it)
                    agoraErrorEvent.emitValue(it.errorMessage() to true)
                }

                // Reached both after RTM success and after failure, because runCatching absorbs
                // the exception.
                loadingEvent.emitState(false)
            }
        }

        override fun onMicrophoneStateChanged(microphoneState: GalvaTroMicrophoneState) {
            viewModelScope.launch {
                microphoneStateEvent.emitValue(microphoneState)
            }
        }

        override fun onVideoStateChanged(videoState: PersonalVideoState) {
            viewModelScope.launch {
                videoStateEvent.emitValue(videoState)
            }
        }

        override fun onSpeaking(uid: Long) {
            viewModelScope.launch {
                remoteUserEvent.emitValue(uid)
            }
        }

        override fun onTokenWillExpire() {
            // Delegates to the same retrying renewal path that is exposed publicly.
            renewTokenWithRetry()
        }

        override fun onUserJoinStateChanged(uid: Long, joinState: JoinState) {
            viewModelScope.launch {
                val join = joinState.isJoined(uid)
                logEvent.emitValue("userId=$uid ${if (join) "join" else "offline"}")
                memberJoinEvent.emitValue(uid to join)
            }
        }
    }

    /**
     * Tears down in the order RTM channel, RTM client, then RTC engine. Each isInitialized check
     * skips objects that were never created, for example RTM when the join never succeeded.
     */
    fun leaveChannel3() {
        if (isClosed) return
        isClosed = true

        if (this::agoraRtmChannel.isInitialized) agoraRtmChannel.leave(null)
        if (this::agoraRtmClient.isInitialized) agoraRtmClient.logout(null)
        if (this::agoraEngine.isInitialized) {
            agoraEngine.leaveChannel()
            agoraEngine.removeHandler(agoraEventHandler.engineHandler)
        }
        // Called unconditionally, so the engine is released even if agoraEngine itself was never
        // assigned here.
        RtcEngine.destroy()

        logEvent.emitValue("close()")
    }

    fun renewTokenWithRetry() {
        viewModelScope.launch {
            // Up to four token fetches with 500 ms between them, which is at most 1.5 s of waiting
            // before the error is reported.
            retry(4) {
                fetchToken()
            }.onSuccess { newToken ->
                agoraEngine.renewToken(newToken)
            }.onFailure {
                AppLogger.error(it)
                renewTokenErrorEvent.postValue(it.errorMessage())
            }
        }
    }

    fun startJoin(context: Context) {
        viewModelScope.launch {
            // ローディング開始
            loadingEvent.emitState(true)

            runCatching {
                coroutineScope {
                    // Engine creation runs alongside the event fetch. The token fetch starts only
                    // after currentCall is assigned, because channelName depends on it.
                    val agoraEngineJoin = async {
                        createAgoraEngine(context)
                    }
                    // イベントデータ取得
                    currentCall =
                        if (input.demoEvent != null) {
                            input.demoEvent.fetchEvent(galvaTroRepository, currentTimeRepository)
                        } else {
                            galvaTroUseCase.fetchTalk(
                                input.eventKey,
                                input.eventId,
                            )
                        }
                    // token
                    val getTokenJoin = async {
                        fetchToken()
                    }
                    // Agoraエンジンの作成が終わってから、トークンを受け取る
                    agoraEngineJoin.await()
                    // Awaiting the engine first ensures agoraEngine is assigned before joinChannel
                    // uses it.
                    val chatId = getTokenJoin.await()
                    // joinChannel実行
                    if (session?.getStateNow()?.isEventEnded != true) {
                        agoraEngine.joinChannel(
                            chatId,
                            channelName,
                            "",
                            input.userId.toInt()
                        )
                    } else {
                        loadingEvent.emitState(false)
                    }
                }
            }.onSuccess {
                // 成功時の処理
                joinSuccessEvent.emitValue(Unit)

                // Runs even when the join was skipped because the event had ended.
                startHeartbeatLoop()
            }.onFailure {
                AppLogger.error(it)
                loadingEvent.emitState(false)
                errorEvent.emitValue(it.errorMessage() to true)
            }
        }
    }

    private fun handleSessionUpdate() {
        val session = session ?: return
        // tick returns a time and an optional new state. A null time means nothing is due, and a
        // null state means the time moved but the state did not change.
        val (time, updatedState) = session.tick()

        if (time == null) return
        // clearEvent fires on every non-null time, even when the state did not change.
        clearEvent.emitState(Unit)

        if (updatedState == null) return

        if (updatedState.isEventEnded) {
            // leaveChannel3 is guarded by isClosed, so repeated ended ticks tear down only once.
            leaveChannel3()
        }

        if (isJoined) {
            statsReporter.setTalkMode(updatedState.isTalk)
        }
        statsReporter.setTalkMode(updatedState.isTalk)
        sessionStateEvent.emitValue(updatedState)
    }

    private fun startHeartbeatLoop() {
        // The loop never exits by itself and runs until viewModelScope is cancelled, which
        // includes the period after leaveChannel3.
        viewModelScope.launch {
            while (true) {
                handleSessionUpdate()
                // 0.01秒間隔
                delay(10)
            }
        }
    }

    /**
     * BANする
     */
    fun joinChannel(context: Context, guestId: Long) {
        // Sends a ban message over RTM and then bans the user on the server, retrying the pair up
        // to four times. If RTM was never set up, the lateinit access throws inside the block, so
        // every attempt fails and the error ends up in errorEvent.
        viewModelScope.launch {
            retry(4) {
                AgoraRtmHelper.sendJsonMessage(
                    agoraRtmClient,
                    agoraRtmChannel,
                    GalvaTroRtm.Ban.create(guestId).toJson()
                )
                // A retry repeats the RTM send even when only banUser failed, so other clients can
                // receive the ban message more than once.
                galvaTroRepository.banUser(channelName, guestId)
            }.onFailure {
                AppLogger.error(it)
                errorEvent.emitValue(it.errorMessage() to false)
            }.onSuccess {
                logEvent.emitValue(context.getString(StringIds.banSucceeded))
            }
        }
    }

    /**
     * Agoraエンジンの作成
     */
    private fun createAgoraEngine(context: Context) {
        try {
            // Releases any existing engine first so that the factory creates a fresh one bound to
            // this handler.
            RtcEngine.destroy()
            agoraEngine = AgoraEngineFactory.createAudienceEngine(
                context = context,
                appId = agoraSettingProvider.appId,
                handler = agoraEventHandler.engineHandler,
            )
        } catch (e: Exception) {
            agoraErrorEvent.emitValue(e.message.orEmpty() to true)
            // Returning here skips attaching the stats reporter, and agoraEngine stays unassigned.
            return
        }

        statsReporter.attachRtcEngine(agoraEngine)
        // Settings are reapplied only after attachRtcEngine, so that they reach the new engine.
        statsReporter.reapplySettings()
    }

    private val rtmEventListener = object : RtmChannelObserver {
        override fun onMessageReceived(
            rtmMessage: RtmMessage?,
            rtmChannelMember: RtmChannelMember?
        ) {
            viewModelScope.launch {
                // Null messages are dropped without logging.
                val message = rtmMessage ?: return@launch
                AppLogger.d("RTM receive json=[${message.text}]")

                // JSONをActionに変換
                val action = GalvaTroRtm.fromJson(message.text)
                when (action) {
                    is GalvaTroRtm.Ban -> {
                        // Only the banned user's id is forwarded; the sending member is not used.
                        messageEvent.emitValue(action.userId)
                    }
                    GalvaTroRtm.None -> Unit
                }
            }
        }
    }

    // Runs the block up to the given number of times, 500 ms apart, and gives the first success or the last failure.
    private suspend fun <T> retry(times: Int, block: suspend () -> T): Result<T> {
        var failure: Throwable? = null
        repeat(times) { attempt ->
            try {
                return Result.success(block())
            } catch (e: Throwable) {
                failure = e
                // No delay after the last attempt. For example, with times = 4 and success on the
                // third try, the result arrives after 1000 ms of waiting.
                if (attempt != times - 1) delay(500L)
            }
        }
        // times must be at least 1; with 0 the loop never runs, failure stays null, and !! throws
        // NullPointerException.
        return Result.failure(failure!!)
    }
}
