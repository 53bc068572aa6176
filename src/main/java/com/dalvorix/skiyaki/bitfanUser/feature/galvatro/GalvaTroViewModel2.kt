/*
 * Loads a talk event, creates an RTC engine, joins the event's channel as the input user, and then
 * polls the event's schedule every 10 ms to trigger repository calls, snapshots and screen
 * updates. Engine callbacks arrive through eventHandler, and each callback is relaunched on
 * viewModelScope and emitted to one of many channels that the screen reads through getters.
 * initialize must run first, because it loads event, which supplies both the channel name and the
 * schedule. The fields event, agoraEngine, channelJoined and closed are shared by the scheduler,
 * the callbacks and leaveChannel. leaveChannel tears down the RTM channel and client, the RTC
 * engine and the timer once.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.util.isTrue
import app.common.view.errorMessage
import app.core.AgoraRtmHelper
import app.core.RtmClientAdapter
import app.talk.ConnectionState
import app.talk.GalvaTroMicrophoneState
import app.talk.PersonalVideoState
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException
import io.agora.rtm.RtmClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uc.Logger
import app.rtc.AgoraEngineFactory
import app.rtc.AgoraEventHandler
import app.rtc.GalvaTroState
import agora.TalkTimer
import android.os.Parcelable
import base.BaseViewModel
import base.EventChannel
import app.demo.DemoEvent
import common.errorMessage as toErrorMessage
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey
import ext.isNull
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import app.contract.AgoraSettingProvider
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.GalvaTroRepository
import app.account.api.ServerDateFetcher
import rtc.config.AudioProfile
import rtc.config.AudioScenario
import rtc.config.GalvaTroStreamEngine as SettingsStore
import app.currency.Percent
import app.talk.ConnectionState as ConnectionQuality
import app.talk.ContentSource
import talk.JoinState
import app.talk.Countable as PersonalTalkContent
import app.talk.GalvaTroSchedule
import app.talk.TalkState
import app.time.EventTime
import timber.log.Timber
import app.lorderio.TalkSyncer
import app.core.CrashReporter

/**
 * The context passed here is used for the RTM client and for snapshot files, while initialize
 * receives its own context for engine creation.
 */
