package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.dalvorix.skiyaki.bitfanUser.R
import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import event.observeEvents
import app.article.format.EditTextUtils
import extras.IntentExtras
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonPrimitive
import ui.listeners.EndlessScrollListener
import groupchat.rtm.GroupChatRtm
import util.observeNonNull
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import anim.SimpleAnimationListener
import app.groupchat.GroupChatLifecycleListener
import app.groupchat.GroupChatVisibilityListener
import clipboard.toClipboardText
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter.GroupChatMentionMemberAdapter
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter.GroupChatMessageAdapter
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import app.groupchat2.GroupChatMember
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessageOperation
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatRoom
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.shared.upper.R as UpperR
import app.purchase2.CommentDialogFragment
import app.purchase2.CommentListener
import common.canScrollForward
import common.canScrollUp
import common.copyToClipboard
import common.dpToPxInt
import common.isNull
import common.isNullOrZero
import common.isScrolledToBottom
import common.launchWhenStarted
import common.observeValue
import common.orFalse
import common.scrollToBottom
import common.scrollToPositionWithOffset
import common.showToast
import common.toLongOrZero
import common.toSingleLine
import convert.isEmptyUri
import convert.toMentionJson
import app.binding.GroupChatMessageBinding
import dialog.ImageUploadConfirmDialog
import dialog.InvalidVideoDialog
import dialog.LargeVideoNoticeDialog
import app.dialog.MemberActionListener
import app.dialog.MenuActionListener
import dialog.MessageMenuDialogFragment
import dialog.NoOwnerMessageDialog
import dialog.RoomUnavailableDialog
import dialog.UploadCancelConfirmDialog
import dialog.UserDialog
import dialog.VideoUploadConfirmDialog
import dialog.VideoUploadingDialog
import app.dialogs.ImageViewerDialog
import dialogs.MembershipRequiredDialog
import dialogs.MessageDialog
import dialogs.MuteUserConfirmDialog
import dialogs.SelectionLimitDialog
import directions.SettingDirections
import event.observeEvent
import ext.activityContext
import ext.addDivider
import ext.cancelAnimation
import ext.getBackgroundResource
import ext.getHeaderResource
import ext.globalVisibleRect
import ext.hideIcons
import ext.hideKeyboard
import ext.hideLoading
import ext.isSameDay
import ext.isYesterdayOf
import ext.lifecycleOwner
import ext.loadCircleImage
import ext.requireBaseActivity
import ext.restartActivity
import ext.setKeyboardVisibilityListener
import ext.setMaxLength
import ext.setMembers
import ext.setOnSingleClickListener
import ext.setVisibleOrHidden
import ext.showDialog
import ext.showKeyboard
import ext.showLoading
import ext.startOfYear
import ext.viewBinding
import heart.playHeartAnimation
import kotlinx.coroutines.launch
import log.Logger
import model.UserAppModel
import picker.PickMultipleImagesContract
import picker.PickVideoContract
import app.purchase.PurchaseState
import purchase.TipTarget
import app.account2.ChatNavigator as LaunchActivityViewModelManager
import push.PushMessageReceiverConfig
import push.PushMessageReceiverManager
import push.PushMessageReceiverManagerFactory
import realtime.RealtimeEvent
import report.GroupChatMessageListener
import report.ReportDialogFragment
import report.ReportTarget
import screen.ScreenType
import setting.GroupChatSettingResult
import setting.PushSettingDialog
import setting.previewText

/**
 * Chat screen for one group chat. Messages arrive from paging, search, sends and the realtime
 * socket, and all of them go through updateMessages into the adapter.
 *
 * This screen is a single group chat room. It shows paged messages in both directions, sends text
 * and media, and handles mentions, replies, a preview banner for incoming messages, and a stack of
 * return positions.
 */
