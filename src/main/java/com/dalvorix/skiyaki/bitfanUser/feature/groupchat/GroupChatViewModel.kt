/*
 * Drives a group chat screen. It loads the room, its members and a page of messages into a
 * MessageTimeline, then passes realtime events from an Agora RTM channel to the screen through
 * EventChannel fields and the receivedMessages flow. load marks chatBuffer dirty, so the channel
 * handler queues any RTM events that arrive during loading; afterwards it marks the buffer clean
 * and replays them into messageChannel in arrival order. Paging, sending, reactions, deletion,
 * muting and uploads each run in viewModelScope and report through their own EventChannel, mostly
 * logging failures. Messages from ids in hiddenUserIds are dropped from fetched pages and incoming
 * RTM messages, and onCleared leaves the channel and logs out.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.GroupChatRepository
import app.account.api.StringLoader
import app.account.api.UserRepository
import app.account.api.VideoUploader
import app.account.api.getOrCreateAgoraTerminalId
import app.campaign.CampaignStore
import app.common.util.mbToBytes
import app.contract.AgoraSettingProvider
import app.core.AgoraRtmHelper
import app.core.CrashReporter
import app.core.RtmChannelObserver
import app.core.RtmClientAdapter
import app.groupchat.PendingMessageBuffer
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.GroupChatChannel
import app.currency.Meta
import app.groupchat2.GroupChatKey
import app.groupchat2.GroupChatMember
import app.groupchat2.GroupChatMembers
import app.groupchat2.MessageMeta
import app.groupchat2.MessageTimeline
import app.groupchat2.PushMessageReceiverInfo
import app.lorderio.GroupChatUseCase
import app.lorderio.UserProfileUseCase
import app.lorderio.UserUseCase
import app.video.BitfanVideo
import app.video.BitfanVideoInfo
import base.EventChannel
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessageOgp
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import groupchat.rtm.GroupChatRtm
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import logging.AppLogger
import lorderio.LorderioRelatedUsers

/**
 * ============================================================================
 * グループチャット画面の ViewModel
 *
 * ➢ Agora RTM でチャンネルに参加し、受信したメッセージを画面へ流す
 * ============================================================================
 */
