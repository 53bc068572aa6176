/*
 * Drives the viewer's side of a live broadcast. It loads the broadcast, a stream token, an
 * enquete, the server clock and related users in parallel, then lets the screen start an Agora RTC
 * engine as an audience member and an RTM client for chat. loadStreamInfo must run before
 * initRtcEngine, which joins with the token and broadcast type it stores. initRtmClient must
 * succeed before joinRtmChannel or publishComment, which use the lateinit RTM client and channel.
 * State-changing SDK callbacks are relaunched on viewModelScope and forwarded to handler
 * functions, the internal accessors below expose shared state such as remoteUid, joinedChannel and
 * stopRequested to those handlers, and results reach the screen only through the event channels.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.EventChannel
import app.campaign.CampaignStore
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.enquete.EnqueteTimer
import app.common.view.toErrorInfo
import app.common.view.toUnixSeconds
import app.currency.ApiError
import app.state.VideoState
import lorderio.LorderioRelatedUsers
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.broadcast.Broadcast
import app.broadcast.BroadcastComment
import app.broadcast.BroadcastOrientation
import app.contract.AgoraSettingProvider
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.BroadcastRepository
import app.account.api.ServerDateFetcher
import app.account.api.OwnerLorderioState as UserAppModel
import app.account.api.getOrCreateAgoraTerminalId
import app.core.AgoraRtmHelper.join
import app.core.AgoraRtmHelper.loginSuspend
import app.core.AgoraRtmHelper.sendMessage
import app.core.AgoraRtmHelper
import app.core.CrashReporter
import app.core.RtmChannelObserver
import app.core.RtmClientAdapter
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.UserProfileUseCase
import app.common.util.BooleanUtils
import rtc.config.AgoraVideoController

/**
 * ViewModel for viewer side broadcast streaming.
 * Manages Agora RTC connection, RTM messaging, and enquete listening.
 */