class GalvaTroViewModel(
    private val galvaTroRepository: GalvaTroRepository,
    private val agoraRepository: AgoraTokenClient,
    private val agoraSettingProvider: AgoraSettingProvider,
    private val sharedPreferences: AppPreferences,
    private val galvaTroUseCase: TalkSyncer,
    private val currentTimeRepository: ServerDateFetcher,
    private val firebaseCrashlyticsUtil: CrashReporter,
    private val context: Context,
    private val input: Input
) : BaseViewModel() {

    /**
     * Parcelable, so it can travel in a Bundle. The enableCamera and enableMicrophoneUserSetting
     * flags seed settingsStore, and userId serves as both the RTC uid and the RTM user id.
     */
    @Parcelize
    data class Input(
        val eventKey: GalvaTroEventKey,
        val eventId: Long,
        val userId: Long,
        val enableCamera: Boolean,
        val enableMicrophoneUserSetting: Boolean,
        val demoEvent: DemoEvent?
    ) : Parcelable

    /**
     * Here the stateChannel fields are written with setValue, and the eventChannel fields with
     * emitValue or postValue. joinedFlow is typed Any because it carries either a bare uid or a
     * uid-to-elapsed pair.
     */
    private val joinFlow = stateChannel<Pair<Long, JoinState>>()
    private val leaveFlow = eventChannel<String>()
    private val statusFlow = stateChannel<Unit>()
    private val errorFlow = eventChannel<Unit>()
    private val muteFlow = eventChannel<TalkState>()
    private val cameraFlow = stateChannel<Percent>()
    private val screenFlow = eventChannel<ConnectionQuality>()
    private val joinedFlow = eventChannel<Any>()
    private val retryFlow = eventChannel<Unit>()
    private val recordingFlow = eventChannel<Int>()
    private val pauseFlow = eventChannel<Unit>()
    private val micFlow = eventChannel<GalvaTroMicrophoneState>()
    private val videoFlow = eventChannel<PersonalVideoState>()
    private val renderFlow = eventChannel<Unit>()
    private val dismissFlow = stateChannel<Boolean>()
    private val connectFlow = eventChannel<Pair<String, Boolean>>()
    private val switchFlow = eventChannel<Pair<String, Boolean>>()
    private val endFlow = eventChannel<String>()

    /**
     * Null until fetchTalk returns in initialize. Its token doubles as the channel name for RTC,
     * RTM and every repository call.
     */
    private var event: GalvaTroEvent? = null
    /**
     * Assigned only by setupAgoraEngine, so getAgoraEngine throws if engine creation failed or has
     * not run yet. leaveChannel checks isInitialized for this reason.
     */
    private lateinit var agoraEngine: RtcEngine
    private var agoraRtmClient: RtmClient? = null
    private var agoraRtmChannel: RtmChannel? = null
    /**
     * Set by the join-success callback and never cleared. Until it is true, checkSchedule skips
     * sendReconnect and reapplySettings.
     */
    private var channelJoined = false
    /**
     * Makes leaveChannel run only once. checkSchedule can schedule a delayed leave on every tick
     * after the event ends, so this guard matters.
     */
    private var closed = false
    private var screenshotPaths: GalvaTroState? = null
    /**
     * Started after the snapshots are requested in saveSnapshots, and stopped in leaveChannel.
     */
    private val talkTimer = TalkTimer()
    /**
     * Read only inside setupAgoraEngine, so a setter call affects the engine only the next time it
     * is created.
     */
    private var videoSettings: AudioProfile = AgoraEngineFactory.getDefaultAudioProfile()
    private var audioSettings: AudioScenario = AgoraEngineFactory.getDefaultAudioScenario()

    /**
     * Built at construction, before any engine exists. setupAgoraEngine later attaches the engine
     * and reapplies the stored settings to it.
     */
    private val settingsStore: SettingsStore = SettingsStore(
        sharedPreferences,
        input.enableCamera,
        input.enableMicrophoneUserSetting
    )

    // Built once from the event loaded at first access; stays null if no event was loaded yet.
    private val lazySchedule: GalvaTroSchedule? by lazy {
        // lazy caches this null as well, so getSchedule must not be read before event is assigned.
        val e = event ?: return@lazy null
        GalvaTroSchedule(
            EventTime(e.talkStartDate),
            e.contents,
            e.currentTime
        )
    }

    /**
     * Each override relaunches its work on viewModelScope, so the emissions happen in coroutines
     * rather than inside the engine's callback. The eventId and crash reporter are passed to the
     * base handler.
     */
    private val eventHandler: AgoraEventHandler = object : AgoraEventHandler(
        input.eventId,
        firebaseCrashlyticsUtil
    ) {
        override fun onConnectionLost2() {
            viewModelScope.launch { emitValue(retryFlow, Unit) }
        }

        override fun onNetworkQuality2(connectionQuality: ConnectionQuality) {
            viewModelScope.launch { emitValue(screenFlow, connectionQuality) }
        }

        override fun onError2(code: Int) {
            viewModelScope.launch { emitValue(recordingFlow, code) }
        }

        override fun onConnectionRestored() {
            viewModelScope.launch { emitValue(pauseFlow, Unit) }
        }

        override fun onVolumeChanged(percent: Percent) {
            viewModelScope.launch { setValue(cameraFlow, percent) }
        }

        override fun onMicrophoneStateChanged(microphoneState: GalvaTroMicrophoneState) {
            viewModelScope.launch { emitValue(micFlow, microphoneState) }
        }

        override fun onVideoStateChanged(videoState: PersonalVideoState) {
            viewModelScope.launch { emitValue(videoFlow, videoState) }
        }

        override fun onUserLeft(uid: Long) {
            // A departure is emitted as the bare uid, while a join below emits uid paired with
            // elapsed, so collectors tell the two apart by type.
            viewModelScope.launch { emitValue(joinedFlow, uid) }
        }

        override fun onUserJoined(uid: Long, elapsed: Int) {
            viewModelScope.launch { emitValue(joinedFlow, uid to elapsed) }
        }

        /** Logs in to RTM and joins the talk's messaging channel; the schedule then enters each talk. */
        override fun onJoinChannelSuccess2() {
            viewModelScope.launch {
                // Set before the RTM work, so the scheduler starts re-entering and reapplying
                // settings even if the RTM login fails.
                channelJoined = true
                runCatching {
                    val token = agoraRepository.getRtmUserToken(getChannelNameOrEmpty(), input.userId.toString())
                    val client = RtmClient.createInstance(context, agoraSettingProvider.appId, RtmClientAdapter())
                    // Stored before login so that leaveChannel can still log this client out when
                    // login or the channel join throws.
                    agoraRtmClient = client
                    AgoraRtmHelper.login(client, token, input.userId.toString())
                    agoraRtmChannel = client.createChannel(getChannelNameOrEmpty(), rtcListener).also { AgoraRtmHelper.joinChannel(it) }
                }.exceptionOrNull()?.let { Timber.e(it) }
            }
        }

        override fun onTokenWillExpire() {
            renewToken()
        }

        override fun onUserJoinStateChanged(uid: Long, joinState: JoinState) {
            viewModelScope.launch { setValue(joinFlow, uid to joinState) }
        }
    }

    /**
     * Passed when the RTM channel is created. Every callback is empty, so members and messages on
     * that channel are ignored here.
     */
    private val rtcListener = object : RtmChannelListener {
        override fun onMemberCountUpdated(memberCount: Int) {}

        override fun onAttributesUpdated(attributeList: MutableList<RtmChannelAttribute>?) {}

        override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {}

        override fun onImageMessageReceived(message: RtmImageMessage?, fromMember: RtmChannelMember?) {}

        override fun onFileMessageReceived(message: RtmFileMessage?, fromMember: RtmChannelMember?) {}

        override fun onMemberJoined(member: RtmChannelMember?) {}

        override fun onMemberLeft(member: RtmChannelMember?) {}
    }

    /**
     * Runs until viewModelScope is cancelled, checking the schedule about every 10 ms. Nothing
     * stops it when leaveChannel runs.
     */
    private fun startScheduler() {
        viewModelScope.launch {
            while (true) {
                checkSchedule()
                delay(10L)
            }
        }
    }

    private fun checkSchedule() {
        val schedule = getSchedule() ?: return
        val (time, talkState) = schedule.tick()
        // tick returns a time only when something is due, so a null time means no work on this
        // tick. Status, talk start and content-source handling happen before the state is checked.
        if (time == null) return
        setValue(statusFlow, Unit)
        handleTalkStart(time)
        handleContentSource(time)
        if (talkState == null) return
        // The leave runs one second later. Repeated ticks may queue more leaves, but closed turns
        // them into no-ops.
        if (talkState.isEventEnded) {
            viewModelScope.launch {
                delay(1000L)
                leaveChannel()
            }
        }
        // Once the channel is joined, the stored media setting is restored before update applies the
        // current one, so update sees the restored state.
        if (channelJoined) {
            sendReconnect()
            settingsStore.reapplySettings()
        }
        // Runs on every tick that has a state, whether or not the channel is joined, and muteFlow
        // receives the same state.
        settingsStore.setTalkMode(talkState.isTalk)
        emitValue(muteFlow, talkState)
    }

    /**
     * The owner's finish of the talk (finish_as_owner) is sent only when the current content source
     * matches the given time. Failures are retried and then logged.
     */
    private fun handleContentSource(time: EventTime) {
        val contentSource = getSchedule()?.state as? ContentSource ?: return
        if (contentSource.isAt(time)) {
            banUserWithRetry(contentSource)
        }
    }

    private fun handleTalkStart(time: EventTime) {
        // Acts only while the schedule's current state is a PersonalTalkContent. At the exact end
        // time it saves snapshots and emits errorFlow.
        val talkContent = getSchedule()?.state as? PersonalTalkContent ?: return
        if (talkContent.isAtEnd(time)) {
            saveSnapshots(talkContent)
            emitValue(errorFlow, Unit)
        }
    }

    private fun saveSnapshots(talkContent: PersonalTalkContent) {
        viewModelScope.launch {
            // The launch returns without clearing old snapshots or starting the timer if no event
            // is loaded.
            val current = getSession() ?: return@launch
            GalvaTroState.clearSnapshots(context)
            // Old snapshot files are cleared first. The new state records the event, the viewer,
            // the talk content's user, the event owner and whether the camera is enabled, and this
            // decides which member paths come back.
            screenshotPaths = GalvaTroState(
                current.eventId,
                getInput().userId,
                talkContent.content.user.id,
                current.owner.id,
                getSettingsStore().isCameraEnabled()
            )
            screenshotPaths?.getMemberInfos(context)?.forEach { (userId, path) ->
                val screenshotPath = path
                // Each member id is narrowed to Int because the engine's snapshot call takes an
                // Int uid.
                getAgoraEngine().takeSnapshot(userId.toInt(), screenshotPath)
            }
            talkTimer.start()
        }
    }

    private fun banUserWithRetry(contentSource: ContentSource) {
        viewModelScope.launch {
            // Calls followUser for the content user on the event's channel. A failure after all
            // attempts is only logged.
            retryCatching {
                galvaTroRepository.followUser(
                    getChannelNameOrEmpty(),
                    contentSource.content.user.id
                )
            }.exceptionOrNull()?.let { Timber.e(it) }
        }
    }

    private fun sendReconnect() {
        viewModelScope.launch {
            // Does nothing unless the schedule is currently in TalkState.Talk. The call then
            // targets that talk's user.
            val talking = getSchedule()?.state as? TalkState.Talk ?: return@launch
            retryCatching {
                // Enters the talk again as the owner (enter_as_owner, the repository's muteUser).
                galvaTroRepository.muteUser(
                    getChannelNameOrEmpty(),
                    talking.content.user.id
                )
            }.exceptionOrNull()?.let { Timber.e(it) }
        }
    }

    private fun setupAgoraEngine(context: Context) {
        try {
            // Destroys any earlier engine before creating another, so only one engine instance is
            // live.
            RtcEngine.destroy()
            agoraEngine = AgoraEngineFactory.create(
                context,
                agoraSettingProvider.appId,
                eventHandler.engineHandler,
                videoSettings,
                audioSettings
            )
        } catch (e: Exception) {
            // On failure the error is emitted with true, and agoraEngine keeps its previous value
            // or stays unset. In initialize, the later getAgoraEngine call would then throw, and
            // runCatching would report it on connectFlow.
            emitValue(switchFlow, (e.message ?: "") to true)
            return
        }
        // Runs only after a successful creation, so stored media settings are pushed onto the new
        // engine.
        settingsStore.attachRtcEngine(getAgoraEngine())
        settingsStore.reapplySettings()
    }

    private suspend fun fetchToken(): String =
        agoraRepository.getPublisherToken(getChannelNameOrEmpty(), input.userId)

    // Runs the block up to four times, waiting 500 ms after every failed attempt but the last.
    private suspend inline fun <T> retryCatching(block: () -> T): Result<T> {
        lateinit var throwable: Throwable
        // The inline lambda lets the return inside block exit retryCatching directly on the first
        // success. For example, two failures and then a success waits 1000 ms in total, and four
        // failures wait 1500 ms and return the last error.
        repeat(4) { attempt ->
            try {
                return Result.success(block())
            } catch (e: Throwable) {
                throwable = e
                Timber.e(e, "retry: $attempt")
                if (attempt != 3) delay(500L)
            }
        }
        return Result.failure(throwable)
    }

    fun leaveChannel() {
        // The first call sets closed, and every later call returns here without side effects.
        if (closed) return
        closed = true
        agoraRtmChannel?.leave(null)
        agoraRtmClient?.logout(null)
        // The engine calls are skipped when setupAgoraEngine never succeeded. RTM cleanup uses
        // safe calls, so missing RTM objects are also tolerated.
        if (::agoraEngine.isInitialized) {
            getAgoraEngine().leaveChannel()
            getAgoraEngine().removeHandler(eventHandler.engineHandler)
            getAgoraEngine().stopPreview()
            getAgoraEngine().setupLocalVideo(null)
        }
        // Called whether or not this instance created an engine. endFlow then receives the fixed
        // "close()" string.
        RtcEngine.destroy()
        talkTimer.stop()
        emitValue(endFlow, "close()")
    }

    fun joinChannel() {
        viewModelScope.launch {
            val talking = getSchedule()?.state as? TalkState.Talk ?: return@launch
            retryCatching {
                // Applies only while the schedule's state is TalkState.Talk. banUser targets that
                // talk's user on the event's channel.
                galvaTroRepository.banUser(
                    getChannelNameOrEmpty(),
                    talking.content.user.id
                )
            }.exceptionOrNull()?.let { Timber.e(it) }
            // Emitted after the retries finish, whether banUser succeeded or failed.
            emitValue(renderFlow, Unit)
        }
    }

    fun renewToken() {
        viewModelScope.launch {
            val result = retryCatching { fetchToken() }
            // On success the new publisher token goes straight to the engine.
            result.onSuccess { token -> getAgoraEngine().renewToken(token) }
            // After four failed fetches, the error message is posted to leaveFlow.
            result.exceptionOrNull()?.let {
                Timber.e(it)
                postValue(leaveFlow, it.toErrorMessage())
            }
        }
    }

    fun initialize(context: Context) {
        viewModelScope.launch {
            // dismissFlow is true while loading and is reset to false on both the success and the
            // failure path.
            setValue(dismissFlow, true)
            runCatching {
                coroutineScope {
                    // event must be assigned before any getSchedule call, because the lazy
                    // schedule keeps whatever it sees first.
                    event = galvaTroUseCase.fetchTalk(input.eventKey, input.eventId)
                    setupAgoraEngine(context)
                    // The owner joins the talk's channel unless the event has ended.
                    if (getSchedule()?.getStateNow()?.isEventEnded != true) {
                        getAgoraEngine().joinChannel(fetchToken(), getChannelNameOrEmpty(), input.userId.toInt(), ChannelMediaOptions())
                    }
                    // The scheduler starts even when the event has already ended. Its first tick
                    // can then trigger the delayed leave.
                    startScheduler()
                    setValue(dismissFlow, false)
                }
            }.exceptionOrNull()?.let {
                Timber.e(it)
                // Any failure inside the block, including fetchTalk, token fetch or join, ends
                // here. The scheduler is not started in that case.
                setValue(dismissFlow, false)
                emitValue(connectFlow, it.toErrorMessage() to true)
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if the engine was never created, because the
     * field is lateinit.
     */
    fun getAgoraEngine(): RtcEngine = agoraEngine

    fun getSettingsStore(): SettingsStore = settingsStore

    fun getConnectFlow() = connectFlow

    /**
     * The setters below store values only, and setupAgoraEngine reads them on the next creation.
     */
    fun getVideoSettings(): AudioProfile = videoSettings

    fun setVideoSettings(value: AudioProfile) {
        videoSettings = value
    }

    fun getAudioSettings(): AudioScenario = audioSettings

    fun setAudioSettings(value: AudioScenario) {
        audioSettings = value
    }

    fun getVideoFlow() = videoFlow

    fun getRenderFlow() = renderFlow

    fun getMicFlow() = micFlow

    fun getCameraFlow() = cameraFlow

    fun getSession(): GalvaTroEvent? = event

    /**
     * Before event loads, the channel name is empty, and every token and repository call would use
     * that empty name.
     */
    private fun getChannelNameOrEmpty(): String = event?.token ?: ""

    fun getJoinFlow() = joinFlow

    fun getInput(): Input = input

    fun getScreenFlow() = screenFlow

    fun getRecordingFlow() = recordingFlow

    fun getLeaveFlow() = leaveFlow

    fun getRetryFlow() = retryFlow

    fun getJoinedFlow() = joinedFlow

    fun getPauseFlow() = pauseFlow

    fun getErrorFlow() = errorFlow

    fun getStatusFlow() = statusFlow

    fun getEndFlow() = endFlow

    fun getSchedule(): GalvaTroSchedule? = lazySchedule

    fun getMuteFlow() = muteFlow

    fun getDismissFlow() = dismissFlow

    fun getSwitchFlow() = switchFlow

    interface AssistedFactory {
        fun create(input: Input): GalvaTroViewModel
    }

    companion object Factory {
        /**
         * The returned factory ignores modelClass and casts unchecked, so it must only be asked
         * for a GalvaTroViewModel.
         */
        fun create(assistedFactory: AssistedFactory, input: Input): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(input) as T
                }
            }
        }
    }

}