class GroupChatViewModel(
    val userUseCase: UserUseCase,
    val userRepository: UserRepository,
    val groupChatRepository: GroupChatRepository,
    private val agoraRepository: AgoraTokenClient,
    private val linkPreviewLoader: StringLoader,
    val bitfanVideoRepository: VideoUploader,
    private val groupChatUseCase: GroupChatUseCase,
    private val userProfileUseCase: UserProfileUseCase,
    private val campaignStore: CampaignStore,
    private val agoraSettingProvider: AgoraSettingProvider,
    private val sharedPreferences: AppPreferences,
    private val crashReporter: CrashReporter,
) : ViewModel() {

    // ━━━━━━━━━━━━━━━━━━━━━━━━ 状態 ━━━━━━━━━━━━━━━━━━━━━━━━

    var groupChatKey = GroupChatKey()
    /**
     * Set through setSession; reading it before then throws, which is why currentRoom checks
     * isInitialized and room does not.
     */
    lateinit var groupChat: GroupChatChannel
    val messageTimeline = MessageTimeline()
    private val chatBuffer = PendingMessageBuffer()
    /**
     * Carries parsed RTM events to receivedMessages. With no replay, an emit while nothing
     * collects receivedMessages is dropped; the 64 extra slots let emit return without suspending
     * while collectors lag.
     */
    internal val messageChannel = MutableSharedFlow<GroupChatRtm>(extraBufferCapacity = 64)
    /**
     * Starts empty, so until flushPendingStatic runs nothing is hidden and no owners are marked;
     * setMuted replaces it with a copy.
     */
    private var relatedUsers = LorderioRelatedUsers.empty
    var lastContentId: Long? = null
    /**
     * Changed only by setNotificationState, which also emits muteChanged; isSessionActive reports
     * it.
     */
    var isPushEnabled = false
        private set
    /**
     * Read once from campaignStore when the view model is built; later store changes do not reach
     * it.
     */
    var campaignSchedule = campaignStore.value
    var selectedMessage: GroupChatMessage? = null

    val roomState = EventChannel<Triple<GroupChatChannel, GroupChatMembers, Pair<List<GroupChatMessage>, MessageMeta>>>()
    val pagedMessages = EventChannel<Pair<List<GroupChatMessage>, Boolean>>()
    val newMessagesFlow = EventChannel<List<GroupChatMessage>>()
    val deletedContentId = EventChannel<Long>()
    val loadingFlow = EventChannel<Boolean>()
    val errorSignalFlow = EventChannel<Unit>()

    /** Opens the chat: the room, its members and the messages around [targetContentId] (the latest when null). */
    fun load(context: Context, key: GroupChatKey, targetContentId: Long? = null) {
        // Stored before launching because the fetch helpers and every later request read
        // groupChatKey when they run.
        groupChatKey = key
        viewModelScope.launch {
            loadingFlow.emitValue(true)
            // While dirty, the RTM handler queues events in chatBuffer instead of emitting them,
            // so none reach the screen before the history they follow.
            chatBuffer.markDirty()
            // coroutineScope makes a failure in any child of the session fail the whole load,
            // which runCatching turns into the error events below.
            runCatching { coroutineScope { LoadSession(this@GroupChatViewModel, context, targetContentId).run { invokeOnScope() } } }
                .onSuccess { roomState.emitValue(it) }
                .onFailure {
                    AppLogger.logError(it)
                    crashReporter.logGroupChatError(it)
                    errorSignalFlow.emitValue(Unit)
                    // The true flag goes with every load failure; page reloads report through
                    // loadError instead.
                    errorMessage.emitValue(it.message.orEmpty() to true)
                }
            // Events that arrived while the history loaded are handed on after it.
            chatBuffer.markClean()
            // Runs whether the load succeeded or failed, so queued events are always released;
            // marking clean first means events arriving from here on go straight to
            // messageChannel.
            chatBuffer.drainRequests().forEach { messageChannel.emit(it) }
            loadingFlow.emitValue(false)
        }
    }

    suspend fun fetchUserCoroutine() = userUseCase.fetchCurrentUser()

    /**
     * Reads groupChatKey at call time, so load must have stored the key first; the same holds for
     * the roster and group state fetches beside it.
     */
    suspend fun fetchTokenCoroutine() = userProfileUseCase.loadProfile(groupChatKey.stockCode)

    suspend fun fetchRosterCoroutine() = groupChatUseCase.loadWithCourses(groupChatKey)

    suspend fun fetchGroupStateCoroutine() = groupChatRepository.getMembers(groupChatKey)

    fun getUserUseCase() = userProfileUseCase

    fun getSearchKeyword() = groupChatKey.stockCode

    internal fun getChatBuffer() = chatBuffer

    fun getChatConfig() = campaignStore

    /**
     * Also called by reloadRoom; once set, currentRoom stops returning null.
     */
    fun setSession(session: GroupChatChannel) {
        groupChat = session
    }

    /** The read position the room reports; the read marker moves it on from there. */
    fun setCachedTargetId(contentId: Long?) {
        lastContentId = contentId
    }

    /**
     * Emits muteChanged, not notificationSettingChanged; setNotifications is the path that reports
     * a server-side change.
     */
    fun setNotificationState(enabled: Boolean) {
        isPushEnabled = enabled
        muteChanged.emitValue(Unit)
    }

    /** The stock's owners mark their messages; muted and soft-banned users' messages are hidden. */
    fun flushPendingStatic(users: LorderioRelatedUsers) {
        // Filters read relatedUsers at call time, so new ids apply to later pages and RTM events
        // while messages already in the timeline stay.
        relatedUsers = users
        messageTimeline.setStockUsers(users.ownerUsers)
    }

    /**
     * Built anew on each call from the mute and soft-ban ids; isBlockedUser and every message
     * filter use it, isMuted only the mute ids.
     */
    private fun hiddenUserIds() = relatedUsers.muteUserIds + relatedUsers.softBanUserIds

    /** A page of messages around [contentId] (the latest when null), merged into the timeline. */
    suspend fun fetchPageOf(isRefresh: Boolean, userId: Long?): Pair<List<GroupChatMessage>, MessageMeta> {
        // With userId null the two counts passed are PAGE_SIZE and 0, that is 20 and 0; with an id
        // they are 20 and 20.
        val (messages, meta) = groupChatRepository.getMessages(groupChatKey, userId, PAGE_SIZE, if (userId == null) 0 else PAGE_SIZE, false)
        // Cleared only after the fetch succeeded, so a failed request leaves the shown timeline as
        // it was.
        if (isRefresh) messageTimeline.clear()
        // Hidden users are dropped before merging; the caller gets what addMessages returns,
        // paired with the server's meta.
        return messageTimeline.addMessages(messages.filter { it.user.id !in hiddenUserIds() }, meta) to meta
    }

    /** Loads the page before the oldest shown message ([isNewer] false) or after the newest. */
    fun loadMore(isNewer: Boolean) {
        // Returns without a request when the timeline reports no further page on the asked side,
        // e.g. isNewer true and hasNewer false.
        if (if (isNewer) !messageTimeline.hasNewer() else !messageTimeline.hasOlder()) return
        viewModelScope.launch {
            runCatching {
                // Newer pages start from the last loaded content id and ask 0 then PAGE_SIZE;
                // older pages start from the first and ask PAGE_SIZE then 0.
                val anchor = if (isNewer) messageTimeline.getLastContentId() else messageTimeline.getFirstContentId()
                val (messages, meta) = groupChatRepository.getMessages(
                    groupChatKey, anchor, if (isNewer) 0 else PAGE_SIZE, if (isNewer) PAGE_SIZE else 0, true,
                )
                // The first argument is true for older pages; pagedMessages gets the merged result
                // with isNewer, and failures are only logged.
                messageTimeline.addMessagesFiltered(!isNewer, messages.filter { it.user.id !in hiddenUserIds() }, meta, anchor)
            }.onSuccess { pagedMessages.emitValue(it to isNewer) }
                .onFailure { AppLogger.logError(it) }
        }
    }

    /** Sends a text with its mentioned users (and the link preview of [url], if any). */
    fun sendMessage(text: String, mentionUserIds: List<Long>, url: String? = null) {
        viewModelScope.launch { MessageLoader(url, this@GroupChatViewModel, text, mentionUserIds).invokeSuspend() }
    }

    /** The link preview of [url], tried up to three times. */
    suspend fun fetchRoomWithRetry(url: String): GroupChatMessageOgp {
        var error: Throwable? = null
        // Three attempts without delay, and the first success returns at once; after three
        // failures error holds the last failure, which the throw below rethrows.
        repeat(3) {
            runCatching { linkPreviewLoader.loadString(url) }
                .onSuccess { return GroupChatMessageOgp(it.siteUrl, it.thumbnailTitle, it.previewBody, it.thumbnailGraphic) }
                .onFailure { error = it }
        }
        throw error!!
    }

    fun addMessages(messages: List<GroupChatMessage>) {
        // Appends without the hidden-user filter; uploadImages and onVideoUploaded use it for this
        // member's own messages.
        messageTimeline.appendMessages(messages)
    }

    /** Hands what this member posted to the chat's other members over RTM. */
    fun sendRealtimeEvent(json: String) {
        viewModelScope.launch {
            // Needs agoraRtm and agoraChannel from rtmLoginAndChannelSetup; before then the
            // lateinit access throws inside runCatching and is only logged.
            runCatching { AgoraRtmHelper.sendJsonMessage(agoraRtm, agoraChannel, json) }.onFailure { AppLogger.logError(it) }
        }
    }

    fun markRead(contentId: Long) {
        viewModelScope.launch { ReadMarkUpdater(contentId, this@GroupChatViewModel).invoke(this) }
    }

    /**
     * Passes false as the second argument; receivedMessages uses it for RTM actions and emits any
     * non-null result as resumedMessage.
     */
    fun applyOperation(contentId: Long, operation: GroupChatActionOperation): GroupChatMessage? =
        messageTimeline.applyOperation(contentId, false, operation)

    /** Sends a reaction change on [message] and tells the other members. */
    fun sendOperation(message: GroupChatMessage, operation: GroupChatActionOperation) {
        viewModelScope.launch {
            // The change is broadcast over RTM as an Action only after the server accepted it, so
            // other members never get a change the server refused.
            runCatching { groupChatUseCase.applyChange(groupChatKey, message.contentId, operation) }
                .onSuccess { sendRealtimeEvent(GroupChatRtm.Action.toJson(message.contentId, operation)) }
                .onFailure {
                    AppLogger.logError(it)
                    errorSignalFlow.emitValue(Unit)
                }
        }
    }

    fun deleteMessage(message: GroupChatMessage) {
        viewModelScope.launch {
            runCatching { groupChatRepository.removeMessage(groupChatKey, message.contentId) }
                .onSuccess {
                    // The message is deactivated locally only after the server removed it;
                    // deletedContentId lets the screen update that row.
                    messageTimeline.deactivateMessage(message.contentId)
                    deletedContentId.emitValue(message.contentId)
                }.onFailure {
                    AppLogger.logError(it)
                    errorSignalFlow.emitValue(Unit)
                }
        }
    }

    fun uploadImages(context: Context, uris: List<Uri>) {
        viewModelScope.launch {
            // loadingFlow brackets the upload whether it succeeds or fails; the sent image
            // messages join the timeline and newMessagesFlow unfiltered.
            loadingFlow.emitValue(true)
            runCatching { groupChatRepository.sendImageMessage(context, groupChatKey, uris) }
                .onSuccess {
                    addMessages(it)
                    newMessagesFlow.emitValue(it)
                }.onFailure {
                    AppLogger.logError(it)
                    errorSignalFlow.emitValue(Unit)
                }
            loadingFlow.emitValue(false)
        }
    }

    fun uploadVideo(context: Context, info: PushMessageReceiverInfo) {
        // Runs the whole video upload in its own coroutine; the result reaches onVideoUploaded or
        // onAttachmentAdded.
        viewModelScope.launch { invokeWithScope(this, context, info) }
    }

    /** The message of an uploaded video joins the timeline like a sent one. */
    suspend fun onVideoUploaded(context: Context, info: PushMessageReceiverInfo, uploadKey: String, videoId: Long) {
        AppLogger.d("uploaded ${info.id} $uploadKey")
        // videoId is the id from the registration call in invokeWithScope; if its message detail
        // cannot be read, the upload is treated as failed.
        runCatching { groupChatRepository.getMessageDetail(groupChatKey, videoId) }
            .onSuccess {
                addMessages(it)
                newMessagesFlow.emitValue(it)
                uploadCompleted.emitValue(info)
                // Removing the info lets uiState report no upload once the last one ends; an empty
                // uploadFinished list marks success, while onAttachmentAdded sends a list holding
                // the failed info.
                uploads -= info
                uploadFinished.emitValue(emptyList())
            }.onFailure { onAttachmentAdded(context, info) }
    }

    fun onAttachmentAdded(context: Context, info: PushMessageReceiverInfo) {
        // The failure path for both the upload and the detail fetch: error signal, removal from
        // uploads, then uploadFinished with the failed info.
        AppLogger.d("upload failed ${info.id} ${info.uri} ${context.packageName}")
        errorSignalFlow.emitValue(Unit)
        uploads -= info
        uploadFinished.emitValue(listOf(info))
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━ 画面の状態 (GroupChatActivity) ━━━━━━━━━━━━━━━━━━━━━━━━

    /** The chat once it has loaded, null before. */
    val currentRoom: GroupChatChannel? get() = if (::groupChat.isInitialized) groupChat else null
    /**
     * Throws until groupChat is set; currentRoom is the checked form.
     */
    val room: GroupChatChannel get() = groupChat
    /** Set when a push arrived while the chat was open: the screen restarts on its next resume. */
    var shouldRestart = false
    val returnPositions = ReturnMessageQueue()
    /** Messages from others waiting for the preview banner, the oldest first. */
    val receivedMessageQueue: java.util.Queue<GroupChatMessage> = java.util.LinkedList()
    /**
     * Set by searchOwnerMessage to the found owner message and kept until clearHighlightContentId.
     */
    var highlightContentId: Long? = null
    /** The text being written, kept for the collapsed editor. */
    var pendingText = ""
    /**
     * Set once no owner message was found; nothing in this class resets it.
     */
    var hasNoOwnerMessage = false
        private set
    /**
     * Kept so loadPage can fetch later pages for the same search.
     */
    private var mentionKeyword = ""
    /**
     * Infos of running video uploads: added in uploadVideo(context, uri), removed on success or
     * failure, read by uiState.
     */
    private val uploads = mutableListOf<PushMessageReceiverInfo>()

    /**
     * refresh reads this to decide whether the newest page is reloaded.
     */
    val hasLatestMessages get() = messageTimeline.isAtLatest()
    val hasOldestMessages get() = messageTimeline.isAtOldest()

    val roomUpdated = EventChannel<Pair<GroupChatChannel, List<RelatedUser>>>()
    val initialMessages = EventChannel<Triple<List<GroupChatMessage>, Boolean, Long?>>()
    val loadError = EventChannel<LoadFailure>()
    val notificationSettingChanged = EventChannel<Unit>()
    val muteChanged = EventChannel<Unit>()
    val muteReloadRequested = EventChannel<Unit>()
    val sendFailed = EventChannel<Unit>()
    val resumedMessage = EventChannel<GroupChatMessage>()
    val mentionMembers = EventChannel<Pair<List<GroupChatMember>, Meta>>()
    val closeEvent = EventChannel<Unit>()
    val uploadStarted = EventChannel<PushMessageReceiverInfo>()
    val uploadProgress = EventChannel<PushMessageReceiverInfo>()
    val uploadCompleted = EventChannel<PushMessageReceiverInfo>()
    val uploadFinished = EventChannel<List<PushMessageReceiverInfo>>()
    val noOwnerMessage = EventChannel<Unit>()
    val errorMessage = EventChannel<Pair<String, Boolean>>()

    /** A page load that failed, with what is needed to try it again. */
    data class LoadFailure(val message: String, val latest: Boolean, val contentId: Long?, val refresh: Boolean)

    /** Whether a video upload is running (the screen asks before leaving) or holds its dialog. */
    val uiState = UploadState()

    inner class UploadState {
        // Both checks give the same answer: true while at least one info is in uploads.
        fun isUploading() = uploads.isNotEmpty()
        fun hasDialog() = uploads.isNotEmpty()
    }

    /**
     * The messages that other members post, as they arrive over RTM; a reaction or a deletion
     * from them changes the shown message in place ([resumedMessage]).
     */
    val receivedMessages: Flow<List<GroupChatMessage>> = messageChannel.transform { rtm ->
        when (rtm) {
            is GroupChatRtm.Message -> emit(rtm.messages.filter { it.user.id !in hiddenUserIds() })
            is GroupChatRtm.Action -> applyOperation(rtm.contentId, rtm.operation)?.let { resumedMessage.emitValue(it) }
            is GroupChatRtm.DeleteContent -> {
                // The deactivated message is looked up afterwards and sent as resumedMessage if
                // loaded; an unknown id changes nothing, and other event kinds emit nothing.
                messageTimeline.deactivateMessage(rtm.contentId)
                messageTimeline.getCurrentMessages().firstOrNull { it.contentId == rtm.contentId }?.let { resumedMessage.emitValue(it) }
            }
            else -> Unit
        }
    }

    fun clearHighlightContentId() {
        highlightContentId = null
    }

    /**
     * Checks only the loaded timeline, not the server.
     */
    fun containsContent(contentId: Long) = messageTimeline.getCurrentMessages().any { it.contentId == contentId }

    /** The owners' latest message shown before [baseContentId], if one is loaded. */
    fun findOwnerContentId(baseContentId: Long): Long? =
        messageTimeline.getCurrentMessages().lastOrNull { it.isOwner && it.contentId < baseContentId }?.contentId

    /** Asks the server for the owners' latest message before [baseContentId] and opens the chat there. */
    fun searchOwnerMessage(baseContentId: Long, lastContentId: Long) {
        viewModelScope.launch {
            // The server finds the owner message before baseContentId; lastContentId is stored
            // with it in returnPositions.
            runCatching { groupChatRepository.getMessageContentId(groupChatKey, baseContentId) }
                .onSuccess { ownerContentId ->
                    if (ownerContentId == null) {
                        // A null id means no earlier owner message; the flag and noOwnerMessage
                        // let the screen say so.
                        hasNoOwnerMessage = true
                        noOwnerMessage.emitValue(Unit)
                    } else {
                        // The found id is queued with the position to return to, highlighted, and
                        // loaded as a non-latest page around it.
                        returnPositions.addOwnerMessage(ownerContentId, lastContentId)
                        highlightContentId = ownerContentId
                        loadMessages(false, ownerContentId)
                    }
                }.onFailure { AppLogger.logError(it) }
        }
    }

    /** Loads the messages around [contentId] ([latest]: the newest) in place of the shown ones. */
    fun loadMessages(latest: Boolean, contentId: Long?, refresh: Boolean = false) {
        viewModelScope.launch {
            loadingFlow.emitValue(true)
            // Always clears the timeline first; latest sends a null id. Example:
            // loadMessages(false, 42) emits (messages, false, 42), and loadMessages(true, null,
            // true) emits (messages, true, null).
            runCatching { fetchPageOf(isRefresh = true, userId = if (latest) null else contentId) }
                .onSuccess { (messages, _) -> initialMessages.emitValue(Triple(messages, latest || refresh, contentId)) }
                .onFailure {
                    AppLogger.logError(it)
                    // Carries the original arguments so the screen can retry the same load.
                    loadError.emitValue(LoadFailure(it.message.orEmpty(), latest, contentId, refresh))
                }
            loadingFlow.emitValue(false)
        }
    }

    /** The next page on one side, asked again by the screen after an empty page; the timeline's bounds decide. */
    fun loadMore(isNewer: Boolean, force: Boolean) = loadMore(isNewer)

    fun updateLastReadContentId(contentId: Long) = markRead(contentId)

    /** The chat and its members again (after its settings changed or the screen came back). */
    fun reloadRoom() {
        viewModelScope.launch {
            // Room and members are fetched one after the other here; a failure in either leaves
            // the room unchanged and is only logged.
            runCatching { groupChatUseCase.loadWithCourses(groupChatKey) to groupChatRepository.getMembers(groupChatKey) }
                .onSuccess { (room, members) ->
                    setSession(room)
                    roomUpdated.emitValue(room to members.getAllMembers().map { it.user })
                }.onFailure { AppLogger.logError(it) }
        }
    }

    fun refresh() {
        reloadRoom()
        // Reloads the newest page only when the timeline already shows it; otherwise the shown
        // messages stay.
        if (hasLatestMessages) loadMessages(true, null, true)
    }

    /** Members whose names match what follows the @ being typed, the first page. */
    fun search(keyword: String) {
        mentionKeyword = keyword
        // A new keyword always restarts at page 1.
        loadPage(1)
    }

    fun loadPage(page: Int) {
        viewModelScope.launch {
            // mentionKeyword is read when the request runs, so a search typed meanwhile changes
            // the filter of pages still pending.
            runCatching { groupChatRepository.getMembers(groupChatKey, page, mentionKeyword) }
                .onSuccess { mentionMembers.emitValue(it.getAllMembers() to it.meta) }
                .onFailure { AppLogger.logError(it) }
        }
    }

    /**
     * Owners come from relatedUsers.ownerUsers; isBlockedUser covers muted and soft-banned ids,
     * isMuted the muted ids only.
     */
    fun isOwnerUser(userId: Long) = userId in relatedUsers.ownerUsers.map { it.id }
    fun isMuted(userId: Long) = userId in relatedUsers.muteUserIds
    fun isBlockedUser(userId: Long) = userId in hiddenUserIds()

    /** Mutes (hides) or unmutes a member's messages; the shown messages are loaded again. */
    fun setMuted(userId: Long, muted: Boolean) {
        viewModelScope.launch {
            runCatching { userRepository.updateBlockState(userId, muted) }.onSuccess {
                // relatedUsers changes only after the server accepted the state; the copy keeps
                // the other id lists.
                relatedUsers = relatedUsers.copy(muteUserIds = if (muted) relatedUsers.muteUserIds + userId else relatedUsers.muteUserIds - userId)
                muteReloadRequested.emitValue(Unit)
            }.onFailure { AppLogger.logError(it) }
        }
    }

    /** Whether the app may notify at all (the user's push setting). */
    fun isSessionActive() = isPushEnabled

    fun setNotifications(enabled: Boolean) {
        viewModelScope.launch {
            runCatching { groupChatRepository.updateNotification(groupChatKey, enabled) }
                .onSuccess {
                    // Requires groupChat to be set; the local room changes only after the server
                    // accepted the setting.
                    room.setNotified(enabled)
                    notificationSettingChanged.emitValue(Unit)
                }.onFailure { AppLogger.logError(it) }
        }
    }

    fun stopConnection() {
        // Guarded so it can be called before RTM setup; the client stays logged in until
        // onCleared.
        if (::agoraChannel.isInitialized) agoraChannel.leave(null)
    }

    fun requestClose() = closeEvent.emitValue(Unit)

    /**
     * A null MIME type counts as video because null != false is true. Example: video/mp4 gives
     * true, image/png false, an unknown type true.
     */
    fun isValidVideo(context: Context, uri: Uri) = context.contentResolver.getType(uri)?.startsWith("video/") != false

    fun isLargeVideo(context: Context, uri: Uri) =
        (context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L) > LARGE_VIDEO_BYTES

    /** Starts uploading the video at [uri]; the upload strip follows it. */
    fun uploadVideo(context: Context, uri: Uri) {
        // The id is the current time in milliseconds; the info joins uploads before the upload
        // starts, so uiState reports it at once.
        val info = PushMessageReceiverInfo(System.currentTimeMillis(), uri)
        uploads += info
        uploadStarted.emitValue(info)
        uploadVideo(context, info)
    }

    /** The hearts (tips) this member sent in the chat while it is open. */
    var heartCount = 0
        private set

    fun addHeartCount(count: Int) {
        // Only grows; nothing in this class resets it or checks the sign of count.
        heartCount += count
    }

    override fun onCleared() {
        // Guarded because setup may never have run or may have stopped part way; the channel is
        // left before the client logs out.
        if (::agoraChannel.isInitialized) agoraChannel.leave(null)
        if (::agoraRtm.isInitialized) agoraRtm.logout(null)
    }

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
            // Null messages are ignored.
            message ?: return

            AppLogger.d("receiveRtm json=[${message.text}]")

            // ➢ JSONからGroupChatRtmに変換
            val rtm = GroupChatRtm.fromJson(message.text)

            // ➢ 除外対象ユーザーからのメッセージは表示しない
            if (rtm is GroupChatRtm.Message && rtm.userId in hiddenUserIds()) {
                // Messages from hidden users are dropped here by sender id before buffering;
                // receivedMessages filters each message again.
                return
            }

            // While load runs, events wait in chatBuffer and load emits them afterwards; otherwise
            // each goes into messageChannel from a new coroutine.
            if (chatBuffer.isDirty()) {
                chatBuffer.addRequest(rtm)
            } else {
                // emit suspends, hence the launch from this callback.
                viewModelScope.launch { messageChannel.emit(rtm) }
            }
        }
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━ RTM接続 ━━━━━━━━━━━━━━━━━━━━━━━━

    /**
     * ➢ RTMログイン・チャンネル接続
     *
     * 処理フロー：
     *   1. Terminal ID （端末識別子）を確保
     *   2. Agora RTMトークンを取得
     *   3. RTMクライアント（接続）を作成してログイン
     *   4. チャンネルに参加
     */
    internal suspend fun rtmLoginAndChannelSetup(
        context: Context,
        channel: GroupChatChannel,
    ) {
        // The token is requested for the channel name and the terminal id from sharedPreferences;
        // login below reads the id again.
        val token = agoraRepository.getRtmUserToken(
            channel.channelName,
            sharedPreferences.getOrCreateAgoraTerminalId(),
        )

        // Order matters: the client is created and logged in before the channel is made from it
        // with the event handler and joined. The lateinits set here are what stopConnection,
        // sendRealtimeEvent and onCleared rely on.
        agoraRtm = RtmClient.createInstance(context, agoraSettingProvider.appId, RtmClientAdapter())
        AgoraRtmHelper.login(agoraRtm, token, sharedPreferences.getOrCreateAgoraTerminalId())
        agoraChannel = agoraRtm.createChannel(channel.channelName, rtmChannelEventHandler)
        AgoraRtmHelper.joinChannel(agoraChannel)
    }

    /**
     * ➢ 属性定義とメンバー一覧を並行して取得し、メンバーはユーザー情報の一覧に変換する
     */
    private suspend fun fetchAndMapMembers() = coroutineScope {
        // Both requests run at once; inside coroutineScope a failure in one cancels the other and
        // is rethrown.
        val attributes = async { groupChatUseCase.loadWithCourses(groupChatKey) }
        val members = async { groupChatRepository.getMembers(groupChatKey) }
        attributes.await() to members.await().users.map { it.user }
    }

    companion object {
        /**
         * Count for each side of a page request.
         */
        private const val PAGE_SIZE = 20
        /**
         * 100 × 1024 × 1024 = 104,857,600 bytes.
         */
        private const val LARGE_VIDEO_BYTES = 100L * 1024 * 1024
    }
}