class BroadcastViewModel @AssistedInject constructor(
  internal val broadcastRepository: BroadcastRepository,
  internal val broadcastUseCase: LorderioBroadcastLoader,
  private val agoraRepository: AgoraTokenClient,
  internal val lorderioUseCase: UserProfileUseCase,
  internal val currentTimeRepository: ServerDateFetcher,
  private val sharedCampaigns: CampaignStore,
  private val agoraSettingProvider: AgoraSettingProvider,
  private val userAppModel: UserAppModel,
  private val firebaseCrashlyticsUtil: CrashReporter,
  private val sharedPreferences: AppPreferences,
  @Assisted private val input: BroadcastReceiveInput
) : BaseViewModel() {

  companion object {
    /**
     * Builds a ViewModelProvider factory that ignores the requested class and returns the
     * assisted-injected view model for the given input, so it fits only BroadcastViewModel.
     */
    fun createFactory(assistedFactory: AssistedFactory, input: BroadcastReceiveInput): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        // The cast is unchecked because create returns a BroadcastViewModel whatever modelClass
        // asks for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(input) as T
      }
  }

  /**
   * Dagger generates this; input is the assisted argument, and every other constructor parameter
   * comes from the graph.
   */
  @dagger.assisted.AssistedFactory
  interface AssistedFactory {
    fun create(input: BroadcastReceiveInput): BroadcastViewModel
  }

  /**
   * Reason the viewer was forcefully stopped from watching.
   */
  enum class StopReason {
    /**
     * handleForcedStop posts one of these at most once per view model.
     */
    StreamingFinish,
    BannedByServer,
    StreamingStartByOtherDevice
  }

  /**
   * Uid of the broadcast owner in the RTC channel; null until setOwnerUserId is called, and while
   * null onUserOffline ignores every departure.
   */
  private var remoteUid: Int? = null
  /**
   * Unix seconds of the broadcast's actual start, set after loading and again whenever
   * refreshBroadcastInfo sees the broadcast on air.
   */
  private var broadcastStartTime: Long = 0
  /**
   * Latched to true by handleForcedStop so stopEvent is posted only once; nothing here resets it.
   */
  private var stopRequested: Boolean = false
  /**
   * Makes release idempotent.
   */
  private var disposed: Boolean = false
  /**
   * Only stored by setMuted and read by isMuted; nothing here applies it to the engine.
   */
  private var muted: Boolean = false
  private var joinedChannel: Boolean = false
  /**
   * Null until loadStreamInfo gets a non-null enquete; while null, status polling, playback
   * reporting and enquete updates do nothing.
   */
  private var broadcastListener: EnqueteTimer? = null

  /**
   * Assigned only after joinChannel returns, so a failure during engine setup leaves it unassigned
   * by that call and release skips the per-engine cleanup.
   */
  private var rtcEngine: RtcEngine? = null
  /**
   * Assigned by initRtmClient; reading either before that throws
   * UninitializedPropertyAccessException, which joinRtmChannel and publishComment catch and
   * report, and release guards with isInitialized.
   */
  private lateinit var agoraRtmClient: RtmClient
  private lateinit var agoraRtmChannel: RtmChannel

  // Events
  val initialDataEvent = newEvent<Triple<Broadcast, String, LorderioRelatedUsers>>()
  val reloadEvent = newEvent<Unit>()
  val rtmJoinedEvent = newEvent<Unit>()
  val commentSentEvent = newEvent<Unit>()
  val renewTokenErrorEvent = newEvent<ApiError>()
  val broadcastStatusEvent = newEvent<Broadcast>()
  val tipSentEvent = newEvent<Pair<BroadcastComment, Boolean>>()
  val joinSuccessEvent = newEvent<Unit>()
  val connectionEvent = newEvent<Int>()
  val stopEvent = newEvent<StopReason>()
  val memberCountEvent = newEvent<Int>()
  val enqueteRefreshedEvent = newEvent<Unit>()
  val audioStateEvent = newStateEvent<VideoState>()
  val videoStateEvent = newStateEvent<VideoState>()
  val rtmMessageEvent = newEvent<RtmMessage>()
  val enqueteLoadedEvent = newEvent<Unit>()
  val loadingState = newStateEvent<Boolean>()
  val errorEvent = newEvent<Pair<ApiError, Boolean>>()
  val engineErrorEvent = newEvent<Pair<ApiError, Boolean>>()
  /** The owner's uid once its stream shows, to render it. */
  val retryEvent = newEvent<Int>()
  /** The owner's uid once its video decodes, and whether the screen must change its orientation. */
  val rtmLeaveEvent = newEvent<Pair<Int, Boolean>>()

  /**
   * Compares the input subdomain with joinedLorderioNames, and this is evaluated once at
   * construction.
   */
  private val isOwnBroadcast: Boolean = input.subdomain == userAppModel.joinedLorderioNames

  /**
   * Starts empty and is replaced only when the related-users step of loadStreamInfo returns
   * non-null; publishComment checks its ownerUserIds.
   */
  internal var chatSettings: LorderioRelatedUsers = LorderioRelatedUsers.empty

  /**
   * Audio starts enabled unless the input asks for mute; the controller is given the engine in
   * initRtcEngine.
   */
  private val agoraVideoController = AgoraVideoController(
    sharedPreferences,
    enableAudio = !input.isMute
  )
  /**
   * Set by loadStreamInfo and refreshed by renewAgoraToken; initRtcEngine joins with whatever
   * value it holds at that moment.
   */
  private var agoraToken: String = ""
  /**
   * Server date captured during loading; it is only passed on to crash reports.
   */
  private var currentDate: AppDate = AppDate()
  /**
   * Starts listening in initRtmClient and receives every comment that publishComment completes.
   */
  private val commentRepository = CommentStore()
  private val initiallyBroadcasting: Boolean

  /**
   * Captures whether the broadcast was in progress when the screen opened; later status changes
   * only touch broadcastInfo.
   */
  init {
    Logger.d("init initialBroadcastStatus=${input.initialBroadcastStatus}, input.isPortrait=${input.isPortrait}, broadcastType=${input.broadcastType}")
    initiallyBroadcasting = input.initialBroadcastStatus.isInProgress
  }

  /**
   * Built from the input until loadStreamInfo stores the fetched broadcast; setBroadcastInfo and
   * refreshBroadcastInfo replace it later.
   */
  private var broadcastInfo = Broadcast(
    type = input.broadcastType,
    status = input.initialBroadcastStatus,
    isPortrait = input.isPortrait,
  )

  /**
   * Each callback that changes state relaunches on viewModelScope, so its handler runs on the main
   * dispatcher and is dropped once the view model is cleared.
   */
  private val agoraEventHandler = object : IRtcEngineEventHandler() {
    // Only the reason code is passed on; the new state is logged but not used.
    override fun onConnectionStateChanged(state: Int, reason: Int) {
      Logger.d("Agora onConnectionStateChanged state=$state, reason=$reason")
      viewModelScope.launch { handleConnectionState(reason) }
    }

    override fun onError(err: Int) {
      viewModelScope.launch { handleAgoraError(err) }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
      viewModelScope.launch { handleJoinSuccess() }
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
      Logger.e("Agora onLeaveChannel $stats")
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
      Logger.d("Agora onRemoteAudioStateChanged uid=$uid, state=$state, reason=$reason")
      viewModelScope.launch { handleRemoteAudioState(state, uid) }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
      Logger.d("Agora onRemoteVideoStateChanged uid=$uid, state=$state, reason=$reason")
      viewModelScope.launch { handleRemoteVideoState(state, uid) }
    }

    // renewAgoraToken launches its own coroutine, so this callback needs no relaunch.
    override fun onTokenPrivilegeWillExpire(token: String?) {
      renewAgoraToken()
    }

    // Only the tracked owner's departure matters; other uids, and any uid while no owner is known
    // yet, are dropped.
    override fun onUserOffline(uid: Int, reason: Int) {
      if (remoteUid == null || uid != remoteUid) return
      viewModelScope.launch { handleUserOffline(reason) }
    }
  }

  /**
   * RTM observer attached to the channel in initRtmClient; counts and messages follow the same
   * relaunch-and-forward pattern.
   */
  private val rtmEventListener = object : RtmChannelObserver {
    override fun onMemberCountUpdated(count: Int) {
      viewModelScope.launch { handleMemberCount(count) }
    }

    override fun onMessageReceived(message: RtmMessage, member: RtmChannelMember) {
      viewModelScope.launch { handleRtmMessage(message) }
    }
  }

  private suspend fun handleJoinSuccess() {
    releaseResourcesAction()
  }

  /**
   * reason is Agora's offline reason code, passed through unchanged.
   */
  private suspend fun handleUserOffline(reason: Int) {
    delayedStateCheck(reason)
  }

  private suspend fun handleConnectionState(reason: Int) {
    streamStatusCheck(reason)
  }

  private suspend fun handleAgoraError(err: Int) {
    agoraErrorHandler(err)
  }

  private suspend fun handleRemoteVideoState(state: Int, uid: Int) {
    remoteVideoStateHandler(state, uid)
  }

  /**
   * Remote audio state changes, not video ones, are what reach remoteUserJoinHandler.
   */
  private suspend fun handleRemoteAudioState(state: Int, uid: Int) {
    remoteUserJoinHandler(state, uid)
  }

  /**
   * The raw member count from RTM is passed through whether it rose or fell.
   */
  private suspend fun handleMemberCount(count: Int) {
    countDecrementUpdate(count)
  }

  private suspend fun handleRtmMessage(message: RtmMessage) {
    rtmMessageHandler(message)
  }

  // What the handlers' helper files (RemoteUserJoinHandler.kt, RtmMessageHandler.kt, ...) read of this view model.
  internal val ownerUserId: Int? get() = remoteUid
  /**
   * Setting this is what turns on the owner filter in onUserOffline.
   */
  internal fun setOwnerUserId(uid: Int) { remoteUid = uid }
  internal fun isJoinedChannel() = joinedChannel
  internal fun setJoinedChannel(value: Boolean) { joinedChannel = value }
  internal fun isStopRequested() = stopRequested
  internal fun isOwnBroadcast() = isOwnBroadcast
  internal suspend fun callRefreshBroadcastInfo() = refreshBroadcastInfo()
  internal fun callHandleForcedStop(reason: StopReason) = handleForcedStop(reason)
  internal fun callReportError(e: Throwable) = reportError(e)
  /**
   * Lets the helpers set state channels, such as loadingState, through setState.
   */
  internal fun <T> updateLoadingState(channel: EventChannel<T>, value: T) = setState(channel, value)

  /**
   * Returns true only once the broadcast is seen on air; otherwise broadcastInfo and the start
   * time stay unchanged.
   */
  private suspend fun refreshBroadcastInfo(): Boolean {
    val info = checkRemoteVideoStarting() ?: return false
    broadcastStartTime = info.actualStartDatetime.date.toUnixSeconds()
    broadcastInfo = info
    return true
  }

  // Polls the broadcast up to five times, one second apart
  private suspend fun checkRemoteVideoStarting(): Broadcast? {
    // Makes five attempts, waiting one second before each, so it takes about five seconds at most.
    // A failed fetch uses up an attempt. It returns the first result whose isOnAir is true.
    for (i in 0 until 5) {
      delay(1000)
      Logger.d("checkRemoteVideoStarting $i")
      val info = runCatching {
        broadcastUseCase.fetchBroadcastWithCourse(input.subdomain, input.urlToken, input.stockCode)
      }.getOrNull()
      if (BooleanUtils.isTrue(info?.isOnAir)) return info
    }
    return null
  }

  /**
   * Each report carries the server date from loading and the broadcast's actual start, tying it to
   * this broadcast's timing.
   */
  private fun reportError(e: Throwable) {
    firebaseCrashlyticsUtil.logAgoraDelay(e, currentDate, broadcastInfo.actualStartDatetime)
  }

  /**
   * Runs until viewModelScope is cancelled, checking roughly every 10 ms.
   */
  private fun startPollingBroadcastUpdates() {
    viewModelScope.launch {
      while (true) {
        publishStreamStatus()
        delay(10)
      }
    }
  }

  /**
   * The snapshot's first element gates the audio state and the second the video state, but both
   * publish the listener's single state value; nothing is posted when both are null.
   */
  private fun publishStreamStatus() {
    val listener = broadcastListener ?: return
    val result = listener.snapshot()

    if (result.first != null) {
      setState(audioStateEvent, listener.state)
    }
    if (result.second != null) {
      setState(videoStateEvent, listener.state)
    }
  }

  /**
   * The first reason passed in wins; later reasons are dropped.
   */
  private fun handleForcedStop(reason: StopReason) {
    if (!stopRequested) {
      stopRequested = true
      postEvent(stopEvent, reason)
    }
  }

  /**
   * On success loadingState stays on here; initRtmClient is what turns it off.
   */
  fun loadStreamInfo() {
    viewModelScope.launch {
      setState(loadingState, true)
      runCatching {
        // coroutineScope makes the five fetches siblings: if any throws, the others are cancelled
        // and the exception reaches runCatching, which posts errorEvent with true.
        coroutineScope {
          val broadcast = async {
            broadcastUseCase.fetchBroadcastWithCourse(input.subdomain, input.urlToken, input.stockCode)
          }
          val token = async { agoraRepository.getPublisherToken(input.urlToken, userAppModel.userId) }
          // The enquete is timed on the server's clock, as BroadcastInfoCollector builds it.
          val enquete = async { broadcastRepository.getBroadcastEnquete(input.subdomain, input.urlToken) }
          val clock = async { currentTimeRepository.fetchServerDate() }
          // The related-users step gets this scope, so any work it starts is a child that the
          // block waits for and that fails together with the other fetches.
          val relatedUsers = async { StockCodeFetch(this@BroadcastViewModel).runWithScope(this) }
          broadcastInfo = broadcast.await()
          agoraToken = token.await()
          // clock is awaited twice; a Deferred keeps its result, so both reads see the same server
          // date.
          currentDate = clock.await().currentDate()
          // A null enquete leaves broadcastListener null; a non-null one gets a timer tied to the
          // server clock.
          enquete.await()?.let { broadcastListener = EnqueteTimer(it, clock.await()) }
          relatedUsers.await()?.let { chatSettings = it }
          Triple(broadcastInfo, agoraToken, chatSettings)
        }
      }.onSuccess { data ->
        setStartTime(broadcastInfo.actualStartDatetime.date.toUnixSeconds())
        postEvent(initialDataEvent, data)
        // Polling starts only after a successful load, when broadcastListener may have been set.
        startPollingBroadcastUpdates()
      }.onFailure { e ->
        Logger.e(e)
        setState(loadingState, false)
        postEvent(errorEvent, Pair(e.toErrorInfo(), true))
      }
    }
  }

  /**
   * The answer follows the current broadcastInfo, so it can change after loadStreamInfo or
   * setBroadcastInfo replace the broadcast.
   */
  fun isBroadcastPortrait(): Boolean {
    val orientation = BroadcastOrientation.fromBroadcast(broadcastInfo)
    return orientation.isPortrait
  }

  /**
   * Returns true if the viewer joined while the stream was already active.
   */
  fun isInitiallyBroadcasting(): Boolean {
    return initiallyBroadcasting
  }

  /**
   * Any existing engine is destroyed first, so calling this again replaces the engine instead of
   * adding a second one; agoraEventHandler receives all RTC callbacks.
   */
  fun initRtcEngine(context: Context) {
    viewModelScope.launch {
      try {
        RtcEngine.destroy()
        val engine = RtcEngine.create(context, agoraSettingProvider.appId, agoraEventHandler)
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        engine.setEnableSpeakerphone(true)
        if (broadcastInfo.type.isVideo) {
          engine.enableVideo()
        }
        // Joins with the token from loadStreamInfo, the url token as channel name and the user id
        // as the RTC uid.
        engine.joinChannel(agoraToken, input.urlToken, "", userAppModel.userId.toInt())
        rtcEngine = engine
        agoraVideoController.attachRtcEngine(rtcEngine!!)
      } catch (e: Throwable) {
        Logger.e(e)
        postEvent(engineErrorEvent, Pair(e.toErrorInfo(), true))
      }
    }
  }

  /**
   * Order matters: the token is fetched before login, login precedes createChannel, and the
   * channel is joined before comment listening starts; one terminal id serves both token and
   * login.
   */
  fun initRtmClient(context: Context) {
    viewModelScope.launch {
      runCatching {
        val rtmToken = agoraRepository.getRtmUserToken(input.urlToken, sharedPreferences.getOrCreateAgoraTerminalId())
        agoraRtmClient = RtmClient.createInstance(context, agoraSettingProvider.appId, RtmClientAdapter())

        agoraRtmClient.loginSuspend(rtmToken, sharedPreferences.getOrCreateAgoraTerminalId())
        agoraRtmChannel = agoraRtmClient.createChannel(input.urlToken, rtmEventListener)
        agoraRtmChannel.join()

        commentRepository.startListening(viewModelScope)
      }.onSuccess {
        postEvent(rtmJoinedEvent, Unit)
      }.onFailure { e ->
        Logger.e(e)
        reportError(e)
        postEvent(errorEvent, Pair(e.toErrorInfo(), true))
      }
      // Runs after success or failure, ending the loading state that loadStreamInfo left on.
      setState(loadingState, false)
    }
  }

  /**
   * The server post comes first and only its returned comment goes on to publishComment, so a
   * failed post sends nothing and posts errorEvent with false.
   */
  fun sendComment(body: String) {
    viewModelScope.launch {
      setState(loadingState, true)
      try {
        val response = broadcastRepository.postBroadcastComment(input.subdomain, input.urlToken, body)
        // publishComment launches its own coroutine with its own loading toggles.
        publishComment(response)
      } catch (e: Throwable) {
        postEvent(errorEvent, Pair(e.toErrorInfo(), false))
      }
      setState(loadingState, false)
    }
  }

  /**
   * Does nothing until an enquete timer exists; the timer's duration is extended only after the
   * server accepts the time.
   */
  fun reportPlaybackTime(time: Long) {
    viewModelScope.launch {
      val listener = broadcastListener ?: return@launch
      runCatching {
        broadcastRepository.createBroadcastEnquete(input.subdomain, input.urlToken, listener.enquete.enqueteId, time)
      }.onSuccess {
        listener.extendDuration(time)
      }.onFailure { e ->
        Logger.e(e)
        postEvent(errorEvent, Pair(e.toErrorInfo(), false))
      }
    }
  }

  /**
   * Announces this device on the RTM channel with its terminal id; failures are logged and
   * reported but never shown to the user.
   */
  fun joinRtmChannel() {
    viewModelScope.launch {
      try {
        val message = BroadcastRtmMessage.Join.create(sharedPreferences.getOrCreateAgoraTerminalId())
        agoraRtmClient.sendMessage(agoraRtmChannel, message.toJson())
      } catch (e: Throwable) {
        reportError(e)
        Logger.e(e)
      }
    }
  }

  /**
   * Whether or not it goes over RTM, a successful pass stores the comment in commentRepository and
   * posts commentSentEvent, plus tipSentEvent when it carries tips; an RTM failure posts
   * engineErrorEvent with false instead.
   */
  fun publishComment(comment: BroadcastComment) {
    viewModelScope.launch {
      setState(loadingState, true)
      runCatching {
        // Listed users keep the comment locally without sending it over RTM
        if (!chatSettings.ownerUserIds.contains(userAppModel.userId)) {
          val message = BroadcastRtmMessage.CommentOrTip.fromComment(comment, userAppModel.userId)
          agoraRtmClient.sendMessage(agoraRtmChannel, message.toJson())
        }
        comment
      }.onSuccess { sent ->
        commentRepository.addComment(sent, viewModelScope)
        if (sent.hasTips) {
          postEvent(tipSentEvent, Pair(sent, true))
        }
        postEvent(commentSentEvent, Unit)
      }.onFailure { e ->
        reportError(e)
        postEvent(engineErrorEvent, Pair(e.toErrorInfo(), false))
      }
      setState(loadingState, false)
    }
  }

  fun setBroadcastInfo(value: Broadcast) { broadcastInfo = value }

  fun setMuted(value: Boolean) { muted = value }

  fun setStartTime(time: Long) { broadcastStartTime = time }

  /**
   * A null enquete or a missing timer still counts as success and posts enqueteLoadedEvent.
   */
  fun fetchStreamDetail() {
    viewModelScope.launch {
      runCatching {
        val detail = broadcastRepository.getBroadcastEnquete(input.subdomain, input.urlToken)
        detail?.let { broadcastListener?.updateEnquete(it) }
      }.onSuccess {
        postEvent(enqueteLoadedEvent, Unit)
      }.onFailure { e ->
        Logger.e(e)
        postEvent(errorEvent, Pair(e.toErrorInfo(), false))
      }
    }
  }

  /**
   * Later calls return at once; handler removal failures are only logged, so the remote view is
   * still cleared and the channel left, and RtcEngine.destroy runs even if no engine was ever
   * created.
   */
  fun release() {
    if (disposed) return
    disposed = true

    if (::agoraRtmClient.isInitialized) {
      agoraRtmClient.logout(null)
    }
    if (::agoraRtmChannel.isInitialized) {
      agoraRtmChannel.leave(null)
    }

    rtcEngine?.run {
      try {
        removeHandler(agoraEventHandler)
      } catch (e: Throwable) {
        Logger.e(e)
      }
      setupRemoteVideo(null)
      leaveChannel()
    }
    // Destroys the engine singleton, so the instance returned by getRtcEngine must not be used
    // afterwards.
    RtcEngine.destroy()
  }

  fun getRtcEngine(): RtcEngine? = rtcEngine

  fun getAgoraVideoController(): AgoraVideoController = agoraVideoController

  fun getBroadcastInfo(): Broadcast = broadcastInfo

  /**
   * Playback is refused for the user's own broadcast and for one that is not active.
   */
  fun isPlaybackAllowed(): Boolean = !isOwnBroadcast && broadcastInfo.isActive

  /**
   * Same fetch as fetchStreamDetail, reported through enqueteRefreshedEvent instead.
   */
  fun refreshStreamDetail() {
    viewModelScope.launch {
      runCatching {
        val detail = broadcastRepository.getBroadcastEnquete(input.subdomain, input.urlToken)
        detail?.let { broadcastListener?.updateEnquete(it) }
      }.onSuccess {
        postEvent(enqueteRefreshedEvent, Unit)
      }.onFailure { e ->
        Logger.e(e)
        postEvent(errorEvent, Pair(e.toErrorInfo(), false))
      }
    }
  }

  fun getBroadcastListener(): EnqueteTimer? = broadcastListener

  fun getReceiveInput(): BroadcastReceiveInput = input

  fun isMuted(): Boolean = muted

  fun getSharedCampaigns(): CampaignStore = sharedCampaigns

  fun getStartTime(): Long = broadcastStartTime

  /**
   * The stored token is replaced too, so a later initRtcEngine joins with it; with no engine yet,
   * only the stored token changes.
   */
  fun renewAgoraToken() {
    viewModelScope.launch {
      runCatching {
        agoraRepository.getPublisherToken(input.urlToken, userAppModel.userId)
      }.onSuccess { token ->
        agoraToken = token
        rtcEngine?.renewToken(token)
      }.onFailure { e ->
        Logger.e(e)
        postEvent(renewTokenErrorEvent, e.toErrorInfo())
      }
    }
  }

  fun getCommentRepository(): CommentStore = commentRepository

  fun getUserAppModel(): UserAppModel = userAppModel
}

/** The helper files post on the view model's events as its own members do. */
internal fun <T> BroadcastViewModel.postEvent(channel: EventChannel<T>, value: T) = channel.emitValue(value)

/** One step of the stream load, run in the load's scope. */
interface BroadcastCommand<T> {
  // Implementations get the caller's scope, so work they launch is a child of the caller's
  // structured concurrency.
  suspend fun runWithScope(scope: CoroutineScope): T
}
