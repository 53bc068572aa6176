/*
 * Runs the fan's side of a one-to-one talk. start fetches the latest room and enters its tickets
 * on the IO dispatcher, then startPreview builds the engine and launches the level recorder, line
 * probe, 10 ms state poller and delayed channel join. Engine callbacks arrive through
 * agoraEventHandler and are turned into events. A successful join also logs in to RTM and joins
 * the RTM channel. The poller drives the phase, snapshots, session retries and the end of the
 * talk. currentRoom, the lazy roomState and the previewing and closing flags link these steps, and
 * leaveChannel2 tears everything down once.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import app.contract.AgoraSettingProvider
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.errorMessage
import rtc.config.AudioProfile
import rtc.config.AudioScenario
import rtc.config.GalvaTroStreamEngine as PersonalTalkStatusCoordinator
import app.currency.Percent
import app.demo.DemoEvent
import app.core.CrashReporter as TalkCrashlytics
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.internal.LastmileProbeConfig
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import galvatro.GalvaTroEvent as GalvaTroRoom
import galvatro.GalvaTroTicket
import app.rtc.VolumeLevel as RecordingResult
import app.account.api.AgoraTokenClient as AgoraRepository
import app.account.api.ServerDateFetcher as CurrentTimeRepository
import app.account.api.GalvaTroRepository
import app.account.api.AppPreferences as Prefs
import app.rtc.AgoraEngineFactory
import app.rtc.AgoraEventHandler
import agora.TalkTimer as ChannelTimer
import app.rtc.AudioLevelRecorder as RtcAudioLevelRecorder
import app.rtc.GalvaTroState as SpeakingStateMachine
import app.talk.ConnectionState as ConnectionQuality
import app.talk.ContentSource
import app.talk.Countable
import talk.JoinState
import app.talk.GalvaTroMicrophoneState
import app.talk.PersonalVideoState
import app.talk.TalkPhase
import app.talk.TalkTicket as TalkSnapshot
import app.time.EventTime
import app.lorderio.TalkSyncer as PersonalTalkUseCase
import app.core.AgoraRtmHelper
import app.core.RtmClientAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Created through AssistedFactory with Input as its only assisted argument; sharedPreferences is
 * used only to build statusReporter.
 */