/**
 * Argument-order wrapper for callers outside the class.
 */
internal suspend fun rtmLoginAndChannelSetup(viewModel: GroupChatViewModel, channel: GroupChatChannel, context: Context) =
    viewModel.rtmLoginAndChannelSetup(context, channel)

/**
 * Fetches a page without clearing the timeline, unlike loadMessages.
 */
internal suspend fun loadMessagesCoroutine(viewModel: GroupChatViewModel, contentId: Long?) =
    viewModel.fetchPageOf(isRefresh = false, userId = contentId)

private suspend fun GroupChatViewModel.invokeWithScope(scope: CoroutineScope, context: Context, info: PushMessageReceiverInfo) {
    runCatching {
        // The count of the built info is sent when registering the video.
        val videoInfo = BitfanVideoInfo.create(context, info.uri, 16.mbToBytes)
        // Registration returns the uploadKey and id that the byte upload, the polling below and
        // onVideoUploaded use.
        val bitfanVideo = groupChatRepository.uploadVideo(groupChatKey, videoInfo.count)
        bitfanVideoRepository.uploadVideo(context, bitfanVideo.uploadKey, videoInfo)

        val maxCount = 3
        // Fetch the uploaded video, retrying up to maxCount times with a 500 ms pause
        run {
            lateinit var throwable: Throwable
            // maxCount + 1 gives four attempts, logged as 0 to 3, with a 500 ms pause after each
            // failed one except the last: at most 1.5 s of waiting.
            repeat(maxCount + 1) { attempt ->
                try {
                    // Returns from run on the first success; the fetched detail is not used, since
                    // getOrThrow only rethrows after four failures.
                    return@run Result.success<BitfanVideo>(bitfanVideoRepository.fetchVideoDetail(bitfanVideo.uploadKey))
                } catch (error: Throwable) {
                    throwable = error
                    AppLogger.logWithMessage(error, "retry: $attempt")
                    if (attempt != maxCount) {
                        delay(500L)
                    }
                }
            }
            // Reached only after all four attempts failed; throwable then holds the last error.
            Result.failure<BitfanVideo>(throwable)
        }.getOrThrow()
        // The registration result is what onSuccess receives.
        bitfanVideo
    }.onSuccess {
        onVideoUploaded(context, info, it.uploadKey, it.id)
    }.onFailure { error ->
        AppLogger.logError(error)

        // Any failure, from building the info to the last poll, is logged and handed to
        // onAttachmentAdded.
        onAttachmentAdded(context, info)
    }
}
