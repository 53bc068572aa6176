/*
 * Runs a group chat screen. It binds a room, its members and a paged message list from
 * GroupChatViewModel to the views, and turns taps, scrolling, text input and picker results into
 * view-model calls. onCreateContent wires the adapters and listeners. observeViewModel subscribes
 * to the view model's outputs, and those handlers update the message adapter and the recycler.
 * Return positions, the highlight target, the draft text, the reply target and the queue of
 * received messages are kept in the view model, which outlives recreation of the activity; the
 * activity itself holds only input focus and the open tip dialog.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import anim.SimpleAnimationListener
import app.groupchat.GroupChatLifecycleListener
import app.groupchat.GroupChatVisibilityListener
import clipboard.toClipboardText
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter.GroupChatMentionMemberAdapter
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter.GroupChatMessageAdapter
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import app.groupchat2.GroupChatKey
import app.groupchat2.GroupChatMember
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import app.groupchat2.GroupChatActionOperation as GroupChatMessageOperation
import app.groupchat2.GroupChatChannel as GroupChatRoom
import app.groupchat2.GroupChatMembers
import app.groupchat2.GroupChatMessageMeta
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.R as UpperR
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
import common.scrollToEnd as scrollToBottom
import common.scrollToPositionWithOffset
import common.showToast
import common.toLongOrZero
import common.toSingleLine
import common.isEmptyUri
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
import app.intents.UserIntents as SettingDirections
import event.observeEvent
import ext.activityContext
import ext.addDivider
import ext.cancelAnimation
import extensions.tipIconRes
import app.article.format.currentTileBackgroundA
import ext.globalVisibleRect
import ext.hideIcons
import ext.hideKeyboard
import ext.hideLoading
import ext.isSameDay
import app.article.format.isDayAfter as isYesterdayOf
import ext.loadCircleImage
import ext.requireBaseActivity
import ext.restartActivity
import ext.setKeyboardVisibilityListener
import ext.setMaxLength
import ext.setMembers
import ext.setClickAction as setOnSingleClickListener
import ext.setVisibleOrHidden
import ext.showDialog
import ext.showKeyboard
import ext.showLoading
import ext.startOfYear
import ext.viewBinding
import extras.IntentExtras
import heart.showSendHeart
import android.animation.ValueAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.listeners.EndlessScrollListener
import log.Logger
import app.account.api.OwnerLorderioState as UserAppModel
import picker.PickMultipleImagesContract
import picker.PickVideoContract
import app.purchase.PurchaseState
import app.purchase.TargetType as TipTarget
import app.account2.ChatNavigator as LaunchActivityViewModelManager
import app.account2.PushMessageReceiverInfo as PushMessageReceiverConfig
import app.account2.PushNotifier as PushMessageReceiverManager
import app.account2.NavigationHelper as PushMessageReceiverManagerFactory
import groupchat.rtm.GroupChatRtm
import report.GroupChatMessageListener
import report.ReportDialogFragment
import report.ReportTarget
import profile.attributes.ScreenType
import app.groupchat3.GroupChatAction as GroupChatSettingResult
import setting.PushSettingDialog
import groupchat.text.previewText

/**
 * Implements six listener interfaces so the dialogs, sheets and fragments it opens can call back
 * into it; the override methods near the end of the class are those callbacks.
 */