class GalvaTroPublishViewModel(
    private val galvaTroRepository: GalvaTroRepository,
    private val agoraRepository: AgoraRepository,
    private val agoraSettingProvider: AgoraSettingProvider,
    sharedPreferences: Prefs,
    private val galvaTroUseCase: PersonalTalkUseCase,
    private val currentTimeRepository: CurrentTimeRepository,
    private val firebaseCrashlyticsUtil: TalkCrashlytics,
    private val context: Context,
    val input: Input,
) : BaseViewModel() {

    /**
     * Emitted when the engine reports a successful channel join, before the RTM login starts.
     */
    val sessionStartEvent = createEventChannel<Unit>()
    val tokenErrorEvent = createTrackedEventChannel<String>()
    val joinedEvent = createEventChannel<Unit>()
    val volumeEvent = createTrackedEventChannel<Unit>()
    val videoEvent = createEventChannel<TalkPhase>()
    val connectionEvent = createEventChannel<ConnectionQuality>()
    val retryEvent = createTrackedEventChannel<Unit>()
    val errorEvent = createTrackedEventChannel<Int>()
    val cameraEvent = createTrackedEventChannel<PersonalVideoState>()
    val recordingEvent = createTrackedEventChannel<RecordingResult>()
    val snapshotEvent = createTrackedEventChannel<Percent>()
    val lastmileEvent = createTrackedEventChannel<ConnectionQuality>()
    val networkEvent = createTrackedEventChannel<GalvaTroMicrophoneState>()
    /**
     * Carries the uid from each onSpeaking callback.
     */
    val closeEvent = createTrackedEventChannel<Long>()
    val finishedEvent = createTrackedEventChannel<Unit>()
    val deviceEvent = createEventChannel<Boolean>()
    /**
     * Every post in this class pairs the error message with true, so the screen closes after the
     * dialog.
     */
    val ticketErrorEvent = createTrackedEventChannel<Pair<String, Boolean>>()
    val audioEvent = createTrackedEventChannel<Pair<String, Boolean>>()
    val logEvent = createTrackedEventChannel<String>()
    /**
     * Pairs a remote uid with whether it is now in the channel.
     */
    val userPresenceEvent = createTrackedEventChannel<Pair<Long, Boolean>>()


    /**
     * Built from the stored preferences and the input's camera and microphone flags; the engine is
     * attached later, in initAgoraEngine.
     */
    val statusReporter = PersonalTalkStatusCoordinator(
        sharedPreferences,
        input.enableCamera,
        input.enableMicrophoneUserSetting
    )

    /**
     * Assigned only by prepare, from the use case's latest fetch for the ticket.
     */
    var currentRoom: GalvaTroRoom? = null
        private set

    /**
     * Assigned in initAgoraEngine; reading it before a successful creation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agoraEngine: RtcEngine
        private set

    private lateinit var agoraRtmClient: RtmClient

    private lateinit var agoraRtmChannel: RtmChannel

    /**
     * Set true on join success; from then on the probe is skipped, and each poll refreshes the
     * room and reapplies settings.
     */
    private var previewing = false

    /**
     * Set by the first leaveChannel2 call and also checked by joinChannel before its wait.
     */
    private var closing = false

    private var recorder: RtcAudioLevelRecorder? = null

    /**
     * Started after the RTM join and again in takeSnapshots, and stopped in leaveChannel2.
     */
    private var timer = ChannelTimer()

    /**
     * Created per talk in takeSnapshots; snapshot results that arrive while it is null are
     * dropped.
     */
    private var snapshotSchedule: SpeakingStateMachine? = null

    // Passed to the engine factory when the engine is created.
    var videoConfig: AudioProfile = AgoraEngineFactory.getDefaultAudioProfile()
    /**
     * Both configs are read only in initAgoraEngine, so a change made later applies to the next
     * engine built.
     */
    var streamConfig: AudioScenario = AgoraEngineFactory.getDefaultAudioScenario()

    /**
     * Evaluated once, on first access. If currentRoom is still null at that moment, this stays
     * null for the life of the view model, and every reader that returns early on null keeps doing
     * so.
     */
    val roomState: TalkSnapshot? by lazy {
        buildRoomState()
    }

    /**
     * An empty string when no room is loaded, so token requests and unfollow calls then use an
     * empty channel name.
     */
    private val channelName: String get() = currentRoom?.token ?: ""

    /**
     * Each callback relaunches on viewModelScope before posting, so the engine's callback thread
     * never touches the event channels directly.
     */
    private val agoraEventHandler: AgoraEventHandler = object : AgoraEventHandler(input.ticketId, firebaseCrashlyticsUtil) {
        override fun onConnectionLost2() {
            viewModelScope.launch { postEvent(retryEvent, Unit) }
        }

        override fun onNetworkQuality2(connectionQuality: ConnectionQuality) {
            viewModelScope.launch { emitEvent(connectionEvent, connectionQuality) }
        }

        override fun onLastmileQuality2(connectionQuality: ConnectionQuality) {
            viewModelScope.launch { postEvent(lastmileEvent, connectionQuality) }
        }

        override fun onError2(err: Int) {
            viewModelScope.launch { postEvent(errorEvent, err) }
        }

        /** RTM にログインしてチャンネルへ参加する */
        override fun onJoinChannelSuccess2() {
            viewModelScope.launch {
                previewing = true
                emitEvent(sessionStartEvent, Unit)
                runCatching {
                    // The RTM token is requested for the channel name and the user id as a string,
                    // the same id used for the login below.
                    val token = agoraRepository.getRtmUserToken(channelName, input.userId.toString())
                    // A new RTM client is created every time this callback fires.
                    agoraRtmClient = RtmClient.createInstance(context, agoraSettingProvider.appId, RtmClientAdapter())
                    // Login has to finish before the channel is created and joined; if any step
                    // throws, the timer never starts.
                    AgoraRtmHelper.login(agoraRtmClient, token, input.userId.toString())
                    agoraRtmChannel = agoraRtmClient.createChannel(channelName, engineListener)
                    AgoraRtmHelper.joinChannel(agoraRtmChannel)
                    timer.start()
                    postEvent(logEvent, "onJoinChannelSuccess()")
                }.onFailure {
                    AppLogger.logError(it)
                    // Any failure from token fetch to RTM channel join closes the screen after the
                    // dialog.
                    postEvent(ticketErrorEvent, it.errorMessage() to true)
                }
            }
        }

        override fun onVolumeChanged(percent: Percent) {
            viewModelScope.launch { postEvent(snapshotEvent, percent) }
        }

        override fun onMicrophoneStateChanged(microphoneState: GalvaTroMicrophoneState) {
            viewModelScope.launch { postEvent(networkEvent, microphoneState) }
        }

        override fun onVideoStateChanged(videoState: PersonalVideoState) {
            viewModelScope.launch { postEvent(cameraEvent, videoState) }
        }

        override fun onSpeaking(uid: Long) {
            viewModelScope.launch { postEvent(closeEvent, uid) }
        }

        override fun onSnapshotTaken2(snapId: Long, err: Int) {
            // Forwards each snapshot result, with its id and error code, to the current schedule.
            viewModelScope.launch { snapshotSchedule?.onSnapshotTaken(snapId, err) }
        }

        override fun onTokenWillExpire() {
            // renewTokenLoop launches its own coroutine, so the callback returns at once.
            renewTokenLoop()
        }

        override fun onUserJoinStateChanged(uid: Long, joinState: JoinState) {
            viewModelScope.launch {
                // A uid counts as joined when the join state contains it; the log line then reads,
                // for example, "userId=42 join".
                val joined = joinState.contains(uid)
                val status = if (joined) "join" else "offline"
                postEvent(logEvent, "userId=$uid $status")
                postEvent(userPresenceEvent, uid to joined)
            }
        }
    }

    /**
     * Only text messages are used, and each is written to logEvent; every other channel callback
     * is ignored.
     */
    private val engineListener = object : RtmChannelListener {
        override fun onMemberCountUpdated(memberCount: Int) = Unit

        override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) = Unit

        override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {
            // A null message is logged as an empty string.
            postEvent(logEvent, message?.text.orEmpty())
        }

        override fun onImageMessageReceived(message: RtmImageMessage?, fromMember: RtmChannelMember?) = Unit

        override fun onFileMessageReceived(message: RtmFileMessage?, fromMember: RtmChannelMember?) = Unit

        override fun onMemberJoined(member: RtmChannelMember?) = Unit

        override fun onMemberLeft(member: RtmChannelMember?) = Unit
    }

    private fun buildRoomState(): TalkSnapshot? {
        // Here input is the room, which shadows the view model's Input; without a room there is no
        // snapshot.
        val input = currentRoom ?: return null
        return TalkSnapshot(
            ticketNumber = input.ticketNumber,
            startTime    = EventTime(input.startDate),
            contents     = input.contents,
            currentTime  = input.currentTime,
        )
    }

    /**
     * Builds a fresh engine with the handler and the audio configs, then hands it to
     * statusReporter.
     */
    private fun initAgoraEngine(context: Context) {
        try {
            // Any engine left from an earlier preview is destroyed before a new one is built, so
            // only one engine exists in the process.
            RtcEngine.destroy()
            agoraEngine = AgoraEngineFactory.create(
                context,
                agoraSettingProvider.appId,
                agoraEventHandler.engineHandler,
                videoConfig,
                streamConfig
            )
        } catch (e: Exception) {
            // A failed engine creation is reported here and does not propagate, so startPreview
            // goes on to the later steps with agoraEngine possibly never assigned.
            postEvent(audioEvent, Pair(e.message ?: "", true))
            return
        }

        // The engine is attached and the stored settings are applied only after creation
        // succeeded.
        statusReporter.attachRtcEngine(agoraEngine)
        // Pushes the stored camera and microphone settings into the new engine.
        statusReporter.reapplySettings()
    }

    private fun startLastmileProbe() {
        // Once the channel join has been reported, previewing is true and the probe is skipped.
        if (previewing) return
        // Uses a default probe configuration, and results arrive through onLastmileQuality2 as
        // lastmileEvent.
        agoraEngine.startLastmileProbeTest(LastmileProbeConfig())
    }

    /**
     * プレビュー開始
     */
    fun startPreview(context: Context) {
        viewModelScope.launch {
            // Raised when the preview sequence starts, so the screen can show that the devices are
            // being set up.
            emitEvent(deviceEvent, true)
            try {
                // Each step only launches its own coroutine on viewModelScope and returns at once.
                // The catch below therefore sees only synchronous failures, not failures inside
                // those launched jobs.
                coroutineScope {
                    initAgoraEngine(context)
                    startRecording(context)
                    startLastmileProbe()
                    startStatePolling()
                    joinChannel()
                }
            } catch (ex: Throwable) {
                AppLogger.logError(ex)
                emitEvent(deviceEvent, false)
                postEvent(ticketErrorEvent, Pair(ex.errorMessage(), true))
            }
            // Also runs after the catch path has already emitted false, so the device indicator is
            // turned off in both cases.
            emitEvent(deviceEvent, false)
        }
    }

    /**
     * The recorder is assigned inside the launched job, and later readers use recorder?. so they
     * skip it if it is not there yet.
     */
    private fun startRecording(context: Context) {
        viewModelScope.launch {
            recorder = RtcAudioLevelRecorder()
            // Levels are sampled at 100 ms intervals. Each sample is logged and forwarded as a
            // recordingEvent until stop() is called.
            recorder?.recordLevels(context, 100L) { result ->
                AppLogger.log("recordingResult volume=${result.currentVolume}")
                postEvent(recordingEvent, result)
            }
        }
    }

    // Re-evaluates the room state every 10 ms.
    private fun startStatePolling() {
        // With a 10 ms pause, a tick runs about 100 times per second, plus the time updateState
        // itself takes.
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled. Each pass re-emits joinedEvent and the
            // phase, so consumers must tolerate repeated identical events.
            while (true) {
                updateState()
                delay(10L)
            }
        }
    }

    /**
     * Called from onSnapshotTrigger; without a room nothing is scheduled.
     */
    private fun takeSnapshots() {
        viewModelScope.launch {
            val room = currentRoom ?: return@launch
            // Stored snapshot state is cleared before a new state machine is created for this
            // talk.
            SpeakingStateMachine.clearSnapshots(context)
            // The user id fills both the second and third arguments, and the owner's id comes
            // after them.
            snapshotSchedule = SpeakingStateMachine(
                room.eventId,
                input.userId,
                input.userId,
                room.owner.id,
                statusReporter.isCameraEnabled()
            )
            // Each member entry becomes one engine snapshot request, and its result comes back
            // through onSnapshotTaken2.
            snapshotSchedule?.getMemberInfos(context)?.forEach {
                // The first element of each pair is narrowed from Long to Int for the engine call.
                agoraEngine.takeSnapshot(it.first.toInt(), it.second)
            }
            timer.start()
        }
    }

    private fun updateState() {
        val room = roomState ?: return
        // A null time stops all processing for this tick. A null phase still lets the snapshot and
        // connection checks run.
        val (now, phase) = room.getSnapshot()
        if (now == null) return
        // Emitted only when the snapshot gives a time, and the screen uses it to redraw its
        // countdowns.
        emitEvent(joinedEvent, Unit)
        onSnapshotTrigger(now)
        onConnectionChanged(now)
        if (phase == null) return
        // The ended phase is seen on every 10 ms tick, so this can schedule several delayed
        // leaves. The closing flag in leaveChannel2 lets only the first one tear down.
        if (phase.isEnded) {
            viewModelScope.launch {
                delay(1000L)
                leaveChannel2()
            }
        }
        // While previewing and in a talk phase, refreshRoom starts its server call on every tick.
        if (previewing) {
            refreshRoom()
            statusReporter.reapplySettings()
        }
        // Switches the reporter into or out of talk mode to match the phase on each tick.
        statusReporter.setTalkMode(phase.isTalk)
        emitEvent(videoEvent, phase)
    }

    /**
     * Called by the activity when it finishes and one second after the poller sees an ended phase.
     */
    fun leaveChannel2() {
        // Idempotent: the closing flag is never reset, so after the first call this instance
        // cannot close again.
        if (closing) return
        closing = true
        // Each Agora handle is released only if it was ever assigned, since leaving or logging out
        // an uninitialised lateinit would throw.
        if (::agoraRtmChannel.isInitialized) agoraRtmChannel.leave(null)
        if (::agoraRtmClient.isInitialized) agoraRtmClient.logout(null)
        if (::agoraEngine.isInitialized) {
            // The engine leaves the channel before its handler is removed, then the preview stops
            // and the local view is cleared.
            agoraEngine.leaveChannel()
            agoraEngine.removeHandler(agoraEventHandler.engineHandler)
            agoraEngine.stopPreview()
            agoraEngine.setupLocalVideo(null)
        }
        // Called even when no engine was created, after the per-engine cleanup above.
        RtcEngine.destroy()
        // The level recorder and the timer stop last, and the close is logged.
        recorder?.stop()
        timer.stop()
        postEvent(logEvent, "close()")
    }

    /**
     * Called from the back button during a talk; finishedEvent tells the screen to finish.
     */
    fun waitForFinish() {
        viewModelScope.launch {
            val room = roomState ?: return@launch
            // Runs only while the phase is a Talk. Otherwise it returns without posting
            // finishedEvent.
            val talk = room.phase as? TalkPhase.Talk ?: return@launch
            // Up to four attempts, 500 ms apart.
            var cursor = 0
            var err: Throwable? = null
            // Up to four attempts. The 500 ms pause is skipped after the last one, so the worst
            // case waits 3 × 500 = 1500 ms in delays. After a success err is null and nothing is
            // logged.
            while (cursor < 4) {
                try {
                    // Unfollows the talk partner's user id in this channel.
                    galvaTroRepository.unfollowUser(channelName, talk.content.user.id)
                    err = null
                    break
                } catch (e: Throwable) {
                    AppLogger.logErrorWithMessage(e, "retry: $cursor")
                    err = e
                    if (cursor != 3) delay(500L)
                    cursor += 1
                }
            }
            // Only the last failure is logged in full, after every retry has failed.
            err?.let { AppLogger.logError(it) }
            // Posted whether or not the unfollow succeeded, so the screen can finish in either
            // case.
            postEvent(finishedEvent, Unit)
        }
    }

    /**
     * Called on each tick that has a time; it acts only when the phase is a ContentSource.
     */
    private fun onConnectionChanged(c: EventTime) {
        val talk = roomState?.phase as? ContentSource ?: return
        // Fires on every polling tick for which isAt holds, so the retry can be launched more than
        // once.
        if (talk.isAt(c)) {
            retryStartSession()
        }
    }

    /**
     * Acts only when the phase is Countable, so other phases never trigger snapshots.
     */
    private fun onSnapshotTrigger(c: EventTime) {
        val talk = roomState?.phase as? Countable ?: return
        // Starts snapshots and posts a volume event each time isAtEnd holds on a tick.
        if (talk.isAtEnd(c)) {
            takeSnapshots()
            postEvent(volumeEvent, Unit)
        }
    }

    /**
     * Launched from onConnectionChanged; failures are only logged.
     */
    private fun retryStartSession() {
        viewModelScope.launch {
            // Up to four attempts, 500 ms apart.
            var cursor = 0
            var err: Throwable? = null
            while (cursor < 4) {

                try {
                    // Same retry scheme as waitForFinish, with four attempts and 500 ms pauses,
                    // but it unfollows with the local user id and emits no event afterwards.
                    galvaTroRepository.unfollowUser(channelName, input.userId)
                    err = null
                    break
                } catch (e: Throwable) {
                    AppLogger.logErrorWithMessage(e, "retry: $cursor")
                    err = e
                    if (cursor != 3) delay(500L)
                    cursor += 1
                }
            }
            err?.let { AppLogger.logError(it) }
        }
    }

    /**
     * Launched by startPreview after the engine is built; errors are reported with close set to
     * true.
     */
    private fun joinChannel() {
        viewModelScope.launch {
            try {
                val room = roomState ?: return@launch
                // The join is skipped if the talk has already ended or teardown has begun.
                if (room.phaseNow().isEnded) return@launch
                if (closing) return@launch
                // Waits until the start time before joining. A leave that happens during this wait
                // is not re-checked before the join below.
                delay(room.millisUntilStart)
                // The pre-join level recorder is stopped before the engine takes the channel
                // audio.
                recorder?.stop()
                // A publisher token for this channel and user, fetched only once the wait is over.
                val token = requestToken()

                // The user id is narrowed with toInt() to become the engine uid; a successful join
                // comes back as onJoinChannelSuccess2.
                agoraEngine.joinChannel(
                    token,
                    channelName,
                    input.userId.toInt(),
                    ChannelMediaOptions().apply {
                        // Remote audio is subscribed only when the local microphone setting is on.
                        autoSubscribeAudio = statusReporter.isMicrophoneSelected()
                    }
                )
            } catch (ex: Throwable) {
                AppLogger.logError(ex)
                postEvent(ticketErrorEvent, Pair(ex.errorMessage(), true))
            }
        }
    }

    /**
     * Runs only when both a room and a snapshot exist and the snapshot's phase is a talk.
     */
    private fun refreshRoom() {
        viewModelScope.launch {
            val room = currentRoom ?: return@launch
            val snap = roomState ?: return@launch
            if (!snap.phase.isTalk) return@launch
            // Enters the talk as the user (enter_as_user, the repository's unmuteUser); waits for it
            // before this launched job completes.
            coroutineScope {
                galvaTroRepository.unmuteUser(room.token, input.userId)
            }
        }
    }

    /**
     * The same request serves the first join and every renewal.
     */
    private suspend fun requestToken(): String {
        return agoraRepository.getPublisherToken(channelName, input.userId)
    }

    /**
     * Called from onTokenWillExpire while the engine still holds the old token.
     */
    fun renewTokenLoop() {
        viewModelScope.launch {
            // Up to four attempts, 500 ms apart.
            var cursor = 0
            var token: String? = null
            var err: Throwable? = null
            while (cursor < 4) {
                try {
                    token = requestToken()
                    err = null
                    break
                } catch (e: Throwable) {
                    AppLogger.logErrorWithMessage(e, "retry: $cursor")
                    err = e
                    if (cursor != 3) delay(500L)
                    cursor += 1
                }
            }
            // The engine keeps its old token if all four attempts fail. In that case the last
            // error is logged and sent as tokenErrorEvent.
            token?.let { agoraEngine.renewToken(it) }
            err?.let {
                AppLogger.logError(it)
                // Unlike the other errors here, this one goes out through sendEvent, with only the
                // message.
                sendEvent(tokenErrorEvent, it.errorMessage())
            }
        }
    }

    /**
     * Lets dependency injection supply the repositories while Input is given at creation time.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(input: Input): GalvaTroPublishViewModel
    }

    companion object {
        /**
         * Used by the publish screen's viewModels delegate; createViewModelFactory below builds
         * the same kind of factory.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            input: Input,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, so this factory always builds the assisted instance for the
            // given input.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(input) as T
            }
        }

        fun createViewModelFactory(
            assistedFactory: AssistedFactory,
            input: Input
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast is unchecked, so the factory returns this view model whatever
                // modelClass is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(input) as T
            }
    }

    /**
     * Parcelable so that it can travel as an intent extra from
     * GalvaTroPublishActivity.createIntent.
     */
    @Parcelize
    data class Input(
        val ticket: GalvaTroTicket,
        val userId: Long,
        val enableCamera: Boolean,
        val enableMicrophoneUserSetting: Boolean,
        val demoEvent: DemoEvent?
    ) : Parcelable {

        /**
         * Used as the ticket id given to the event handler for crash reporting.
         */
        val ticketId get() = ticket.eventId
    }


    /**
     * If the fetch returns no room, useTickets is called with an empty list.
     */
    private suspend fun prepare() {
        currentRoom = galvaTroUseCase.fetchLatest(input.ticket)
        // Entering the talk enters the holder's tickets of the event (tickets/bulk_entry).
        galvaTroRepository.useTickets(currentRoom?.ticketIds.orEmpty().map { it.toString() })
    }

    /**
     * Called once from the activity's onCreate; prepare fills currentRoom before the first poll
     * can read roomState.
     */
    fun start(context: Context) {
        viewModelScope.launch {
            // prepare() must finish on the IO dispatcher before the engine is initialised on the
            // main thread.
            withContext(Dispatchers.IO) {
                prepare()
            }
            // Runs on the main dispatcher because startPreview launches the engine setup from
            // here.
            withContext(Dispatchers.Main) {
                startPreview(context)
            }
        }
    }
}