open class GroupChatActivity : GroupChatActivityBase(), MessageListener, SearchPinnedListener, GroupChatManagementListener, ItemLongClickListener, MessageInputListener,
    GroupChatLifecycleListener,
    GroupChatVisibilityListener,
    MemberActionListener,
    MenuActionListener,
    CommentListener,
    GroupChatMessageListener {

    private val binding: GroupChatMessageBinding by viewBinding { GroupChatMessageBinding.inflate(layoutInflater) }
    private val messageLongClickDialog = ActionsSheet.factory.newInstance()
    private val groupChatKey: GroupChatKey by IntentExtras.extra()

    private val viewModel: GroupChatViewModel by viewModels()

    lateinit var userAppModel: UserAppModel
    lateinit var settingDirections: SettingDirections
    lateinit var launchActivityViewModelManager: LaunchActivityViewModelManager
    lateinit var pushMessageReceiverManagerFactory: PushMessageReceiverManagerFactory
    private lateinit var pushMessageReceiverManager: PushMessageReceiverManager
    private var groupChatDialog: CommentDialogFragment? = null
    override var notifyFlag: Boolean? = null
    private var focused = false

    private val targetContentId: Long? by IntentExtras.extraOrNull()
    private val firstAnimation: Boolean by IntentExtras.extra()
    override var commentText: String = ""

    private val memberListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onMemberListResult(result)
        }
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingResult(result)
        }
    private val imagePickerContract = PickMultipleImagesContract(5)
    private val imagePickerLauncher = registerForActivityResult(imagePickerContract) { uris ->
        onImagesPicked(uris)
    }
    private val videoPickerContract = PickVideoContract()
    private val videoPickerLauncher = registerForActivityResult(videoPickerContract) { uri ->
        onVideoPicked(uri)
    }

    private val mentionAdapter: GroupChatMentionMemberAdapter
        get() = binding.memberList.adapter as GroupChatMentionMemberAdapter

    /**
     * Applies realtime socket events to the list. Each branch has a matching view-model flow path,
     * so a change made here usually has to be made there too.
     */
    private val stateManager = object {
        fun updateCollection(message: GroupChatRtm.Message) {
            val model = viewModel
            val isCurrent = model.isCurrentId(message.userId)
            // A socket message batch comes from a single sender, so every item gets the same
            // isMine flag.
            val list = message.messages.map { item -> item.copy(isMine = isCurrent) }
            updateMessages(list, isCurrent, true)
        }

        fun delete(del: GroupChatRtm.DeleteContent) {
            // The read position is set to the deleted id before the row is removed from the
            // adapter.
            viewModel.setReadPosition(del.contentId)
            messageAdapter.removeById(del.contentId)
        }

        fun reaction(reaction: GroupChatRtm.Reaction) {
            applyOperation(reaction.contentId, reaction.operation)
        }
    }

    /**
     * Bridges socketFlow events into stateManager. Event types not listed in the when are ignored.
     */
    private val socketCollector = object : FlowCollector<GroupChatRtm> {
        override suspend fun emit(value: GroupChatRtm) {
            when (value) {
                is GroupChatRtm.Message -> stateManager.updateCollection(value)
                is GroupChatRtm.Reaction -> stateManager.reaction(value)
                is GroupChatRtm.DeleteContent -> stateManager.delete(value)
            }
        }
    }

    override fun onCreate7(savedInstanceState: Bundle?) {
        edgeToEdgeHelper().apply {
            applyEdgeToEdge(view = binding.root)
        }
        setSupportActionBar(binding.toolbar)
        updateTitle(binding.toolbar)
        applyFullScreenFlagIfNeeded()
        viewModel.setGroupChatKey(groupChatKey)
        viewModel.bindGroupCall(this, this)
        viewModel.setupGroupChatKey()
        EditTextUtils.applyEnterKeyAsClick(binding.messageEdit)
        val adapter = messageAdapter
        binding.messageList.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            // A new page is requested when the list nears its end. The 3 is passed straight to
            // EndlessScrollListener.
            addOnScrollListener(object : EndlessScrollListener(true, 3) {
                override fun onPageReached(page: Int) {
                    viewModel.loadPage(page)
                }
            })
        }
        binding.messageList.VerticalReference(requestLayoutOnScroll = true)
        binding.messageList.topBorder = BottomDivider(true, 1)
        // One-shot observer: the first insert scrolls to position 0, the newest end of the list,
        // and then unregisters, so later inserts keep the user's scroll position.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.messageList.scrollToPosition(0)
                adapter.unregisterAdapterDataObserver(this)
            }
        })
        viewModel.searchResultFlow.observeNonNull(lifecycleOwner = this) { data ->
            updateMessages(messages = data.messages, isCurrent = viewModel.isCurrentId(data.userId), refresh = true)
        }
        viewModel.sendMessageFlow.observeAllowActivity(lifecycleOwner = this) { pair: Pair<Long, Boolean> ->
            updateMessages(messages = pair.second, isCurrent = viewModel.isCurrentId(pair.first), refresh = false)
        }
        viewModel.contentDeletedFlow.observeEvents(lifecycleOwner = this) { data ->
            messageAdapter.removeById(data)
        }
        viewModel.reactionFlow.observeEvents(lifecycleOwner = this) { pair: Pair<Long, Int> ->
            applyOperation(pair.first, pair.second)
        }
        viewModel.memberCountFlow.observeEvents(lifecycleOwner = this) { pair: Pair<Int, Boolean> ->
            val (i, _) = pair
            val boolean1 = pair.second
            viewModel.handleMemberCount(i, boolean1)
            updateTitle(binding.toolbar)
        }
        // Socket events are routed through the same emit used by the collector object, so both
        // paths share one dispatch.
        viewModel.socketFlow.observeEvents(lifecycleOwner = this, action = socketCollector::emit)
        viewModel.errorFlow.observeEvents(lifecycleOwner = this) { item ->
            Toast.makeText(this, item.first, Toast.LENGTH_SHORT).show()
            // The flag in the error pair decides whether the error also closes the screen.
            if (item.second) {
                finish()
            }
        }
        // Observers above are registered before the socket starts, so early socket events have a
        // listener.
        viewModel.setupWebSocket()
        viewModel.needImages.observeEvents(lifecycleOwner = this, action = ::prepareImageSelection)
        launch {
            // Deferred by one tick so the cursor is moved after the text field has been laid out
            // and filled.
            delay(1)
            EditTextUtils.moveCursorToEnd(binding.messageEdit)
        }
        messageLongClickDialog.interactionListener = this
        binding.navButton.imageTintList = getColorStateList(R.color.colorPrimary)
        binding.actionButton.imageTintList = getColorStateList(R.color.colorPrimary)
    }

    override fun handleThumbFinished(uri: Uri?, size: Long) {
        // Files at or over VIDEO_LIMIT_BYTES are rejected with a toast and never uploaded.
        if (size >= VIDEO_LIMIT_BYTES) {
            Toast.makeText(this, getString(R.string.message_video_file_limit), Toast.LENGTH_SHORT).show()
        } else {
            val extraMap = mapOf("alt_cuepoint_position" to ",12")
            val mediaRequest = mediaUploadRequestFactory.create(
                context = this.applicationContext,
                uri = uri ?: return,
                groupChatKey = groupChatKey,
                extra = extraMap
            ) ?: return
            // The loading placeholder is added before sending, so the pending row appears at once.
            // Scrolling to 0 then shows it.
            viewModel.addLoadingState(mediaRequest)
            groupChatManager.sendMediaRequest(mediaRequest)
            binding.messageList.scrollToPosition(0)
            analyticsEvents.logPostMediaToGroupChatEvent()
        }
    }

    /**
     * Operation codes other than ADD and REMOVE are ignored.
     */
    private fun applyOperation(contentId: Long, operation: Int) {
        when (operation) {
            GroupChatReactionOperation.ADD.value -> messageAdapter.addReaction(contentId)
            GroupChatReactionOperation.REMOVE.value -> messageAdapter.removeReaction(contentId)
        }
    }

    override fun prepareImageSelection(intent: Intent?) {
        if (intent != null) {
            // A stale camera path is cleared so an earlier capture cannot be reused for this
            // result.
            this.takenCameraImagePath = null
            @Suppress("DEPRECATION")
            startActivityForResult(intent, MediaSelectionOrigin.GroupChat.ordinal)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val ordinal = MediaSelectionOrigin.GroupChat.ordinal
            if (requestCode == ordinal) {
                // The picked uri is preferred, with the saved camera path as the fallback.
                val uri = data?.data ?: this.takenCameraImagePath
                // This also requires data to be non-null, so a camera result with null data never
                // reaches cropping.
                if (data != null && uri != null) {
                    this.takenCameraImagePath = uri
                    // Crop output is capped at 1080 by 1080. Its result returns under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
                    CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1080, 1080).start(this)
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val uri1 = CropImage.getActivityResult(data)?.uri ?: return
                val extraMap = mapOf("alt_cuepoint_position" to ",12")
                val mediaRequest = mediaUploadRequestFactory.create(
                    context = this.applicationContext,
                    uri = uri1,
                    groupChatKey = groupChatKey,
                    extra = extraMap
                ) ?: return
                viewModel.addLoadingState(mediaRequest)
                groupChatManager.sendMediaRequest(mediaRequest)
                binding.messageList.scrollToPosition(0)
                analyticsEvents.logPostMediaToGroupChatEvent()
            }
        }
    }

    override fun pinContent(content: GroupChatMessage) {
        viewModel.sendPinToServer(content)
    }

    override fun unpinContent(content: GroupChatMessage) {
        viewModel.sendUnpinToServerClival(content)
    }

    override fun copyToClipboard(content: GroupChatMessage) {
        // Messages without text content copy nothing and show no toast.
        val uri = content.content ?: return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clp = ClipData.newPlainText("article url", uri)
        clipboard.setPrimaryClip(clp)
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    override fun reactionToContent(contentId: Long, type: Int) {
        viewModel.sendReactionToServer(contentId, type)
    }

    override fun unreactionToContent(contentId: Long, type: Int) {
        viewModel.sendUnreactionToServer(contentId, type)
    }

    override fun delete(context: Context, moderationReport: ModerationReport) {
        viewModel.sendDeleteRequest(moderationReport)
    }


    /**
     * The adapter is installed in onCreateContent. Reading this earlier fails the cast.
     */
    private val messageAdapter: GroupChatMessageAdapter
        get() = binding.messageList.adapter as GroupChatMessageAdapter

    /**
     * Uncaught coroutine errors show a dialog offering to email support, then send an error report
     * in a new coroutine.
     */
    private val exceptionListener = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        val intent = IntentUtils.factory(contactEmail)
        showLimitAction(
            this,
            getString(R.string.error_generals),
            getString(R.string.open_mailer),
            listener = {
                startActivity(Intent.createChooser(intent, getString(R.string.open_mailer)))
            },
            negativeButtonTextRes = null,
            negativeButtonClickListener = null,
            cancelable = true,
            onDismissListener = null
        )
        launch { sendUserLog(throwable) }
    }

    suspend fun sendUserLog(throwable: Throwable) {
        // A null exception message is sent as an empty string.
        val exceptionMessage = throwable.message ?: ""
        val intent = ErrorReportRequest(
            message = exceptionMessage,
            type = "groupChat",
            originId = groupChatKey.originId,
            parameters = buildMap {
                put("key", JsonPrimitive(groupChatKey.id))
                put("error", JsonPrimitive(throwable::class.java.name))
            }
        )
        viewModel.send("error", intent)
    }

    fun getErrorCustomer(errorCode: Int) {
        val intent = IntentUtils.factory(contactEmail)
        showLimitAction(
            this,
            getString(R.string.error_generals) + " code: $errorCode",
            getString(R.string.open_mailer),
            listener = { startActivity(Intent.createChooser(intent, getString(R.string.open_mailer))) },
            negativeButtonTextRes = null,
            negativeButtonClickListener = null,
        )
    }

    fun updateMessages(messages: List<GroupChatMessage>, isCurrent: Boolean, refresh: Boolean) {
        if (refresh && isCurrent) {
            // last() throws on an empty list, so a refresh from the current user must carry at
            // least one message.
            val lastId = messages.last().id
            viewModel.setReadPosition(lastId)
        }
        messageAdapter.updateMessages(messages, isCurrent, refresh)
    }

    /**
     * Adds the scroll listener only when the flag is set. Otherwise this does nothing.
     */
    private fun RecyclerView.VerticalReference(requestLayoutOnScroll: Boolean) {
        if (requestLayoutOnScroll) {
            addOnScrollListener(onScrollReference)
        }
    }

    private val onScrollReference = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            binding.navButton.isVisible = true
            binding.actionButton.isVisible = true
            // With OVER_SCROLL_ALWAYS both buttons stay visible. Otherwise the nav button shows
            // only past item 20, for example when the first visible position is 21.
            if (recyclerView.overScrollMode == RecyclerView.OVER_SCROLL_ALWAYS) return
            val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            binding.actionButton.isVisible = true
            binding.navButton.isVisible = firstVisiblePosition > 20
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)

        viewModel.initialize(groupChatKey, userAppModel.userInfo)
        pushMessageReceiverManager = pushMessageReceiverManagerFactory.create(
            PushMessageReceiverConfig.InApp(binding.root, viewModel.groupChatKey.groupChatId.toString()) { pushMessage ->
                viewModel.shouldRestart = true
                viewModel.stopConnection()
                pushMessageReceiverManager.show(pushMessage)
            }
        )
        launchActivityViewModelManager.observeEvents()

        observeViewModel()
        setupClickListeners()

        binding.memberIcon.hideIcons()
        val divider = AppCompatResources.getDrawable(activityContext, UpperR.drawable.divider_group_chat)
        binding.messageList.addDivider(divider!!)
        binding.messageEdit.setMentionSearch("user_id", 1000)
        binding.messageEdit.setMaxLength(1000)
        binding.tipButton.setImageResource(getBackgroundResource(viewModel.session.id))
        val adapter = object : GroupChatMessageAdapter(this, this) {
            private fun showMessageMenu(
                isActionMenu: Boolean,
                selectedMessage: GroupChatMessage,
                selectedX: Int,
                selectedY: Int
            ) {
                val rect = binding.messageList.globalVisibleRect()
                MessageMenuDialogFragment.newInstance(
                    isActionMenu,
                    viewModel.room.isJoined,
                    userAppModel.userInfo,
                    selectedMessage,
                    viewModel.room.canPost,
                    rect.top,
                    rect.bottom,
                    selectedX,
                    selectedY
                ).show(this@GroupChatActivity.supportFragmentManager, "group_chat_message_menu")
            }

            override fun onMessageDetail(message: GroupChatMessage) {
                UserDialog.newInstance(message.user, message.isOwner, false, viewModel.room.canPost)
                    .show(this@GroupChatActivity.supportFragmentManager, null)
            }

            override fun onMenuOpen(contentId: Long) {
                GroupChatActionSheet.newInstance(viewModel.groupChatKey, contentId)
                    .showDialog(this@GroupChatActivity.requireBaseActivity())
            }

            // The source is pushed with the target so the return button can come back to the
            // message that was tapped.
            override fun onLatestReadChanged(targetContentId: Long, sourceContentId: Long) {
                viewModel.returnPositions.add(sourceContentId, targetContentId)
                markMessageRead(targetContentId)
                scrollToLatestContent(targetContentId)
                updateReturnButton()
            }

            override fun onUrlOpen(url: String) {
                // Taps while the message menu is open are ignored, so that a link does not also
                // open.
                if (isMenuShown()) {
                    return
                }

                BrowserOpener.open(this@GroupChatActivity, url)
            }

            override fun onVideoOpen(url: String, userName: String, date: AppDate) {
                val context: Context = this@GroupChatActivity
                context.startActivity(GroupChatVideoActivity.newIntent(context, url, userName, date))
            }

            override fun onUrlClicked(url: String) {
                ImageViewerDialog.newInstance(url).show(this@GroupChatActivity.supportFragmentManager, null)
            }

            override fun onMessageActionShow(
                selectedMessage: GroupChatMessage,
                selectedX: Int,
                selectedY: Int
            ) {
                showMessageMenu(true, selectedMessage, selectedX, selectedY)
            }

            override fun onMessageLongClicked(
                selectedMessage: GroupChatMessage,
                selectedX: Int,
                selectedY: Int
            ) {
                showMessageMenu(false, selectedMessage, selectedX, selectedY)
            }

            override fun onUserClicked(userId: Long, userName: String, iconUrl: String) {
                if (isMenuShown()) {
                    return
                }
                // Blocked users get no profile dialog.
                if (viewModel.isBlockedUser(userId)) {
                    return
                }

                UserDialog.newInstance(
                    RelatedUser(userId, userName, iconUrl),
                    viewModel.isOwnerUser(userId),
                    viewModel.isMuted(userId),
                    viewModel.room.canPost
                ).show(this@GroupChatActivity.supportFragmentManager, null)
            }
        }.apply {
            // Stable ids are set before the adapter is attached to the list.
            setHasStableIds(true)
            mode = viewModel.session.id
        }
        binding.messageList.adapter = adapter
        // Layout changes, such as the keyboard or a growing editor, re-pin the list to the bottom
        // when shouldScrollToBottom allows.
        binding.messageList.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (shouldScrollToBottom(binding)) {
                binding.messageList.scrollToBottom()
            }
        }
        binding.messageList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Shows the date of the topmost visible message for a short time while scrolling
                private fun updateFloatingDate() {
                    val firstView = binding.messageList.getChildAt(0) ?: return
                    val message = firstView.tag as? GroupChatMessage ?: return
                    lifecycleScope.launch {
                        // The one-millisecond delay lets the list finish its current layout pass
                        // before the row position is read.
                        delay(1L)
                        binding.date.visibility =
                            if (message.showDate && firstView.y >= (-20).dpToPxInt()) View.GONE else View.VISIBLE
                        binding.date.text = formatDate(this@GroupChatActivity, message.createdAt)
                    }
                    // This reads the visibility as it stands before the delayed update above runs.
                    // The auto-hide below is therefore keyed to the label's current state, not to
                    // the value just computed.
                    if (binding.date.visibility == View.VISIBLE) {
                        // The y of the top row is stored on the label so a later scroll can
                        // supersede this hide timer.
                        binding.date.tag = firstView.y
                        lifecycleScope.launch {
                            val y = firstView.y
                            delay(1300L)
                            // The label is hidden only if no scroll since has stored a different
                            // y. For example, a timer started at y = -40f does nothing if a later
                            // scroll stored -80f; that later scroll's own timer hides the label
                            // instead.
                            if (y == binding.date.tag as? Float) {
                                binding.date.visibility = View.GONE
                            }
                        }
                    }
                }

                // Queued banner messages that are now in the loaded list are dropped. If the one
                // being shown is among them, it is dismissed.
                private fun removeReceivedMessages(messages: List<GroupChatMessage>) {
                    viewModel.receivedMessageQueue.removeAll(messages)
                    val shownMessage = binding.receivedMessage.tag as? GroupChatMessage
                    if (shownMessage != null) {
                        if (messages.map { it.messageId }.contains(shownMessage.messageId)) {
                            dismissReceivedMessage()
                        }
                    }
                }

                // Reaching the real bottom empties the return stack, since there is no place left
                // to come back to.
                private fun updateReturnPositions() {
                    if (isAtBottom()) {
                        viewModel.returnPositions.clear()
                    }
                    updateReturnButton()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    Logger.d("onScrollStateChanged $newState")
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateLastReadContent()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The button shows only when away from the real bottom and the list can still
                    // scroll forward.
                    binding.scrollBottomButton.setVisibleOrHidden(
                        if (!isAtBottom()) {
                            binding.messageList.canScrollForward()
                        } else {
                            false
                        }
                    )

                    // A zero dy comes from programmatic or layout-driven scrolls. The read
                    // position is updated here because no idle scroll state follows them.
                    if (dy == 0) {
                        updateLastReadContent()
                    }
                    // The direction being scrolled toward is checked first. Scrolling up (dy < 0)
                    // asks for newer pages first, then older ones; otherwise older first, then
                    // newer. The threshold of 25 is passed to the adapter's shouldLoadMore.
                    val directions = if (dy < 0) listOf(true, false) else listOf(false, true)
                    for (isNewer in directions) {
                        if (messageAdapter.shouldLoadMore(isNewer, 25)) {
                            viewModel.loadMore(isNewer)
                        }
                    }
                    val messages = messageAdapter.messages
                    removeReceivedMessages(messages)
                    updateReturnPositions()
                    updateFloatingDate()
                    highlightMessage(messages)
                }
            }
        )
        binding.memberList.adapter =
            object : GroupChatMentionMemberAdapter(this@GroupChatActivity) {
                override fun onItemClicked(member: GroupChatMember) {
                    binding.mentionLayout.visibility = View.GONE
                    mentionAdapter.clear()
                    binding.messageEdit.insertMention(Pair(member.user.id.toString(), member.user.nickname))
                }
            }
        binding.memberList.addOnScrollListener(
            object : EndlessScrollListener(true, null) {
                override fun onPageReached(page: Int) {
                    viewModel.loadPage(page)
                }
            })
        binding.messageEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.messageEdit.onTextChangedInternal(s.toString(), start, before, count)
            }
        })
        // This second watcher runs after the mention handling above. When handleAfterTextChanged
        // returns true, the send state, the draft and the mention search are left as they are.
        binding.messageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!binding.messageEdit.handleAfterTextChanged()) {
                    binding.sendMessageButton.isEnabled =
                        !binding.messageEdit.mentionText.plainText().isBlank()
                    viewModel.pendingText = binding.messageEdit.mentionText.text
                    if (binding.messageEdit.status.isActive()) {
                        viewModel.search(binding.messageEdit.searchText)
                    } else {
                        binding.mentionLayout.visibility = View.GONE
                    }
                }
            }
        })
        binding.messageEdit.setOnFocusChangeListener { _, hasFocus ->
            onMessageEditFocusChanged(hasFocus)
        }
        // Closing the keyboard also drops editor focus, which collapses the editor through the
        // focus listener.
        setKeyboardVisibilityListener { visible ->
            if (!visible) {
                binding.messageEdit.clearFocus()
            }
        }
        // Received messages are collected only while the screen is started.
        launchWhenStarted {
            viewModel.receivedMessages.collect { messages ->
                showMessages(messages, false, true)
            }
        }
        // The subscription runs last, after the adapter and listeners exist.
        viewModel.subscribeEvents(this, targetContentId, firstAnimation)
    }

    override fun onResumeContent(isFirstResume: Boolean) {
        // Set when a push message arrived. The flag is cleared before restarting so the new
        // instance does not restart again. The restart targets the first loaded message and skips
        // the opening animation.
        if (viewModel.shouldRestart) {
            viewModel.shouldRestart = false
            val groupChatKey = viewModel.groupChatKey
            val message = messageAdapter.messages.firstOrNull()
            restartActivity(newIntent(this, groupChatKey, message?.contentId, false))
            return
        }
        AnalyticsEvents.trackResume()
        if (!isFirstResume) {
            val room = viewModel.currentRoom
            if (room != null) {
                AnalyticsEvents.logScreen(ScreenType.GroupChat, room.artistId, room.name, room.roomId, userAppModel.memberNumber)
            }
            viewModel.refresh()
        }
    }

    private fun observeViewModel() {
        viewModel.roomState.observeValue(this) { (room, members, messages) ->
            onRoomLoaded(room, members, messages)
        }
        viewModel.muteChanged.observeEvent(this) {
            updateMuteIcon()
        }
        viewModel.roomUpdated.observeEvent(this) { (room, members) ->
            bindRoom(room, members)
        }
        viewModel.initialMessages.observeEvent(this) { (messages, scrollToBottom, contentId) ->
            showInitialMessages(messages, scrollToBottom, contentId)
        }
        viewModel.loadError.observeEvent(this) { (message, latest, contentId, refresh) ->
            showErrorDialog(message) {
                viewModel.loadMessages(latest, contentId, refresh)
            }
        }
        // An empty page asks for the next page in the same direction with the extra flag set,
        // instead of adding nothing to the adapter.
        viewModel.pagedMessages.observeEvent(this) { (messages, isNewer) ->
            if (messages.isEmpty()) {
                viewModel.loadMore(isNewer, true)
            } else {
                messageAdapter.addMessages(messages, isNewer)
            }
        }
        viewModel.notificationSettingChanged.observeEvent(this) {
            updateMuteIcon()
        }
        viewModel.postedMessages.observeEvent(this) { messages ->
            onMessagesPosted(messages)
        }
        viewModel.sendFailed.observeEvent(this) {
            messageAdapter.removeSendingMessages()
            showMessageDialog(getString(R.string.group_chat_send_failed))
        }
        viewModel.deletedContentId.observeEvent(this) { contentId ->
            messageAdapter.removeMessage(contentId)
            viewModel.sendRealtimeEvent(RealtimeEvent.MessageDeleted.create(contentId))
        }
        viewModel.resumedMessage.observeEvent(lifecycleOwner) { resumedMessage ->
            messageAdapter.updateMessage(resumedMessage)
        }
        viewModel.muteReloadRequested.observeEvent(this) {
            viewModel.loadMessages(false, null, true)
        }
        viewModel.mentionMembers.observeEvent(this) { (members, pageInfo) ->
            binding.mentionLayout.visibility =
                if (pageInfo.page.isNullOrZero() && members.isEmpty()) View.GONE else View.VISIBLE
            mentionAdapter.setMembers(members, pageInfo)
        }
        viewModel.closeEvent.observeEvent(this) {
            finish()
        }
        viewModel.uploadStarted.observeEvent(this) { uploadInfo ->
            binding.uploadingLayout.visibility = View.VISIBLE
            binding.uploadErrorLayout.visibility = View.GONE
            binding.uploadingImageLayout.addUpload(uploadInfo, this)
        }
        viewModel.uploadProgress.observeEvent(this) { uploadInfo ->
            binding.uploadingLayout.startProgressAnimation()
            binding.uploadingImageLayout.updateProgress(uploadInfo)
        }
        viewModel.uploadCompleted.observeEvent(this) { uploadInfo ->
            binding.uploadingImageLayout.complete(uploadInfo)
        }
        // The error strip is shown only when there are errors. The error images are filled only
        // when their own layout is visible.
        viewModel.uploadFinished.observeEvent(this) { errors ->
            binding.uploadingLayout.visibility = View.GONE
            binding.uploadingLayout.stopProgressAnimation()
            binding.uploadingImageLayout.clear()
            binding.uploadErrorLayout.isVisible = errors.isNotEmpty()
            if (binding.uploadErrorImageLayout.visibility == View.VISIBLE) {
                binding.uploadErrorImageLayout.setErrors(errors, this)
            }
        }
        viewModel.noOwnerMessage.observeEvent(this) {
            NoOwnerMessageDialog(this).show()
        }
        viewModel.loading.observeValue(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.errorMessage.observeEvent(this) { (message, shouldClose) ->
            showErrorDialog(message) {
                if (shouldClose) {
                    closeChat()
                }
            }
        }
    }

    private fun setupClickListeners() {
        onBackPressedDispatcher.addCallback(lifecycleOwner) {
            onBack()
        }
        binding.backButton.setOnSingleClickListener {
            onBack()
        }
        binding.settingLayout.setOnSingleClickListener {
            // Settings open only after the room has loaded and the user has joined.
            val room = viewModel.currentRoom ?: return@setOnSingleClickListener
            if (!room.isJoined) {
                return@setOnSingleClickListener
            }
            settingLauncher.launch(GroupChatSettingActivity.newIntent(this, room.roomId))
        }
        binding.layoutMemberIcon.setOnSingleClickListener {
            memberListLauncher.launch(
                GroupChatMemberListActivity.newIntent(activityContext, groupChatKey, viewModel.room.canPost)
            )
        }
        binding.muteIcon.setOnSingleClickListener {
            val room = viewModel.currentRoom ?: return@setOnSingleClickListener
            if (viewModel.isSessionActive()) {
                GroupChatNotificationDialogFragment.newInstance(room.notificationSetting).showDialog(this)
            } else {
                PushSettingDialog(this) {
                    startActivity(settingDirections.notificationSettingIntent(this))
                }.show()
            }
        }
        binding.hideKeyboardButton.setOnSingleClickListener {
            hideKeyboard()
        }
        binding.uploadingLayout.setOnSingleClickListener {
        }
        binding.uploadErrorLayout.setOnSingleClickListener {
            binding.uploadErrorImageLayout.removeAllViews()
            binding.uploadErrorLayout.visibility = View.GONE
        }
        // Restriction is checked first. Image posting takes precedence over video, and with
        // neither allowed the tap does nothing.
        binding.sendMediaButton.setOnSingleClickListener {
            val room = viewModel.currentRoom ?: return@setOnSingleClickListener
            if (room.isMediaRestricted) {
                MediaRestrictionDialogFragment.newInstance().showDialog(this)
            } else if (room.canPostImage) {
                onPickImages()
            } else if (room.canPostVideo) {
                // The video path goes through onLoaded, which blocks picking while an upload
                // dialog applies.
                onLoaded()
            }
        }
        binding.sendMessageButton.setOnSingleClickListener {
            onSendMessageClicked()
        }
        binding.scrollOwnerButton.setOnSingleClickListener {
            onScrollOwnerClicked()
        }
        binding.scrollBottomButton.setOnSingleClickListener {
            binding.scrollBottomButton.setVisibleOrHidden(false)
            hideKeyboard()
            scrollToLatestContent()
        }
        binding.tipButton.setOnSingleClickListener {
            val dialog = CommentDialogFragment.newInstance(
                TipTarget.GroupChat,
                viewModel.groupChatKey.lorderioId,
                viewModel.groupChatKey.groupChatId
            )
            dialog.showDialog(this)
            groupChatDialog = dialog
        }
        binding.replyCloseButton.setOnSingleClickListener {
            closeReply()
        }
        binding.receivedMessage.setOnSingleClickListener {
            val message = binding.receivedMessage.tag as? GroupChatMessage ?: return@setOnSingleClickListener
            scrollToLatestContent(message.contentId)
            dismissReceivedMessage()
        }
        // This pops the latest return position. The highlight is restored only for entries that
        // request it.
        binding.returnMessageButton.setOnSingleClickListener {
            val entry = viewModel.returnPositions.pop() ?: return@setOnSingleClickListener
            updateReturnButton()
            if (entry.needsHighlight) {
                viewModel.highlightContentId = entry.contentId
            }
            scrollToLatestContent(entry.contentId)
        }
        binding.closeMentionButton.setOnSingleClickListener {
            binding.mentionLayout.visibility = View.GONE
            mentionAdapter.clear()
        }
    }

    /**
     * An unavailable room or missing membership shows a dialog that closes the chat. The room is
     * bound only after both checks pass.
     */
    private fun onRoomLoaded(room: GroupChatRoom, members: List<RelatedUser>, messages: List<GroupChatMessage>) {
        if (!room.isAvailable) {
            RoomUnavailableDialog(this) { closeChat() }.show()
        } else if (!room.hasPermission) {
            MembershipRequiredDialog(this, room.requiredPlanName) { closeChat() }.show()
        } else {
            bindRoom(room, members)
            updateMuteIcon()
            binding.headerBackground.setImageResource(getHeaderResource(viewModel.session.id))
            binding.sendMediaButton.isVisible = room.canSendMedia
            showInitialMessages(messages, false, targetContentId)
            binding.scrollOwnerButton.setVisibleOrHidden(true)
            binding.messageLayout.isVisible = room.canPost
            binding.tipButton.isVisible = viewModel.room.isTipEnabled
            AnalyticsEvents.logScreen(ScreenType.GroupChat, room.artistId, room.name, room.roomId, userAppModel.memberNumber)
        }
    }

    /**
     * Member icons show only when members exist and the room allows them.
     */
    private fun bindRoom(room: GroupChatRoom, members: List<RelatedUser>) {
        binding.roomIcon.loadCircleImage(room.iconUrl, this)
        binding.roomName.text = room.name
        binding.headerBlackCover.isVisible = !room.isCoverHidden
        binding.layoutMemberIcon.isVisible = members.isNotEmpty() && room.showsMemberIcons
        binding.memberIcon.setMembers(members, this)
        binding.scrollOwnerButton.load(
            room.owner.iconUrl,
            UpperR.drawable.user_placeholder,
            4.dpToPxInt(),
            lifecycleOwner = this
        )
    }

    private fun showInitialMessages(messages: List<GroupChatMessage>, scrollToBottom: Boolean, contentId: Long?) {
        // With no initial messages, both directions are requested so the list can fill from either
        // side.
        if (messages.isEmpty()) {
            for (isNewer in listOf(true, false)) {
                viewModel.loadMore(isNewer, true)
            }
        } else {
            messageAdapter.setMessages(messages)
            val lastReadContentId = viewModel.lastReadContentId
            // The view jumps to the last-read position, or to the requested content when one is
            // given, only if a last-read id exists and the caller did not ask for the bottom.
            // Otherwise it goes to the bottom.
            if (lastReadContentId != null && !scrollToBottom) {
                val position = if (contentId == null) {
                    messageAdapter.indexOfLastRead(lastReadContentId)
                } else {
                    messageAdapter.indexOfContent(contentId)
                }
                binding.messageList.scrollToPositionWithOffset(position, scrollOffset())
            } else {
                binding.messageList.scrollToBottom()
            }
        }
    }

    /**
     * Only a posted text clears the editor and its collapsed copy, and only a reply closes the
     * reply bar. The last posted message becomes the last read.
     */
    private fun onMessagesPosted(messages: List<GroupChatMessage>) {
        val message = messages.firstOrNull() ?: return
        if (message.type.isText) {
            binding.messageEdit.text?.clear()
            binding.messageEditUnfocus.visibility = View.GONE
            binding.messageEditUnfocus.text = ""
        }
        if (message.hasReply) {
            closeReply()
        }
        val lastMessage = messages.lastOrNull()
        if (lastMessage != null) {
            viewModel.updateLastReadContentId(lastMessage.contentId)
        }
        showMessages(messages, true, false)
        viewModel.sendRealtimeEvent(RealtimeEvent.MessagePosted.create(message.rtm))
    }

    private fun showMessages(messages: List<GroupChatMessage>, isPosted: Boolean, isReceived: Boolean) {
        if (isReceived) {
            viewModel.addMessages(messages)
        }
        if (isPosted) {
            // Posted messages go straight into the list only when the latest page is loaded.
            // Otherwise the latest page is loaded through scrollToLatestContent.
            if (viewModel.hasLatestMessages) {
                if (!isReceived) {
                    // A posted text replaces its local sending placeholder. Media and received
                    // messages are appended instead.
                    if (!messages.firstOrNull()?.type?.isMedia.orFalse()) {
                        messageAdapter.replaceSendingMessages(messages)
                    } else {
                        messageAdapter.appendMessages(messages)
                    }
                } else {
                    messageAdapter.appendMessages(messages)
                }
                // Waits for the list to lay out the new items before scrolling
                lifecycleScope.launch {
                    delay(1L)
                    binding.messageList.scrollToBottom()
                }
            } else {
                scrollToLatestContent()
            }
        } else {
            if (viewModel.hasLatestMessages) {
                messageAdapter.appendMessages(messages)
            }
            // A received message shown away from the bottom raises the scroll button and queues a
            // preview banner instead of moving the list.
            if (isAtBottom()) {
                binding.messageList.scrollToBottom()
            } else {
                binding.scrollBottomButton.setVisibleOrHidden(true)
                val message = messages.firstOrNull()
                if (message != null) {
                    enqueueReceivedMessage(message)
                }
            }
        }
    }

    /**
     * Focus expands the editor to 5 lines and pins the list to the bottom. Losing focus collapses
     * it to one line with a single-line copy of the draft and hides mentions. The tip button is
     * shown only while the editor is unfocused.
     */
    private fun onMessageEditFocusChanged(hasFocus: Boolean) {
        Logger.d("onFocusChangeListener hasFocus=$hasFocus")
        val room = viewModel.currentRoom ?: return
        if (hasFocus) {
            binding.messageEditUnfocus.visibility = View.GONE
            binding.messageEdit.maxLines = 5
            lifecycleScope.launch {
                binding.messageList.scrollToBottom()
            }
            binding.mentionLayout.isVisible = binding.messageEdit.status.isActive()
        } else {
            binding.messageEditUnfocus.isVisible = viewModel.pendingText.isNotEmpty()
            binding.messageEditUnfocus.text = viewModel.pendingText.toSingleLine()
            binding.messageEdit.maxLines = 1
            binding.mentionLayout.visibility = View.GONE
            hideKeyboard()
        }
        binding.sendMessageButton.isVisible = hasFocus
        binding.tipButton.isVisible = room.isTipEnabled && !hasFocus
        focused = hasFocus
    }

    /**
     * A local placeholder is added only when the latest page is loaded, since it would not fit an
     * older page. The send runs either way.
     */
    private fun onSendMessageClicked() {
        val room = viewModel.currentRoom ?: return
        hideKeyboard()
        if (viewModel.hasLatestMessages) {
            messageAdapter.addSendingMessage(
                GroupChatMessage.createText(
                    userAppModel.userId,
                    userAppModel.userName,
                    room.isJoined,
                    binding.messageEdit.textWithTag.trim(),
                    binding.messageEdit.mentionText.mentions().map { mention ->
                        RelatedUser(mention.id.toLongOrZero(), mention.nickname)
                    },
                    viewModel.replyMessage
                )
            )
            binding.messageList.scrollToBottom()
        }
        viewModel.sendMessage(
            binding.messageEdit.textWithTag.trim(),
            binding.messageEdit.mentionText.mentionUsers().toMentionJson()
        )
    }

    /**
     * This jumps to the owner's most recent message before the current view, loading or searching
     * when it is not loaded.
     */
    private fun onScrollOwnerClicked() {
        hideKeyboard()
        if (viewModel.hasNoOwnerMessage) {
            NoOwnerMessageDialog(this).show()
            return
        }
        val baseContentId = messageAdapter.baseContentId() ?: return
        val ownerContentId = viewModel.findOwnerContentId(baseContentId)
        // This is true only when an owner message id was found and that content is already loaded,
        // so it can be scrolled to directly.
        val existsOwnerLatestAround = (if (ownerContentId != null) {
            viewModel.containsContent(ownerContentId)
        } else {
            null
        }).orFalse()
        Logger.d("baseContentId: $baseContentId / ownerContentId: $ownerContentId / existsOwnerLatestAround: $existsOwnerLatestAround")
        // When the oldest page is loaded and the list cannot scroll further up, there is nothing
        // older to search. The dialog is shown before any lookup.
        if (viewModel.hasOldestMessages) {
            if (!binding.messageList.canScrollUp()) {
                Logger.d("show no owner latest dialog")
                NoOwnerMessageDialog(this).show()
                return
            }
        }
        if (existsOwnerLatestAround) {
            Logger.d("existsOwnerLatestAround")
            if (ownerContentId != null) {
                markMessageRead(ownerContentId)
            }
            binding.messageList.scrollToPositionWithOffset(
                messageAdapter.indexOfContent(ownerContentId!!),
                scrollOffset()
            )
            pushReturnPosition(ownerContentId)
        } else if (ownerContentId != null) {
            Logger.d("\u73fe\u5728\u306e\u30d1\u30fc\u30c8\u306b\u30aa\u30fc\u30ca\u30fc\u76f4\u8fd1\u30e1\u30c3\u30bb\u30fc\u30b8\u304c\u5b58\u5728\u3059\u308b\u304c\u524d\u5f8c\u306e\u30c7\u30fc\u30bf\u304c\u306a\u3044")
            viewModel.highlightContentId = ownerContentId
            viewModel.loadMessages(false, ownerContentId)
            pushReturnPosition(ownerContentId)
        } else if (viewModel.hasOldestMessages) {
            Logger.d("\u73fe\u5728\u306e\u30d1\u30fc\u30c8\u304c\u6700\u53e4\u3092\u4fdd\u6301\u3057\u3066\u3044\u308b\u5834\u5408\u3001\u3082\u3046\u76f4\u8fd1\u30aa\u30fc\u30ca\u30fc\u30e1\u30c3\u30bb\u30fc\u30b8\u306f\u5b58\u5728\u3057\u306a\u3044(ownerContentId == null\u306e\u7406\u7531)")
            NoOwnerMessageDialog(this).show()
        } else {
            Logger.d("\u73fe\u5728\u306e\u30d1\u30fc\u30c8\u306b\u30aa\u30fc\u30ca\u30fc\u76f4\u8fd1\u30e1\u30c3\u30bb\u30fc\u30b8\u304c\u5b58\u5728\u3057\u306a\u3044\u306e\u3067\u3001\u76f4\u8fd1\u3092\u691c\u7d22(\u305d\u306e\u5f8c\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5)")
            val lastMessage = messageAdapter.lastMessage()
            viewModel.searchOwnerMessage(baseContentId, lastMessage.contentId)
        }
    }

    /**
     * The return entry pairs the jump target with the current last message, so the return button
     * can bring the user back here.
     */
    private fun pushReturnPosition(contentId: Long) {
        val lastMessage = messageAdapter.lastMessage()
        viewModel.returnPositions.push(contentId, lastMessage.contentId)
    }

    private fun onMemberListResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            return
        }
        val data = result.data
        val output = if (data != null) {
            // From API 33 the typed getParcelableExtra is used. Older levels only have the untyped
            // form.
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("output", GroupChatMemberListActivity.Output::class.java)
            } else {
                data.getParcelableExtra<GroupChatMemberListActivity.Output>("output")
            }
        } else {
            null
        }
        if (output.isNull()) {
            return
        }
        if (output.changeMute) {
            viewModel.loadMessages(false, null, true)
        }
        // A positive id means a user was picked to talk to. Zero or less means no mention is
        // inserted.
        if (output.talkUser.id > 0L) {
            insertMention(output.talkUser, true)
        }
    }

    private fun onSettingResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            return
        }
        val data = result.data
        val settingResult = if (data != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("result_group_chat_setting", GroupChatSettingResult::class.java)
            } else {
                data.getParcelableExtra<GroupChatSettingResult>("result_group_chat_setting")
            }
        } else {
            // A missing intent or extra ends handling here, like a cancelled result.
            null
        } ?: return
        when (settingResult) {
            is GroupChatSettingResult.NoChange -> Unit
            is GroupChatSettingResult.Updated -> viewModel.reloadRoom()
            // Leaving passes the Left result back to the caller through this activity's own intent
            // before closing.
            GroupChatSettingResult.Left -> {
                intent.putExtra("result_group_chat_setting", GroupChatSettingResult.Left)
                setResult(RESULT_OK, intent)
                closeChat()
            }
        }
    }

    /**
     * Nothing happens before the room loads or for an empty selection.
     */
    private fun onImagesPicked(uris: List<Uri>) {
        if (viewModel.currentRoom.isNull()) {
            return
        }
        if (uris.isEmpty()) {
            return
        }
        // This repeats the limit of 5 given to the picker contract. Larger selections show the
        // limit dialog and upload nothing.
        if (uris.size > 5) {
            SelectionLimitDialog(this, 5).show()
            return
        }
        ImageUploadConfirmDialog(requireBaseActivity()) { uploadImages(uris) }.show()
    }

    private fun uploadImages(uris: List<Uri>) {
        if (viewModel.hasLatestMessages) {
            messageAdapter.addUploadingMessage(
                GroupChatMessage.createImages(
                    userAppModel.userId,
                    userAppModel.userName,
                    viewModel.room.isJoined,
                    uris
                )
            )
            binding.messageList.scrollToBottom()
        }
        viewModel.uploadImages(this, uris)
    }

    /**
     * An empty uri means the picker was cancelled.
     */
    private fun onVideoPicked(uri: Uri) {
        if (uri.isEmptyUri()) {
            return
        }
        VideoUploadConfirmDialog(requireBaseActivity()) { uploadVideo(uri) }.show()
    }

    private fun uploadVideo(uri: Uri) {
        // An invalid video stops before any upload is started.
        if (!viewModel.isValidVideo(this, uri)) {
            InvalidVideoDialog(this).show()
            return
        }
        // The upload starts before the large-video notice, so the notice is only informational and
        // does not gate the upload.
        viewModel.uploadVideo(this, uri)
        if (viewModel.isLargeVideo(this, uri)) {
            LargeVideoNoticeDialog(this).show()
        }
    }

    /**
     * Leaving during an upload asks for confirmation first.
     */
    private fun onBack() {
        if (viewModel.uiState.isUploading()) {
            UploadCancelConfirmDialog(requireBaseActivity()) { closeChat() }.show()
        } else {
            closeChat()
        }
    }

    /**
     * The connection is stopped before the close request, so no realtime events arrive while the
     * screen is closing.
     */
    private fun closeChat() {
        viewModel.stopConnection()
        viewModel.requestClose()
    }

    /**
     * The dialog is shown from a coroutine on the lifecycle scope, not directly.
     */
    private fun showMessageDialog(message: String, onClose: () -> Unit = {}) {
        lifecycleScope.launch {
            MessageDialog(this@GroupChatActivity, message, onClose).show()
        }
    }

    /**
     * The highlight id is set before scanning. If the message is not loaded, the id stays pending.
     */
    private fun markMessageRead(contentId: Long) {
        viewModel.highlightContentId = contentId
        highlightMessage(messageAdapter.messages)
    }

    /**
     * Only a loaded message matching the pending highlight id is highlighted. The id is cleared
     * after use, so each highlight fires once. When it is not loaded yet, the id is kept for later
     * scrolls or pages.
     */
    private fun highlightMessage(messages: List<GroupChatMessage>) {
        val message = messages.firstOrNull { it.contentId == viewModel.highlightContentId } ?: return
        messageAdapter.highlight(message)
        viewModel.clearHighlightContentId()
    }

    private fun updateLastReadContent() {
        // The highest content id among the loaded messages is taken as read, not the row on
        // screen.
        val message = messageAdapter.messages.maxByOrNull { it.contentId }
        if (message != null) {
            viewModel.updateLastReadContentId(message.contentId)
        }
    }

    /**
     * A null id means the newest message. Scrolling happens locally only when the target is
     * loaded: the latest page for null, or the given content. Otherwise messages are loaded around
     * the target.
     */
    private fun scrollToLatestContent(contentId: Long? = null) {
        val isLatest = contentId == null
        if (isLatest && viewModel.hasLatestMessages) {
            binding.messageList.scrollToBottom()
        } else {
            if (!isLatest) {
                if (viewModel.containsContent(contentId!!)) {
                    binding.messageList.scrollToPositionWithOffset(
                        messageAdapter.indexOfContent(contentId),
                        scrollOffset()
                    )
                    return
                }
            }
            viewModel.loadMessages(isLatest, contentId)
        }
    }

    /**
     * The list counts as at the bottom only when scrolled to its end and the latest page is
     * loaded. The end of an older page does not count.
     */
    private fun isAtBottom(): Boolean {
        return binding.messageList.isScrolledToBottom() && viewModel.hasLatestMessages
    }

    /**
     * Auto-scroll on layout change needs the editor focused and the scroll button invisible. It
     * also needs the list at the bottom or a multi-line draft, so that a growing editor keeps the
     * last message in view.
     */
    private fun shouldScrollToBottom(binding: GroupChatMessageBinding): Boolean {
        val atBottom = isAtBottom()
        if (atBottom || binding.messageEdit.lineCount > 1) {
            if (binding.scrollBottomButton.visibility == View.INVISIBLE && focused) {
                return true
            }
        }
        return false
    }

    /**
     * The menu is found through the tag it is shown with in showMessageMenu.
     */
    private fun isMenuShown(): Boolean {
        return supportFragmentManager.findFragmentByTag("group_chat_message_menu") != null
    }

    /**
     * The banner shows one message at a time. While it is visible, new messages only wait in the
     * queue.
     */
    private fun enqueueReceivedMessage(message: GroupChatMessage) {
        viewModel.receivedMessageQueue.add(message)
        if (binding.receivedMessage.visibility == View.VISIBLE) {
            return
        }
        showReceivedMessage()
    }

    private fun showReceivedMessage() {
        // An empty queue leaves the banner hidden.
        val message = viewModel.receivedMessageQueue.poll() ?: return
        binding.receivedMessage.tag = message
        binding.receivedMessage.visibility = View.VISIBLE
        // The preview is the nickname, a full-width colon, then the message preview.
        binding.receivedMessage.text = message.user.nickname + "\uff1a" + message.previewText(this)
        animateReceivedMessageIn()
    }

    /**
     * The banner animates in, then straight out. The out animation clears the tag and calls
     * dismiss, which shows the next queued message.
     */
    private fun animateReceivedMessageIn() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.received_message_in)
        animation.setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                animateReceivedMessageOut()
            }
        })
        binding.receivedMessage.startAnimation(animation)
    }

    private fun animateReceivedMessageOut() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.received_message_out)
        animation.setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.receivedMessage.tag = null
                dismissReceivedMessage()
            }
        })
        binding.receivedMessage.startAnimation(animation)
    }

    /**
     * Dismissing cancels any running animation before hiding. It then pulls the next queued
     * message, so dismissing while messages are queued shows the next one at once.
     */
    fun dismissReceivedMessage() {
        binding.receivedMessage.cancelAnimation()
        binding.receivedMessage.visibility = View.GONE
        showReceivedMessage()
    }

    /**
     * The flag controls whether the keyboard opens. Picks from the member list open it; dialog
     * mentions do not.
     */
    private fun insertMention(user: RelatedUser, showKeyboardFlag: Boolean) {
        binding.messageEdit.addMention(Pair(user.id.toString(), user.nickname))
        showKeyboard(binding.messageEdit, showKeyboardFlag)
    }

    /**
     * False when the view model rejects the operation. The caller then does not send it. Adding at
     * the bottom keeps the newest content in view.
     */
    private fun applyOperation(contentId: Long, operation: GroupChatMessageOperation): Boolean {
        val message = viewModel.applyOperation(contentId, operation) ?: return false
        messageAdapter.updateMessage(message)
        if (operation.action.isAdd && isAtBottom()) {
            binding.messageList.scrollToBottom()
        }
        return true
    }

    /**
     * Nothing is drawn until a room is loaded.
     */
    private fun updateMuteIcon() {
        if (viewModel.currentRoom.isNull()) {
            return
        }
        val isPushEnabled = viewModel.isPushEnabled
        binding.muteIcon.setImageResource(
            if (!isPushEnabled) R.drawable.ic_notification_off else R.drawable.ic_notification_on
        )
    }

    /**
     * The reply target lives in the view model. The image row shows only when the message has an
     * image url.
     */
    private fun showReply(message: GroupChatMessage) {
        viewModel.replyMessage = message
        binding.replyLayout.visibility = View.VISIBLE
        binding.replyUserName.text = getString(R.string.group_chat_reply_to, message.user.nickname)
        binding.replyBody.text = message.previewText(this)
        binding.replyBody.isVisible = binding.replyBody.text.isNotEmpty()
        binding.replyImage.isVisible = message.imageUrl.isNotEmpty()
        if (binding.replyImage.visibility == View.VISIBLE) {
            binding.replyImage.load(message.imageUrl, lifecycleOwner = this)
        }
    }

    private fun closeReply() {
        binding.replyLayout.visibility = View.GONE
        viewModel.replyMessage = null
    }

    private fun updateReturnButton() {
        binding.returnMessageButton.isVisible = !viewModel.returnPositions.isEmpty()
    }

    override fun onCopyMessage(message: GroupChatMessage) {
        copyToClipboard(message.toClipboardText())
        showToast(UpperR.string.copied)
    }

    override fun onReplyMessage(message: GroupChatMessage) {
        showReply(message)
        showKeyboard(binding.messageEdit)
    }

    /**
     * Owners cannot be blocked. For others, muting happens only after confirmation.
     */
    override fun onBlockUser(parcelable: Parcelable) {
        val user = parcelable as? RelatedUser ?: return
        if (viewModel.isOwnerUser(user.id)) {
            return
        }
        MuteUserConfirmDialog(requireBaseActivity(), user.nickname) {
            viewModel.setMuted(user.id, true)
        }.show()
    }

    override fun onMuteUser(user: RelatedUser, muted: Boolean) {
        viewModel.setMuted(user.id, muted)
    }

    override fun onReportMessage(message: GroupChatMessage) {
        ReportDialogFragment.newInstance(ReportTarget.GroupChatContent, message.contentId, message.user)
            .show(supportFragmentManager, null)
    }

    /**
     * Enabling notifications while the session is inactive sends the user to the system settings
     * instead of changing anything.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible && !viewModel.isSessionActive()) {
            PushSettingDialog(this) {
                startActivity(settingDirections.notificationSettingIntent(this))
            }.show()
        } else {
            viewModel.setNotifications(visible)
        }
    }

    override fun onDeleteMessage(message: GroupChatMessage) {
        viewModel.deleteMessage(message)
    }

    override fun onMentionUser(user: RelatedUser) {
        insertMention(user, false)
    }

    /**
     * An active upload dialog state blocks a second video pick.
     */
    override fun onLoaded() {
        if (viewModel.uiState.hasDialog()) {
            VideoUploadingDialog(this).show()
        } else {
            videoPickerLauncher.launch()
        }
    }

    override fun onPickImages() {
        imagePickerLauncher.launch()
    }

    /**
     * The tip dialog is dismissed before the animation plays, and the heart count is added
     * afterwards.
     */
    override fun onHeartSent(status: PurchaseState.Success) {
        hideKeyboard()
        groupChatDialog?.dismiss()
        binding.sendHeart.playHeartAnimation(
            status.result.heart.message.isNotEmpty(),
            userAppModel.appSetting.isAnimationEnabled,
            viewModel.session.id,
            lifecycleOwner
        )
        viewModel.addHeartCount(status.result.heart.count)
    }

    /**
     * The operation is sent only when it applied locally.
     */
    override fun onMessageOperation(message: GroupChatMessage, operation: GroupChatMessageOperation) {
        if (applyOperation(message.contentId, operation)) {
            viewModel.sendOperation(message, operation)
        }
    }

    companion object {
        /**
         * The offset is 100dp, so a jumped-to message sits below the top edge rather than flush
         * with it.
         */
        private fun scrollOffset(): Int {
            return 100.dpToPxInt()
        }

        fun newIntent(
            context: Context,
            groupChatKey: GroupChatKey,
            targetContentId: Long? = null,
            firstAnimation: Boolean = true
        ): Intent {
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.putExtra("groupChatKey", groupChatKey)
            intent.putExtra(
                "targetContentId",
                if (targetContentId == null || targetContentId <= 0L) null else targetContentId
            )
            intent.putExtra("firstAnimation", firstAnimation)
            return intent
        }

        /**
         * The label is "today", then "yesterday". Dates from January 1 of the current year onward
         * use the this-year format, and older dates use the full format.
         */
        fun formatDate(context: Context, date: AppDate): String {
            val now = AppDate()
            return if (date.isSameDay(now)) {
                context.getString(R.string.group_chat_date_today)
            } else if (date.isYesterdayOf(now)) {
                context.getString(R.string.group_chat_date_yesterday)
            } else if (now.startOfYear() <= date) {
                date.format(context.getString(R.string.group_chat_date_format_this_year))
            } else {
                date.format(context.getString(R.string.group_chat_date_format))
            }
        }
    }
}