class GroupChatActivity : GroupChatActivityBase(),
    GroupChatLifecycleListener,
    GroupChatVisibilityListener,
    MemberActionListener,
    MenuActionListener,
    CommentListener,
    GroupChatMessageListener {

    /**
     * These four are assigned from outside and are lateinit, so each must be set before
     * onCreateContent reads it, or the first read throws.
     */
    lateinit var userAppModel: UserAppModel
    lateinit var settingDirections: SettingDirections
    lateinit var launchActivityViewModelManager: LaunchActivityViewModelManager
    lateinit var pushMessageReceiverManagerFactory: PushMessageReceiverManagerFactory
    /**
     * Created in onCreateContent from the factory. The push callback passed to the factory reads
     * this same field, so that callback relies on the assignment having already finished.
     */
    private lateinit var pushMessageReceiverManager: PushMessageReceiverManager
    /**
     * Kept so onSubmitted can dismiss the tip comment dialog; it is never reset to null here.
     */
    private var groupChatDialog: CommentDialogFragment? = null
    override var published: Boolean? = null
    /**
     * Mirrors whether the input field has focus; shouldScrollToBottom only pins the list to the
     * end while this is true.
     */
    private var focused = false

    private val binding: GroupChatMessageBinding by viewBinding { GroupChatMessageBinding.inflate(layoutInflater) }
    private val viewModel: GroupChatViewModel by viewModels()
    /**
     * Read from the launch intent; newIntent is where these three extras are put.
     */
    private val groupChatKey: GroupChatKey by IntentExtras.extra()
    private val targetContentId: Long? by IntentExtras.extraOrNull()
    private val firstAnimation: Boolean by IntentExtras.extra()
    override var text: String = ""

    /**
     * Both launchers are registered as property initializers, which run during construction;
     * registerForActivityResult must be called before the activity is STARTED.
     */
    private val memberListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onMemberListResult(result)
        }
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingResult(result)
        }
    /**
     * The contract is built with 5, and onImagesPicked still rejects any result larger than 5 with
     * SelectionLimitDialog.
     */
    private val imagePickerContract = PickMultipleImagesContract(5)
    private val imagePickerLauncher = registerForActivityResult(imagePickerContract) { uris ->
        onImagesPicked(uris)
    }
    private val videoPickerContract = PickVideoContract()
    private val videoPickerLauncher = registerForActivityResult(videoPickerContract) { uri ->
        onVideoPicked(uri)
    }

    /**
     * Casts on every access, so it only works after onCreateContent has assigned the adapter;
     * reading it earlier throws.
     */
    private val messageAdapter: GroupChatMessageAdapter
        get() = binding.chatRecycler.adapter as GroupChatMessageAdapter

    private val mentionAdapter: GroupChatMentionMemberAdapter
        get() = binding.mentionsRecycler.adapter as GroupChatMentionMemberAdapter

    /**
     * Builds the screen in a fixed order: set the view-model key, create the push receiver,
     * subscribe to view-model output, wire clicks, configure both adapters and the input
     * listeners, start collecting received messages, and only then call viewModel.load. Every
     * observer is therefore in place before data arrives.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)

        // Set first because the push config just below and the adapter's mode both read
        // viewModel.groupChatKey.
        viewModel.groupChatKey = groupChatKey
        pushMessageReceiverManager = pushMessageReceiverManagerFactory.create(
            PushMessageReceiverConfig.GroupChat(binding.root, viewModel.groupChatKey.groupChatId.toString()) { pushMessage ->
                viewModel.shouldRestart = true
                viewModel.stopConnection()
                pushMessageReceiverManager.handlePushMessage(pushMessage)
            }
        )
        launchActivityViewModelManager.observeEvents()

        observeViewModel()
        setupClickListeners()

        binding.commHeader.hideIcons()
        val divider = AppCompatResources.getDrawable(activityContext, UpperR.drawable.divider_group_chat)
        // The !! throws if the divider drawable cannot be resolved.
        binding.chatRecycler.addDivider(divider!!)
        binding.inputText.setTagKey("user_id", 1000)
        binding.inputText.setMaxLength(1000)
        binding.menuImage.setImageResource(tipIconRes(viewModel.campaignSchedule))
        // Anonymous adapter subclass whose overrides route taps in message rows to dialogs, the
        // browser, the video screen or scrolling, all shown through this activity's fragment
        // manager.
        val adapter = object : GroupChatMessageAdapter(this, this) {
            // isActionMenu is true from the action-button path and false from a long press. The
            // recycler's on-screen top and bottom and the touch point are passed along. The tag
            // used here is the one isMenuShown looks up.
            private fun showMessageMenu(
                isActionMenu: Boolean,
                selectedMessage: GroupChatMessage,
                selectedX: Int,
                selectedY: Int
            ) {
                val rect = binding.chatRecycler.globalVisibleRect()
                MessageMenuDialogFragment.newInstance(
                    isActionMenu,
                    viewModel.room.isOwner(),
                    userAppModel.userId,
                    selectedMessage,
                    viewModel.room.canPostMessage(),
                    rect.top,
                    rect.bottom,
                    selectedX,
                    selectedY
                ).show(this@GroupChatActivity.supportFragmentManager, "group_chat_message_menu")
            }

            override fun onMessageDetail(message: GroupChatMessage) {
                UserDialog.newInstance(message.user, message.isOwner, false, viewModel.room.canPostMessage())
                    .show(this@GroupChatActivity.supportFragmentManager, null)
            }

            override fun onMenuOpen(contentId: Long) {
                GroupChatActionSheet.newInstance(viewModel.groupChatKey, contentId)
                    .showDialog(this@GroupChatActivity.requireBaseActivity())
            }

            // Records a return entry from the reply source to its target before jumping, so the
            // return button can come back. The highlight id is set before scrolling, so the target
            // row is marked once it is loaded.
            override fun onLatestReadChanged(targetContentId: Long, sourceContentId: Long) {
                viewModel.returnPositions.addReplyMessage(sourceContentId, targetContentId)
                markMessageRead(targetContentId)
                scrollToLatestContent(targetContentId)
                updateReturnButton()
            }

            override fun onUrlOpen(url: String) {
                // While the message menu fragment is showing, link taps are dropped.
                if (isMenuShown()) {
                    return
                }

                BrowserOpener.open(this@GroupChatActivity, url)
            }

            override fun onVideoOpen(url: String, userName: String, date: AppDate) {
                val context: Context = this@GroupChatActivity
                context.startActivity(GroupChatVideoActivity.createIntent(context, url, userName, date))
            }

            override fun onUrlClicked(url: String) {
                ImageViewerDialog.create(url).show(this@GroupChatActivity.supportFragmentManager, null)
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
                // Blocked users get no dialog at all; the same menu check as for links comes
                // first.
                if (viewModel.isBlockedUser(userId)) {
                    return
                }

                UserDialog.newInstance(
                    RelatedUser(userId, userName, iconUrl),
                    viewModel.isOwnerUser(userId),
                    viewModel.isMuted(userId),
                    viewModel.room.canPostMessage()
                ).show(this@GroupChatActivity.supportFragmentManager, null)
            }
        }.apply {
            // Stable ids keep row views matched to messages across updates; mode is set to the
            // chat id.
            setHasStableIds(true)
            mode = viewModel.groupChatKey.groupChatId
        }
        binding.chatRecycler.adapter = adapter
        // After every layout pass, for example when the keyboard opens or the input grows to
        // several lines, the list is pinned to the end if shouldScrollToBottom allows it.
        binding.chatRecycler.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (shouldScrollToBottom(binding)) {
                binding.chatRecycler.scrollToBottom()
            }
        }
        binding.chatRecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Shows the date of the topmost visible message for a short time while scrolling
                private fun updateFloatingDate() {
                    // Each row carries its GroupChatMessage in the view tag. An empty list, or a
                    // row without a message tag, skips the update.
                    val firstView = binding.chatRecycler.getChildAt(0) ?: return
                    val message = firstView.tag as? GroupChatMessage ?: return
                    // Visibility and text are applied after a 1 ms delay. The label is hidden when
                    // that message already shows its own date header and the row's top is no more
                    // than 20dp above the list top. Example: y = -10dp with showDate true gives
                    // GONE; y = -40dp gives VISIBLE.
                    lifecycleScope.launch {
                        delay(1L)
                        binding.bottomText.visibility =
                            if (message.showDate && firstView.y >= (-20).dpToPxInt()) View.GONE else View.VISIBLE
                        binding.bottomText.text = formatDate(this@GroupChatActivity, message.createdAt)
                    }
                    // The hide timer starts only if the label is visible when this check runs,
                    // which is before the delayed update above. The row's y is stored in the tag.
                    // After 1300 ms the label hides only if no later scroll has stored a different
                    // y, so each new scroll position restarts the timeout.
                    if (binding.bottomText.visibility == View.VISIBLE) {
                        binding.bottomText.tag = firstView.y
                        lifecycleScope.launch {
                            val y = firstView.y
                            delay(1300L)
                            if (y == binding.bottomText.tag as? Float) {
                                binding.bottomText.visibility = View.GONE
                            }
                        }
                    }
                }

                // Called with every message the adapter holds. Those no longer need a banner: they
                // are removed from the queue, and if the banner is showing one of them it is
                // dismissed, which moves on to the next queued message.
                private fun removeReceivedMessages(messages: List<GroupChatMessage>) {
                    viewModel.receivedMessageQueue.removeAll(messages)
                    val shownMessage = binding.messageText.tag as? GroupChatMessage
                    if (shownMessage != null) {
                        if (messages.map { it.messageId }.contains(shownMessage.messageId)) {
                            dismissReceivedMessage()
                        }
                    }
                }

                // Reaching the bottom empties the return-position stack, and updateReturnButton
                // then hides the return button.
                private fun updateReturnPositions() {
                    if (isAtBottom()) {
                        viewModel.returnPositions.clear()
                    }
                    updateReturnButton()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    Logger.d("onScrollStateChanged $newState")
                    // Read state is updated once scrolling stops, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateLastReadContent()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The jump-to-latest arrow shows only when the list is not at the bottom and
                    // can still scroll further down; at the bottom it is always hidden.
                    binding.parentImage.setVisibleOrHidden(
                        if (!isAtBottom()) {
                            binding.chatRecycler.canScrollForward()
                        } else {
                            false
                        }
                    )

                    // RecyclerView reports onScrolled with dy 0 after a layout that did not move
                    // the list, so read state also updates after jumps and data changes.
                    if (dy == 0) {
                        updateLastReadContent()
                    }
                    // The sign of dy sets which end is checked first: a negative dy checks isNewer
                    // true and then false, otherwise false and then true. Each end loads when
                    // messageAdapter.shouldLoadMore, given 25, says so.
                    val directions = if (dy < 0) listOf(true, false) else listOf(false, true)
                    for (isNewer in directions) {
                        if (messageAdapter.shouldLoadMore(isNewer, 25)) {
                            viewModel.loadMore(isNewer)
                        }
                    }
                    // Every scroll frame runs the same cleanup: drop banners for loaded messages,
                    // refresh return state, refresh the floating date, and apply a pending
                    // highlight if its row is now loaded.
                    val messages = messageAdapter.messages
                    removeReceivedMessages(messages)
                    updateReturnPositions()
                    updateFloatingDate()
                    highlightMessage(messages)
                }
            }
        )
        // Choosing a suggested member hides and clears the suggestion list, then inserts the
        // mention as an id and nickname pair.
        binding.mentionsRecycler.adapter =
            object : GroupChatMentionMemberAdapter(this@GroupChatActivity) {
                override fun onItemClicked(member: GroupChatMember) {
                    binding.mentionView.visibility = View.GONE
                    mentionAdapter.clear()
                    binding.inputText.insertMention(Pair(member.user.id.toString(), member.user.nickname))
                }
            }
        // Further pages of mention candidates are requested through loadPage as the suggestion
        // list is scrolled.
        binding.mentionsRecycler.addOnScrollListener(
            object : EndlessScrollListener(true, null) {
                override fun onPageReached(page: Int) {
                    viewModel.loadPage(page)
                }
            })
        // Two watchers are added to the same field. The first feeds each raw edit to the input
        // view in onTextChanged. The second acts in afterTextChanged, which the platform calls
        // after onTextChanged.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputText.onTextChangedInternal(s.toString(), start, before, count)
            }
        })
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // When handleAfterTextChanged returns true, the rest is skipped. Otherwise send is
                // enabled only for non-blank plain text, the draft is saved to the view model, and
                // a mention search runs while the input is searching; if it is not searching, the
                // suggestions hide.
                if (!binding.inputText.handleAfterTextChanged()) {
                    binding.enterText.isEnabled =
                        !binding.inputText.mentionText.getPlainText().isBlank()
                    viewModel.pendingText = binding.inputText.mentionText.getText()
                    if (binding.inputText.getStatus().isSearching) {
                        viewModel.search(binding.inputText.searchText)
                    } else {
                        binding.mentionView.visibility = View.GONE
                    }
                }
            }
        })
        binding.inputText.setOnFocusChangeListener { _, hasFocus ->
            onMessageEditFocusChanged(hasFocus)
        }
        // Hiding the keyboard clears focus, which runs onMessageEditFocusChanged(false) and
        // collapses the input to one line.
        setKeyboardVisibilityListener { visible ->
            if (!visible) {
                binding.inputText.clearFocus()
            }
        }
        // Live messages arrive as a flow collected while the activity is started, and take the
        // received path of showMessages (isPosted false, isReceived true).
        launchWhenStarted {
            viewModel.receivedMessages.collect { messages ->
                showMessages(messages, false, true)
            }
        }
        viewModel.load(this, groupChatKey, targetContentId)
    }

    /**
     * When a push has set shouldRestart, the flag is cleared and the activity restarts targeted at
     * the adapter's first message, with firstAnimation false. On resumes where isFirstResume is
     * false, the screen view is logged again and the room refreshed. Nothing is logged here on the
     * first resume; onRoomLoaded logs that one.
     */
    override fun onFirstResumed(isFirstResume: Boolean) {
        if (viewModel.shouldRestart) {
            viewModel.shouldRestart = false
            val groupChatKey = viewModel.groupChatKey
            val message = messageAdapter.messages.firstOrNull()
            restartActivity(newIntent(this, groupChatKey, message?.contentId, false))
            return
        }
        if (!isFirstResume) {
            val room = viewModel.currentRoom
            if (room != null) {
                AnalyticsEvents.logScreenViewDetail(ScreenType.GroupChat, room.feedOwnerCode, room.name, room.id, userAppModel.userCode)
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
        // A failed load shows an error, and closing the dialog retries the same request with the
        // same three arguments.
        viewModel.loadError.observeEvent(this) { (message, latest, contentId, refresh) ->
            showErrorDialog(message) {
                viewModel.loadMessages(latest, contentId, refresh)
            }
        }
        // An empty page asks for another page in the same direction, passing true as the second
        // argument. A non-empty page is added at the newer or the older end.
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
        viewModel.newMessagesFlow.observeEvent(this) { messages ->
            onMessagesPosted(messages)
        }
        // A failed send removes the local sending rows added by onSendMessageClicked before the
        // error dialog is shown.
        viewModel.sendFailed.observeEvent(this) {
            messageAdapter.removeSendingMessages()
            showMessageDialog(getString(R.string.group_chat_send_failed))
        }
        // Once a delete succeeds, the row is removed locally and the deletion is sent as a
        // realtime event.
        viewModel.deletedContentId.observeEvent(this) { contentId ->
            messageAdapter.removeMessage(contentId)
            viewModel.sendRealtimeEvent(GroupChatRtm.DeleteContent.toJson(contentId))
        }
        viewModel.resumedMessage.observeEvent(this) { resumedMessage ->
            messageAdapter.updateMessage(resumedMessage)
        }
        viewModel.muteReloadRequested.observeEvent(this) {
            viewModel.loadMessages(false, null, true)
        }
        // The suggestion panel hides only for an empty first page (currentPage null or 0). An
        // empty later page keeps it open.
        viewModel.mentionMembers.observeEvent(this) { (members, pageInfo) ->
            binding.mentionView.visibility =
                if (pageInfo.currentPage.isNullOrZero() && members.isEmpty()) View.GONE else View.VISIBLE
            mentionAdapter.setMembers(members, pageInfo)
        }
        viewModel.closeEvent.observeEvent(this) {
            finish()
        }
        // Upload lifecycle: start shows the bar and adds the item, progress animates the bar and
        // passes the updated item to addUpload again, completion removes that item, and finish
        // resets the bar and the items and shows the error area when errors is non-empty.
        viewModel.uploadStarted.observeEvent(this) { uploadInfo ->
            binding.uploadingVideo.visibility = View.VISIBLE
            binding.uploadErrorLayout.visibility = View.GONE
            binding.uploadImage.addUpload(uploadInfo, this)
        }
        viewModel.uploadProgress.observeEvent(this) { uploadInfo ->
            binding.uploadingVideo.startBarAnimation()
            binding.uploadImage.addUpload(uploadInfo, this)
        }
        viewModel.uploadCompleted.observeEvent(this) { uploadInfo ->
            binding.uploadImage.removeUpload(uploadInfo)
        }
        viewModel.uploadFinished.observeEvent(this) { errors ->
            binding.uploadingVideo.visibility = View.GONE
            binding.uploadingVideo.resetBar()
            binding.uploadImage.clearUploads()
            binding.uploadErrorLayout.isVisible = errors.isNotEmpty()
            // The error list is filled only when uploadErrorImage itself is VISIBLE. The line
            // above sets the visibility of the enclosing layout, not of this view.
            if (binding.uploadErrorImage.visibility == View.VISIBLE) {
                binding.uploadErrorImage.showUploadErrors(errors, this)
            }
        }
        viewModel.noOwnerMessage.observeEvent(this) {
            NoOwnerMessageDialog(this).show()
        }
        viewModel.loadingFlow.observeValue(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Errors flagged shouldClose end the chat when the dialog closes; other errors just close
        // the dialog.
        viewModel.errorMessage.observeEvent(this) { (message, shouldClose) ->
            showErrorDialog(message) {
                if (shouldClose) {
                    closeChat()
                }
            }
        }
    }

    private fun setupClickListeners() {
        // The back press and the header back control both go through onBack, so an upload in
        // progress asks for confirmation either way.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
        binding.commFragment.setOnSingleClickListener {
            onBack()
        }
        // Settings open only for a room that passes isActiveOrOwner; the result comes back through
        // onSettingResult.
        binding.commActionLayout.setOnSingleClickListener {
            val room = viewModel.currentRoom ?: return@setOnSingleClickListener
            if (!room.isActiveOrOwner()) {
                return@setOnSingleClickListener
            }
            settingLauncher.launch(GroupChatSettingActivity.createForGroupChat(this, room.id))
        }
        binding.contentLayout.setOnSingleClickListener {
            memberListLauncher.launch(
                GroupChatMemberListActivity.createIntent(activityContext, groupChatKey, viewModel.room.canPostMessage())
            )
        }
        // With an active session, the per-room notification dialog opens with the room's current
        // isNotified state. Otherwise PushSettingDialog offers the user settings screen.
        binding.statusImage.setOnSingleClickListener {
            val room = viewModel.currentRoom ?: return@setOnSingleClickListener
            if (viewModel.isSessionActive()) {
                GroupChatNotificationDialogFragment.newInstance(room.isNotified()).showDialog(this)
            } else {
                PushSettingDialog(this) {
                    startActivity(settingDirections.createUserSettingsIntent(this))
                }.show()
            }
        }
        binding.badgeImage.setOnSingleClickListener {
            hideKeyboard()
        }
        binding.uploadingVideo.setOnSingleClickListener {
        }
        binding.uploadErrorLayout.setOnSingleClickListener {
            binding.uploadErrorImage.removeAllViews()
            binding.uploadErrorLayout.visibility = View.GONE
        }
        // No room does nothing, and a room with no media allowed shows a restriction notice. The
        // image branch is checked first and covers owners, so the video picker path is reached
        // only by non-owners who may post video but not images. A room that allows media but
        // neither of these kinds does nothing.
        binding.imageButton.setOnSingleClickListener {
            val room = viewModel.currentRoom ?: return@setOnSingleClickListener
            if (!room.canPostAnyMedia()) {
                MediaRestrictionDialogFragment.newInstance().showDialog(this)
            } else if (room.isOwner() || room.isUserPostableImage()) {
                onPickImages()
            } else if (room.isOwner() || room.isUserPostableVideo()) {
                onLoaded()
            }
        }
        binding.enterText.setOnSingleClickListener {
            onSendMessageClicked()
        }
        binding.previewImage.setOnSingleClickListener {
            onScrollOwnerClicked()
        }
        // The arrow hides itself before the jump; scrollToLatestContent() with no id means the
        // newest message.
        binding.parentImage.setOnSingleClickListener {
            binding.parentImage.setVisibleOrHidden(false)
            hideKeyboard()
            scrollToLatestContent()
        }
        binding.menuImage.setOnSingleClickListener {
            val dialog = CommentDialogFragment.newInstance(
                TipTarget.GroupChat,
                viewModel.groupChatKey.stockCode,
                viewModel.groupChatKey.groupChatId
            )
            dialog.showDialog(this)
            groupChatDialog = dialog
        }
        binding.bottomReply.icon.setOnSingleClickListener {
            closeReply()
        }
        // Tapping the banner jumps to its message, then dismisses it, which shows the next queued
        // message if there is one.
        binding.messageText.setOnSingleClickListener {
            val message = binding.messageText.tag as? GroupChatMessage ?: return@setOnSingleClickListener
            scrollToLatestContent(message.contentId)
            dismissReceivedMessage()
        }
        // Jumps to the latest return entry. updateReturnButton rechecks whether entries remain
        // after getLatest, and entries with needsAnimation set the highlight id before the jump.
        binding.commImage.setOnSingleClickListener {
            val entry = viewModel.returnPositions.getLatest() ?: return@setOnSingleClickListener
            updateReturnButton()
            if (entry.needsAnimation) {
                viewModel.highlightContentId = entry.contentId
            }
            scrollToLatestContent(entry.contentId)
        }
        binding.postDiv.setOnSingleClickListener {
            binding.mentionView.visibility = View.GONE
            mentionAdapter.clear()
        }
    }

    /**
     * Checks run in order. A room failing isActiveOrOwner shows RoomUnavailableDialog; a room
     * failing isAuthorized shows MembershipRequiredDialog with the course name or an empty string.
     * Either dialog closes the chat. Only a usable room binds the views, shows the first page
     * positioned at targetContentId, and logs the screen view.
     */
    private fun onRoomLoaded(room: GroupChatRoom, members: GroupChatMembers, page: Pair<List<GroupChatMessage>, GroupChatMessageMeta>) {
        if (!room.isActiveOrOwner()) {
            RoomUnavailableDialog(this) { closeChat() }.show()
        } else if (!room.isAuthorized()) {
            MembershipRequiredDialog(this, room.course?.name.orEmpty()) { closeChat() }.show()
        } else {
            bindRoom(room, members.getAllMembers().map { it.user })
            updateMuteIcon()
            binding.thumbnailImage.setImageResource(viewModel.campaignSchedule.currentTileBackgroundA())
            binding.imageButton.isVisible = room.canPostAnyMedia()
            showInitialMessages(page.first, false, targetContentId)
            binding.previewImage.setVisibleOrHidden(true)
            binding.messageLayout.isVisible = room.canPostMessage()
            binding.menuImage.isVisible = viewModel.room.isTippable()
            AnalyticsEvents.logScreenViewDetail(ScreenType.GroupChat, room.feedOwnerCode, room.name, room.id, userAppModel.userCode)
        }
    }

    /**
     * Also runs for roomUpdated. The member list entry shows only when there are members and
     * canShowMemberList allows it, and the divider follows whether the thumbnail string is
     * non-empty.
     */
    private fun bindRoom(room: GroupChatRoom, members: List<RelatedUser>) {
        binding.iconImage.loadCircleImage(room.thumbnail, this)
        binding.commSummary.text = room.name
        binding.commDiv.isVisible = room.thumbnail.isNotEmpty()
        binding.contentLayout.isVisible = members.isNotEmpty() && room.canShowMemberList()
        binding.commHeader.setMembers(members, this)
        binding.previewImage.load(
            room.stock.iconImage.default,
            UpperR.drawable.user_placeholder,
            4.dpToPxInt(),
            lifecycleOwner = this
        )
    }

    /**
     * An empty page asks for more in both directions. Otherwise the list is replaced and
     * positioned. With a last-read id and scrollToBottom false, it goes to contentId's row if one
     * was given, else to the last-read row, using scrollOffset. With no last-read id, or
     * scrollToBottom true, it goes to the end.
     */
    private fun showInitialMessages(messages: List<GroupChatMessage>, scrollToBottom: Boolean, contentId: Long?) {
        if (messages.isEmpty()) {
            for (isNewer in listOf(true, false)) {
                viewModel.loadMore(isNewer, true)
            }
        } else {
            messageAdapter.setMessages(messages)
            val lastReadContentId = viewModel.lastContentId
            if (lastReadContentId != null && !scrollToBottom) {
                val position = if (contentId == null) {
                    messageAdapter.indexOfLastRead(lastReadContentId)
                } else {
                    messageAdapter.indexOfContent(contentId)
                }
                binding.chatRecycler.scrollToPositionWithOffset(position, scrollOffset())
            } else {
                binding.chatRecycler.scrollToBottom()
            }
        }
    }

    /**
     * Handles newMessagesFlow for the user's own posts. Only a text message clears the input and
     * the collapsed caption, so an image or video post keeps any draft. A reply closes the reply
     * bar. The last message becomes the last read, the rows are shown as posted, and only the
     * first message is sent as a realtime event.
     */
    private fun onMessagesPosted(messages: List<GroupChatMessage>) {
        val message = messages.firstOrNull() ?: return
        if (message.type == app.groupchat2.MessageType.Message) {
            binding.inputText.text?.clear()
            binding.captionText.visibility = View.GONE
            binding.captionText.text = ""
        }
        if (message.hasReply) {
            closeReply()
        }
        val lastMessage = messages.lastOrNull()
        if (lastMessage != null) {
            viewModel.updateLastReadContentId(lastMessage.contentId)
        }
        showMessages(messages, true, false)
        viewModel.sendRealtimeEvent(GroupChatRtm.Message.toJson(message.rtm))
    }

    /**
     * isPosted marks the user's own post and isReceived a live one; received messages are also
     * added to the view model first. Rows are appended only when the newest page is loaded. When
     * it is not, own posts call scrollToLatestContent, which loads the latest page. Trace: an own
     * text post with the latest page loaded replaces the sending rows; an own image post appends.
     */
    private fun showMessages(messages: List<GroupChatMessage>, isPosted: Boolean, isReceived: Boolean) {
        if (isReceived) {
            viewModel.addMessages(messages)
        }
        if (isPosted) {
            if (viewModel.hasLatestMessages) {
                if (!isReceived) {
                    if (!messages.firstOrNull()?.type?.let { it.isImage || it.isVideo }.orFalse()) {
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
                    binding.chatRecycler.scrollToBottom()
                }
            } else {
                scrollToLatestContent()
            }
        } else {
            if (viewModel.hasLatestMessages) {
                messageAdapter.appendMessages(messages)
            }
            // A received message at the bottom follows to the end. Otherwise the down arrow shows,
            // and only the first message of the batch is queued for the banner.
            if (isAtBottom()) {
                binding.chatRecycler.scrollToBottom()
            } else {
                binding.parentImage.setVisibleOrHidden(true)
                val message = messages.firstOrNull()
                if (message != null) {
                    enqueueReceivedMessage(message)
                }
            }
        }
    }

    /**
     * Does nothing before a room is loaded. Gaining focus hides the caption, allows 5 lines,
     * scrolls to the end and shows suggestions only while searching. Losing focus shows the saved
     * draft as a one-line caption if it is non-empty, collapses the input to 1 line and hides the
     * keyboard. Send shows only while focused, and the tip button only while unfocused in a
     * tippable room.
     */
    private fun onMessageEditFocusChanged(hasFocus: Boolean) {
        Logger.d("onFocusChangeListener hasFocus=$hasFocus")
        val room = viewModel.currentRoom ?: return
        if (hasFocus) {
            binding.captionText.visibility = View.GONE
            binding.inputText.maxLines = 5
            lifecycleScope.launch {
                binding.chatRecycler.scrollToBottom()
            }
            binding.mentionView.isVisible = binding.inputText.getStatus().isSearching
        } else {
            binding.captionText.isVisible = viewModel.pendingText.isNotEmpty()
            binding.captionText.text = viewModel.pendingText.toSingleLine()
            binding.inputText.maxLines = 1
            binding.mentionView.visibility = View.GONE
            hideKeyboard()
        }
        binding.enterText.isVisible = hasFocus
        binding.menuImage.isVisible = room.isTippable() && !hasFocus
        focused = hasFocus
    }

    /**
     * Does nothing before a room is loaded. With the latest page loaded, a local sending row is
     * added, built with the reply target from viewModel.selectedMessage, and the list scrolls to
     * it. The request is sent in every case. Mention keys that do not parse become 0 through
     * toLongOrZero.
     */
    private fun onSendMessageClicked() {
        val room = viewModel.currentRoom ?: return
        hideKeyboard()
        if (viewModel.hasLatestMessages) {
            messageAdapter.addSendingMessage(
                GroupChatMessage.createTextMessage(
                    userAppModel.userName,
                    userAppModel.user.profileImage,
                    room.isOwner(),
                    binding.inputText.getTextWithTag().trim(),
                    binding.inputText.mentionText.getMentions().map { mention ->
                        RelatedUser(mention.key.toLongOrZero(), mention.name)
                    },
                    viewModel.selectedMessage
                )
            )
            binding.chatRecycler.scrollToBottom()
        }
        viewModel.sendMessage(
            binding.inputText.getTextWithTag().trim(),
            binding.inputText.mentionText.getMentionKeys().map { it.toLongOrZero() }
        )
    }

    /**
     * Jumps to the owner's most recent message relative to the current base. When the view model
     * says no owner message exists, or the oldest page is loaded and the list is already at its
     * top, the notice dialog shows. A loaded owner message is highlighted and scrolled to, a known
     * but unloaded one is loaded around its id, and otherwise a search runs.
     */
    private fun onScrollOwnerClicked() {
        hideKeyboard()
        if (viewModel.hasNoOwnerMessage) {
            NoOwnerMessageDialog(this).show()
            return
        }
        // If the adapter returns no base content id, nothing happens.
        val baseContentId = messageAdapter.baseContentId() ?: return
        val ownerContentId = viewModel.findOwnerContentId(baseContentId)
        // True only when an owner id was found and that content is loaded; the null case becomes
        // false through orFalse.
        val existsOwnerLatestAround = (if (ownerContentId != null) {
            viewModel.containsContent(ownerContentId)
        } else {
            null
        }).orFalse()
        Logger.d("baseContentId: $baseContentId / ownerContentId: $ownerContentId / existsOwnerLatestAround: $existsOwnerLatestAround")
        // This check comes before the found-id branches, so it wins even when ownerContentId is
        // loaded.
        if (viewModel.hasOldestMessages) {
            if (!binding.chatRecycler.canScrollUp()) {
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
            // The !! holds because existsOwnerLatestAround is only true when ownerContentId is
            // non-null.
            binding.chatRecycler.scrollToPositionWithOffset(
                messageAdapter.indexOfContent(ownerContentId!!),
                scrollOffset()
            )
            pushReturnPosition(ownerContentId)
        } else if (ownerContentId != null) {
            Logger.d("\u73fe\u5728\u306e\u30d1\u30fc\u30c8\u306b\u30aa\u30fc\u30ca\u30fc\u76f4\u8fd1\u30e1\u30c3\u30bb\u30fc\u30b8\u304c\u5b58\u5728\u3059\u308b\u304c\u524d\u5f8c\u306e\u30c7\u30fc\u30bf\u304c\u306a\u3044")
            // The owner message is known but not loaded. The highlight id is set before loading,
            // so highlightMessage marks the row once the page arrives, and a return entry is
            // recorded.
            viewModel.highlightContentId = ownerContentId
            viewModel.loadMessages(false, ownerContentId)
            pushReturnPosition(ownerContentId)
        } else if (viewModel.hasOldestMessages) {
            Logger.d("\u73fe\u5728\u306e\u30d1\u30fc\u30c8\u304c\u6700\u53e4\u3092\u4fdd\u6301\u3057\u3066\u3044\u308b\u5834\u5408\u3001\u3082\u3046\u76f4\u8fd1\u30aa\u30fc\u30ca\u30fc\u30e1\u30c3\u30bb\u30fc\u30b8\u306f\u5b58\u5728\u3057\u306a\u3044(ownerContentId == null\u306e\u7406\u7531)")
            NoOwnerMessageDialog(this).show()
        } else {
            Logger.d("\u73fe\u5728\u306e\u30d1\u30fc\u30c8\u306b\u30aa\u30fc\u30ca\u30fc\u76f4\u8fd1\u30e1\u30c3\u30bb\u30fc\u30b8\u304c\u5b58\u5728\u3057\u306a\u3044\u306e\u3067\u3001\u76f4\u8fd1\u3092\u691c\u7d22(\u305d\u306e\u5f8c\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5)")
            // No owner message is known around the current page, so a search runs between
            // baseContentId and the last loaded message's content id.
            val lastMessage = messageAdapter.lastMessage()
            viewModel.searchOwnerMessage(baseContentId, lastMessage.contentId)
        }
    }

    /**
     * Records the jump target paired with the adapter's last message content id, which the return
     * button later uses.
     */
    private fun pushReturnPosition(contentId: Long) {
        val lastMessage = messageAdapter.lastMessage()
        viewModel.returnPositions.addOwnerMessage(contentId, lastMessage.contentId)
    }

    /**
     * Ignores any result code other than RESULT_OK. Reads Output with the typed getParcelableExtra
     * on API 33 and up, and the untyped overload below that. A mute change reloads messages with
     * refresh true; a talk user whose id is above 0 is inserted as a mention with the keyboard
     * shown.
     */
    private fun onMemberListResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            return
        }
        val data = result.data
        val output = if (data != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("output", GroupChatMemberListActivity.Output::class.java)
            } else {
                data.getParcelableExtra<GroupChatMemberListActivity.Output>("output")
            }
        } else {
            null
        }
        if (output == null) {
            return
        }
        if (output.changeMute) {
            viewModel.loadMessages(false, null, true)
        }
        if (output.talkUser.id > 0L) {
            insertMention(output.talkUser, true)
        }
    }

    /**
     * Create does nothing and update reloads the room. Delete passes the same result on as this
     * activity's own RESULT_OK before closing, so whoever opened the chat receives DeleteAction
     * too.
     */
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
            null
        } ?: return
        when (settingResult) {
            is GroupChatSettingResult.CreateAction -> Unit
            is GroupChatSettingResult.UpdateAction -> viewModel.reloadRoom()
            GroupChatSettingResult.DeleteAction -> {
                // The launch intent is reused as the result data, so it still carries the launch
                // extras alongside the result.
                intent.putExtra("result_group_chat_setting", GroupChatSettingResult.DeleteAction)
                setResult(RESULT_OK, intent)
                closeChat()
            }
        }
    }

    /**
     * Ignored when no room is loaded or the selection is empty. More than 5 shows the limit dialog
     * instead of trimming the list; otherwise the upload waits for confirmation.
     */
    private fun onImagesPicked(uris: List<Uri>) {
        if (viewModel.currentRoom.isNull()) {
            return
        }
        if (uris.isEmpty()) {
            return
        }
        if (uris.size > 5) {
            SelectionLimitDialog(this, 5).show()
            return
        }
        ImageUploadConfirmDialog(requireBaseActivity()) { uploadImages(uris) }.show()
    }

    /**
     * Each image gets an uploading row only if the latest page is loaded; the upload starts in
     * every case.
     */
    private fun uploadImages(uris: List<Uri>) {
        if (viewModel.hasLatestMessages) {
            GroupChatMessage.createImageMessages(
                userAppModel.userName,
                userAppModel.user.profileImage,
                viewModel.room.isOwner(),
                uris
            ).forEach(messageAdapter::addUploadingMessage)
            binding.chatRecycler.scrollToBottom()
        }
        viewModel.uploadImages(this, uris)
    }

    private fun onVideoPicked(uri: Uri) {
        if (uri.isEmptyUri()) {
            return
        }
        VideoUploadConfirmDialog(requireBaseActivity()) { uploadVideo(uri) }.show()
    }

    /**
     * Invalid videos stop here. A large video still uploads; the notice shows after the upload has
     * been started.
     */
    private fun uploadVideo(uri: Uri) {
        if (!viewModel.isValidVideo(this, uri)) {
            InvalidVideoDialog(this).show()
            return
        }
        viewModel.uploadVideo(this, uri)
        if (viewModel.isLargeVideo(this, uri)) {
            LargeVideoNoticeDialog(this).show()
        }
    }

    /**
     * Asks before closing while uiState reports an upload; otherwise the chat closes at once.
     */
    private fun onBack() {
        if (viewModel.uiState.isUploading()) {
            UploadCancelConfirmDialog(requireBaseActivity()) { closeChat() }.show()
        } else {
            closeChat()
        }
    }

    /**
     * Stops the live connection, then asks the view model to close; the activity finishes when
     * closeEvent fires in observeViewModel.
     */
    private fun closeChat() {
        viewModel.stopConnection()
        viewModel.requestClose()
    }

    private fun showMessageDialog(message: String, onClose: () -> Unit = {}) {
        lifecycleScope.launch {
            MessageDialog(this@GroupChatActivity, message, onClose).show()
        }
    }

    /**
     * Sets the highlight target and applies it now if the row is loaded; if not, onScrolled
     * applies it once the row appears.
     */
    private fun markMessageRead(contentId: Long) {
        viewModel.highlightContentId = contentId
        highlightMessage(messageAdapter.messages)
    }

    /**
     * Highlights the loaded message matching highlightContentId, then clears the id so the
     * highlight fires once. With no match, the id stays pending for later calls.
     */
    private fun highlightMessage(messages: List<GroupChatMessage>) {
        val message = messages.firstOrNull { it.contentId == viewModel.highlightContentId } ?: return
        messageAdapter.highlight(message)
        viewModel.clearHighlightContentId()
    }

    /**
     * Called when scrolling goes idle and when onScrolled reports dy 0. Only rows currently
     * attached to the recycler are read; with none, nothing updates.
     */
    private fun updateLastReadContent() {
        // The highest content id among the rows on screen is taken as read.
        val message = (0 until binding.chatRecycler.childCount)
            .mapNotNull { binding.chatRecycler.getChildAt(it)?.tag as? GroupChatMessage }
            .maxByOrNull { it.contentId }
        if (message != null) {
            viewModel.updateLastReadContentId(message.contentId)
        }
    }

    /**
     * Null means the newest message: scroll to the end if the latest page is loaded, else load the
     * latest page. A given id scrolls to its row with scrollOffset when loaded, else loads around
     * it. Example: id 42 not loaded gives loadMessages(false, 42).
     */
    private fun scrollToLatestContent(contentId: Long? = null) {
        val isLatest = contentId == null
        if (isLatest && viewModel.hasLatestMessages) {
            binding.chatRecycler.scrollToBottom()
        } else {
            if (!isLatest) {
                if (viewModel.containsContent(contentId!!)) {
                    binding.chatRecycler.scrollToPositionWithOffset(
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
     * Reaching the end of the list counts as the bottom only when the newest page is loaded;
     * otherwise newer messages exist below.
     */
    private fun isAtBottom(): Boolean {
        return binding.chatRecycler.isScrolledToBottom() && viewModel.hasLatestMessages
    }

    /**
     * Pins the list only while the input is focused and the down arrow is INVISIBLE, and either
     * the list is at the bottom or the input spans more than one line.
     */
    private fun shouldScrollToBottom(binding: GroupChatMessageBinding): Boolean {
        val atBottom = isAtBottom()
        if (atBottom || binding.inputText.lineCount > 1) {
            if (binding.parentImage.visibility == View.INVISIBLE && focused) {
                return true
            }
        }
        return false
    }

    /**
     * Looks for the same tag that showMessageMenu uses when it shows the menu.
     */
    private fun isMenuShown(): Boolean {
        return supportFragmentManager.findFragmentByTag("group_chat_message_menu") != null
    }

    /**
     * While the banner is showing, messages wait in the queue; otherwise the next queued message
     * is shown at once.
     */
    private fun enqueueReceivedMessage(message: GroupChatMessage) {
        viewModel.receivedMessageQueue.add(message)
        if (binding.messageText.visibility == View.VISIBLE) {
            return
        }
        showReceivedMessage()
    }

    /**
     * Takes the next queued message, tags the banner with it, and shows the nickname and preview
     * joined by a separator character. The in animation chains to the out animation, whose end
     * dismisses the banner and takes the next message, so the queue drains one banner at a time.
     * An empty queue stops the chain.
     */
    private fun showReceivedMessage() {
        val message = viewModel.receivedMessageQueue.poll() ?: return
        binding.messageText.tag = message
        binding.messageText.visibility = View.VISIBLE
        binding.messageText.text = message.user.nickname + "\uff1a" + message.previewText
        animateReceivedMessageIn()
    }

    private fun animateReceivedMessageIn() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.received_message_in)
        animation.setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                animateReceivedMessageOut()
            }
        })
        binding.messageText.startAnimation(animation)
    }

    private fun animateReceivedMessageOut() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.received_message_out)
        animation.setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.messageText.tag = null
                dismissReceivedMessage()
            }
        })
        binding.messageText.startAnimation(animation)
    }

    /**
     * Cancels any running animation and hides the banner before showing the next queued message.
     * Also called from the scroll listener and the banner tap.
     */
    fun dismissReceivedMessage() {
        binding.messageText.cancelAnimation()
        binding.messageText.visibility = View.GONE
        showReceivedMessage()
    }

    private fun insertMention(user: RelatedUser, showKeyboardFlag: Boolean) {
        binding.inputText.insertMention(Pair(user.id.toString(), user.nickname))
        showKeyboard(binding.inputText, showKeyboardFlag)
    }

    /**
     * Returns false when the view model returns null for the operation, and onMessageOperation
     * then sends nothing. A Create change scrolls to the end only if the list was already at the
     * bottom.
     */
    private fun applyOperation(contentId: Long, operation: GroupChatMessageOperation): Boolean {
        val message = viewModel.applyOperation(contentId, operation) ?: return false
        messageAdapter.updateMessage(message)
        if (operation.type == app.groupchat2.ChangeType.Create && isAtBottom()) {
            binding.chatRecycler.scrollToBottom()
        }
        return true
    }

    /**
     * Does nothing before a room is loaded; the icon follows isPushEnabled.
     */
    private fun updateMuteIcon() {
        if (viewModel.currentRoom.isNull()) {
            return
        }
        val isPushEnabled = viewModel.isPushEnabled
        binding.statusImage.setImageResource(
            if (!isPushEnabled) R.drawable.ic_notification_off else R.drawable.ic_notification_on
        )
    }

    /**
     * Stores the reply target in the view model, where onSendMessageClicked reads it for the local
     * row. The preview text and the image hide when they are empty.
     */
    private fun showReply(message: GroupChatMessage) {
        viewModel.selectedMessage = message
        binding.bottomReply.root.visibility = View.VISIBLE
        binding.bottomReply.title.text = getString(R.string.group_chat_reply_to, message.user.nickname)
        binding.replyText.text = message.previewText
        binding.replyText.isVisible = binding.replyText.text.isNotEmpty()
        binding.bottomReply.avatar.isVisible = message.imageUrl.isNotEmpty()
        if (binding.bottomReply.avatar.visibility == View.VISIBLE) {
            binding.bottomReply.avatar.load(message.imageUrl, lifecycleOwner = this)
        }
    }

    private fun closeReply() {
        binding.bottomReply.root.visibility = View.GONE
        viewModel.selectedMessage = null
    }

    private fun updateReturnButton() {
        binding.commImage.isVisible = !viewModel.returnPositions.isEmpty()
    }

    override fun onCopyMessage(message: GroupChatMessage) {
        copyToClipboard(message.toClipboardText())
        showToast(UpperR.string.copied)
    }

    override fun onReplyMessage(message: GroupChatMessage) {
        showReply(message)
        showKeyboard(binding.inputText)
    }

    /**
     * Anything other than a RelatedUser is ignored, and owners can never be muted. Confirming
     * calls setMuted with true.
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
     * Turning notifications on without an active session opens push settings and changes nothing.
     * Turning them off, or on with an active session, goes straight to setNotifications.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible && !viewModel.isSessionActive()) {
            PushSettingDialog(this) {
                startActivity(settingDirections.createUserSettingsIntent(this))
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
     * Shows VideoUploadingDialog when uiState.hasDialog() is true; otherwise it opens the video
     * picker.
     */
    override fun onLoaded() {
        if (viewModel.uiState.hasDialog()) {
            VideoUploadingDialog(this).show()
        } else {
            videoPickerLauncher.launch()
        }
    }

    override fun onRefresh() = onPickImages()

    private fun onPickImages() {
        imagePickerLauncher.launch()
    }

    /**
     * After a tip, the comment dialog is dismissed and the heart animation plays. It is given
     * whether the transaction carries a comment body and whether system animators are enabled,
     * then the tip count is added.
     */
    override fun onSubmitted(status: PurchaseState.SuccessState) {
        hideKeyboard()
        groupChatDialog?.dismiss()
        showSendHeart(
            binding.avatarImage,
            status.data.transaction.body.isNotEmpty(),
            ValueAnimator.areAnimatorsEnabled(),
            viewModel.campaignSchedule,
            this
        )
        viewModel.addHeartCount(status.tipCount)
    }

    /**
     * The local change comes first, and the operation is sent only if the view model accepted it.
     */
    override fun onMessageOperation(message: GroupChatMessage, operation: GroupChatMessageOperation) {
        if (applyOperation(message.contentId, operation)) {
            viewModel.sendOperation(message, operation)
        }
    }

    companion object {
        /**
         * 100dp converted to pixels, the top offset used for every jump to a specific row.
         */
        private fun scrollOffset(): Int {
            return 100.dpToPxInt()
        }

        /**
         * A targetContentId that is null or not above 0 is stored as null, so the extra means no
         * target. Example: 0 becomes null, 57 stays 57.
         */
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
         * Checks run in order: today, yesterday, this year, then earlier. A date in this year that
         * is neither today nor yesterday uses the this-year format; a date before the start of the
         * year uses the full format.
         */
        fun formatDate(context: Context, date: AppDate): String {
            val now = AppDate()
            return if (date.isSameDay(now)) {
                context.getString(R.string.group_chat_date_today)
            } else if (date.isYesterdayOf(now)) {
                context.getString(R.string.group_chat_date_yesterday)
            } else if (now.startOfYear() <= date) {
                date.formatAs(context.getString(R.string.group_chat_date_format_this_year))
            } else {
                date.formatAs(context.getString(R.string.group_chat_date_format))
            }
        }
    }
}
