/*
 * Runs the broadcaster's live publishing screen, backed by BroadcastViewModel2 for streaming,
 * comments, tips and settings. onCreateContent sets up the portrait or landscape views, then
 * registers the event collectors before calling checkBroadcastState, so each step's result is
 * caught by a collector. The start-up chain runs from the check result to initializeAgora, then
 * startBroadcast, then the local preview, joinChannel2, the elapsed-time timer and comment
 * polling. The nested BroadcastControlVisibility keeps four flags shared by the click handlers and
 * recomputes control visibility whenever one changes. The timer and the view model's resources are
 * released when the activity is destroyed.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import menu.ActionKind
import actionsheet.ActionSheetListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import analytics.ShareIntentFactory
import app.analytics.AnalyticsEvents
import app.account.api.OwnerLorderioState
import audiooption.AudioOptionSheet
import audiosetting.AudioSettingPopup
import app.contract.AuthState
import app.broadcast.Broadcast
import app.broadcast.BroadcastComment
import app.broadcast.RecordingOrientation
import app.broadcast.StreamQuality
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import base.observe as collectStateWithLifecycle
import common.formatElapsedTime
import common.formatNumber
import common.isLastItemVisible
import common.isScrollOnEnd
import common.launchOnStarted
import common.scrollToEnd
import common.showToast
import databinding.ActivityBroadcastPublishBinding
import app.common.extras.IntentExtras
import broadcast.dialog.ConfirmOkDialog as DialogBroadcastArchive
import broadcast.dialog.BroadcastNoticeDialog as DialogBroadcastEnd
import broadcast.dialog.BroadcastInfoDialog as DialogBroadcastFailure
import broadcast.dialog.NoticeDialog as DialogBroadcastNotice
import broadcast.dialog.BroadcastStopDialog as DialogBroadcastStopConfirm
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.CommentAdapter as BroadcastTipAdapter
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.PublishSettingBottomSheet as BroadcastSettingsDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.UserProfileDialog as CommentUserDialog
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastTipDetailInputData as CommentUserArgs
import extensions.showMessageDialog
import extensions.anchorRect
import extensions.applySystemBars
import extensions.clearInputFocus
import extensions.dialogContext
import extensions.hideKeyboard
import extensions.hideLoading
import ui.isPortrait
import extensions.isTablet
import extensions.lifecycleOwner
import extensions.screenPosition
import extensions.setHintRes
import extensions.setOnClick
import extensions.setupCameraPreview
import extensions.setupInput
import extensions.showDialog
import extensions.showKeyboard
import extensions.showLoading
import extensions.showMessage
import extensions.trimmedText
import extensions.uiContext
import extensions.bindingLazy
import io.agora.rtc2.video.VideoCanvas
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.launch
import lists.setupAsCommentList
import lists.setupAsTipList
import rtc.config.AudioProfile
import rtc.config.AudioScenario
import rtc.config.VideoFilterSettings
import app.dialogs.MessageEventDialog
import base.observeEvent as collectWithLifecycle
import sharedres.SharedStrings
import app.common.view.toUnixSeconds as toEpochTime
import timber.log.Timber
import videofilter.VideoFilterListener
import videofilter.ui.VideoFilterSheet

/**
 * Abstract base for the two fixed-orientation publish activities that createIntent picks between;
 * it also receives callbacks from the audio sheet, the video filter sheet and the broadcast state
 * listener.
 */
abstract class BroadcastActivity : BroadcastInjectedActivityBase(), BroadcastStateListener, VideoFilterListener,
    ActionSheetListener {

    companion object {
        /**
         * Chooses the concrete subclass from RecordingOrientation.fromBroadcast, so a broadcast
         * recorded in landscape opens BroadcastPublishFixedLandscapeActivity. The broadcast
         * travels as a Parcelable extra under the key "broadcast".
         */
        fun createIntent(context: Context, broadcast: Broadcast): Intent {
            val clazz = when (RecordingOrientation.fromBroadcast(broadcast)) {
                RecordingOrientation.Portrait -> BroadcastPublishFixedPortraitActivity::class.java
                RecordingOrientation.Landscape -> BroadcastPublishFixedLandscapeActivity::class.java
            }
            return Intent(context, clazz).apply {
                putExtra("broadcast", broadcast)
            }
        }
    }

    @Inject
    lateinit var assistedFactory: BroadcastViewModel2.AssistedFactory

    @Inject
    lateinit var userAppModel: OwnerLorderioState

    @Inject
    lateinit var authState: AuthState

    private val binding by bindingLazy { ActivityBroadcastPublishBinding.inflate(layoutInflater) }
    /**
     * The factory input combines the broadcast from the intent with the owner category, joined
     * names and user id from userAppModel. Because viewModels is lazy, these are read when
     * viewModel is first used, after injection has filled in the fields.
     */
    private val viewModel: BroadcastViewModel2 by viewModels {
        BroadcastViewModel2.provideFactory(
            assistedFactory,
            BroadcastViewModel2.Input(broadcast, userAppModel.ownerLorderioCategory, userAppModel.joinedLorderioNames, userAppModel.userId),
        )
    }
    private val broadcast: Broadcast by IntentExtras.extra()
    /**
     * A single Timer for the elapsed-time display. Its tasks run on the timer's own thread, which
     * is why the task at 578 hops into lifecycleScope before touching views. It is cancelled in
     * onDestroy.
     */
    private val timer = Timer()
    /**
     * Built lazily, so it captures the views of the layout chosen by isPortrait() at first access
     * and reuses them for the life of this instance.
     */
    private val controlVisibility by lazy {
        BroadcastControlVisibility(
            broadcast.type.isVideo,
            isTablet(),
            blackLayer(),
            commentRecyclerView(),
            hideKeyboardButton(),
            giftRecyclerView(),
            latestButton(),
            commentLayout(),
            commentSendButton(),
            filterButton(),
            cameraButton(),
            menuButton(),
        )
    }

    /**
     * collectState runs before checkBroadcastState at the end, so the stateEvent collector is
     * already registered when the check reports its result.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        applySystemBars()

        collectState()
        initializePageForm()

        // Both layouts are inflated, but only the one matching the current orientation is shown.
        // Every view getter below resolves to that same layout.
        binding.portraitLayout.visibility = if (isPortrait()) View.VISIBLE else View.GONE
        binding.landscapeLayout.visibility = if (!isPortrait()) View.VISIBLE else View.GONE
        giftRecyclerView().setupAsTipList()
        giftRecyclerView().adapter = object : BroadcastTipAdapter(this) {
            override fun onItemClick(comment: BroadcastComment) {
                // Tips without a user attached ignore taps. For the rest, the profile dialog gets
                // the icon, nickname, formatted amount, body and the second value of the tip
                // list's screenPosition.
                if (!comment.hasUser) return
                CommentUserDialog.newInstance(
                    CommentUserArgs(
                        comment.user.iconUrl, comment.user.nickname,
                        comment.formattedAmount, comment.body, false,
                        giftRecyclerView().screenPosition().second,
                    ),
                ).show(this@BroadcastActivity.supportFragmentManager, null)
            }
        }

        commentRecyclerView().setupAsCommentList(uiContext())
        commentRecyclerView().adapter = object : BroadcastCommentAdapter(this) {
            override fun onItemClicked() {
                // Tapping any comment hides the comment area through the shared flags. The toggle
                // button at 423 flips the flag back.
                controlVisibility.setCommentsHidden(true)
            }
        }
        // Seeds the list with a copy of the view model's stored chat items, so comments received
        // before a recreation are shown again.
        commentAdapter().setItems(viewModel.chatStore.items.toList())
        commentRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only reports to timerScroll when scrolling has come to rest and the list is at
                // its end.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                if (!commentRecyclerView().isScrollOnEnd()) return
                viewModel.timerScroll.reachBottom(viewModel.viewModelScope)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A negative dy means the user dragged toward older comments, which timerScroll is
                // told about through swipeScrollUp.
                if (dy < 0) {
                    viewModel.timerScroll.swipeScrollUp(viewModel.viewModelScope)
                }
            }
        })

        if (broadcast.type.isVideo) {
            // 画面全体に端末のカメラ映像を表示する
            previewContainer().visibility = View.VISIBLE
            previewContainer().setupCameraPreview(this, isPortrait())
        } else {
            // 生主起用のサムネイル画像を表示する
            setupBroadcasterIcon()
        }
        broadcastTitleTextView().text = userAppModel.userHeadline
        // Placeholder values until the timer's first tick and the first memberCountEvent replace
        // them.
        liveElapsedTime().text = formatElapsedTime(0L)
        viewerNumberTextView().text = "0"
        // The tip total text is only visible when tips are enabled for this broadcast.
        broadcastParameterTextView().visibility = if (broadcast.enableTip) View.VISIBLE else View.GONE

        // Adding 0 leaves viewModel.tipTotal unchanged and only renders it. For example, a total
        // of 1500 kept across a recreation is shown again straight away.
        addTipAmount(0)

        commentEditText().setupInput()
        commentEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only for non-blank trimmed text, so an input of three
                // spaces keeps it disabled.
                commentSendButton().isEnabled = !commentEditText().trimmedText().isBlank()
            }
        })
        // Gaining focus swaps in the focused hint and opens the keyboard in a coroutine. Losing
        // focus restores the normal hint, clears focus and hides the keyboard. In both cases the
        // visibility flags are updated afterwards.
        commentEditText().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                commentEditText().setHintRes(SharedStrings.commentHintFocused)
                lifecycleScope.launch {
                    commentEditText().showKeyboard()
                }
            } else {
                commentEditText().setHintRes(SharedStrings.commentHint)
                commentEditText().clearInputFocus()
                hideKeyboard()
            }
            controlVisibility.setCommentFocused(hasFocus)
        }

        // Nothing has called a setter yet, so this applies the initial state: all flags false,
        // with comments, tips and the comment layout visible.
        controlVisibility.update()

        // The speaker button and audio panel are only shown in debug builds (the injected auth state
        // is the build's flavour). They start from the view model's current profile and scenario,
        // so these survive recreation.
        if (authState.isLoggedIn()) {
            speakerButton().visibility = View.VISIBLE
            binding.audioSetting.visibility = View.VISIBLE
            // The panel starts from the view model's current audio profile and scenario.
            binding.audioSetting.setAudioProfile(viewModel.audioProfile)
            binding.audioSetting.setAudioScenario(viewModel.audioScenario)
        }

        // Runs on every onCreateContent, so a recreated activity logs the stream start again.
        logUseBroadcastBroadcastActivity()

        // Starts the chain whose results arrive at the stateEvent collector in collectState.
        viewModel.checkBroadcastState()
    }

    private fun logUseBroadcastBroadcastActivity() {
        AnalyticsEvents.logStreamStart(
            userAppModel.joinedPrimaryNames,
            userAppModel.joinedOwnerNames,
            broadcast.id,
            broadcast.title,
            broadcast.type,
            broadcast.isPortrait,
            viewModel.streamSettings.isFrontCamera,
            viewModel.streamSettings.getCurrentVideoFilters().filterType,
            viewModel.streamSettings.videoQuality,
            broadcast.showViewCount,
        )
    }

    /**
     * The parcelable argument is not used. Each callback stores the new audio profile or scenario
     * in the view model, applies its value to the Agora engine and updates the on-screen panel,
     * keeping all three in step.
     */
    override fun onActionSelected(type: ActionKind, parcelable: Parcelable?) {
        AudioOptionSheet.show(
            uiContext(),
            type,
            viewModel.audioProfile,
            viewModel.audioScenario,
            { audioProfile: AudioProfile ->
                viewModel.audioProfile = audioProfile
                viewModel.agoraEngine.setAudioProfile(audioProfile.value)
                binding.audioSetting.setAudioProfile(audioProfile)
            },
            { audioScenario: AudioScenario ->
                viewModel.audioScenario = audioScenario
                viewModel.agoraEngine.setAudioScenario(audioScenario.value)
                binding.audioSetting.setAudioScenario(audioScenario)
            },
        )
    }

    override fun onVideoFiltersChanged(videoFilters: VideoFilterSettings) {
        viewModel.streamSettings.updateVideoFilters(videoFilters)
    }

    /**
     * Stores the chosen quality first, because applyVideoConfiguration reads it from
     * streamSettings.
     */
    override fun onResult(videoQuality: StreamQuality) {
        viewModel.streamSettings.videoQuality = videoQuality
        viewModel.applyVideoConfiguration()
    }

    /**
     * A toast appears only when the microphone is turned off, not when it is turned back on.
     */
    override fun onStateChanged(micOn: Boolean) {
        viewModel.streamSettings.setMicrophoneEnabled(micOn)
        if (!micOn) {
            showToast(BroadcastStrings.micMuted)
        }
    }

    /**
     * Clears the flag set at 442, bringing back the controls that were hidden while the filter
     * sheet was open.
     */
    override fun onVideoFilterDismissed() {
        controlVisibility.setFilterSheetShown(false)
    }

    override fun onStarted(firstStart: Boolean) {
        AnalyticsEvents.logBroadcastPublishView()
    }

    /**
     * The timer is cancelled before release so no further tick is scheduled. viewModel.release
     * also runs in endBroadcast, so it can be reached on both paths.
     */
    override fun onDestroy() {
        timer.cancel()
        viewModel.release()
        super.onDestroy()
    }

    /**
     * The back key is consumed and opens the stop confirmation instead of leaving the screen.
     * Every other key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmStop()
            true
        } else {
            false
        }
    }

    // 縦向きなら縦用、横向きなら横用のレイアウトのビューを返す
    private fun <T> pickLayoutView(portraitView: T, landscapeView: T) = if (!isPortrait()) landscapeView else portraitView
    private fun blackLayer(): View = pickLayoutView(binding.portraitBlackLayer, binding.landscapeBlackLayer)
    private fun cameraButton(): ImageView = pickLayoutView(binding.portraitCameraButton, binding.landscapeCameraButton)
    private fun closeButton(): TextView = pickLayoutView(binding.portraitCloseButton, binding.landscapeCloseButton)
    private fun commentEditText(): EditText = pickLayoutView(binding.portraitCommentEditText, binding.landscapeCommentEditText)
    private fun commentLayout(): ConstraintLayout = pickLayoutView(binding.portraitCommentLayout, binding.landscapeCommentLayout)
    private fun commentRecyclerView(): BroadcastRecyclerView = pickLayoutView(binding.portraitCommentList, binding.landscapeCommentList)
    private fun previewContainer(): RelativeLayout = pickLayoutView(binding.portraitPreviewContainer, binding.landscapePreviewContainer)
    private fun speakerButton(): ImageView = pickLayoutView(binding.portraitAudioSettingButton, binding.landscapeAudioSettingButton)
    private fun liveElapsedTime(): TextView = pickLayoutView(binding.portraitElapsedTimeText, binding.landscapeElapsedTimeText)
    private fun filterButton(): ImageView = pickLayoutView(binding.portraitFilterButton, binding.landscapeFilterButton)
    private fun hideKeyboardButton(): View = pickLayoutView(binding.portraitHideKeyboardButton, binding.landscapeHideKeyboardButton)
    /**
     * The latest-comment button is an included layout, so its root view is used.
     */
    private fun latestButton(): ConstraintLayout = pickLayoutView(binding.portraitLatestButton.root, binding.landscapeLatestButton.root)
    private fun menuButton(): ImageView = pickLayoutView(binding.portraitMenuButton, binding.landscapeMenuButton)
    private fun broadcastTitleTextView(): TextView = pickLayoutView(binding.portraitNameText, binding.landscapeNameText)
    private fun commentSendButton(): TextView = pickLayoutView(binding.portraitPostCommentButton, binding.landscapePostCommentButton)
    private fun broadcasterCharacter(): UrlImageView = pickLayoutView(binding.portraitThumbnailImage, binding.landscapeThumbnailImage)
    private fun broadcasterIcon(): UrlImageView = pickLayoutView(binding.portraitBackgroundImage, binding.landscapeBackgroundImage)
    private fun shareButton(): ImageView = pickLayoutView(binding.portraitShareButton, binding.landscapeShareButton)
    private fun toggleCommentButton(): View = pickLayoutView(binding.portraitToggleCommentButton, binding.landscapeToggleCommentButton)
    private fun broadcastParameterTextView(): TextView = pickLayoutView(binding.portraitTipTotalText, binding.landscapeTipTotalText)
    private fun giftRecyclerView(): BroadcastRecyclerView = pickLayoutView(binding.portraitTipList, binding.landscapeTipList)
    private fun viewerNumberTextView(): TextView = pickLayoutView(binding.portraitViewerCountText, binding.landscapeViewerCountText)
    /**
     * Falls back to the user's profile image when the broadcast has an empty thumbnail. The same
     * URL is loaded twice: blurred as the background and unblurred as the foreground image.
     */
    private fun setupBroadcasterIcon() {
        val urlString = broadcast.thumbnail.ifEmpty {
            userAppModel.user.profileImage
        }

        broadcasterIcon().visibility = View.VISIBLE
        broadcasterIcon().load(urlString, blur = true, lifecycleOwner = this)
        broadcasterCharacter().visibility = View.VISIBLE
        broadcasterCharacter().load(urlString, lifecycleOwner = this)
    }
    /**
     * Both casts rely on the adapters assigned in onCreateContent. Calling these earlier fails,
     * because the adapter is still null.
     */
    private fun adapter(): BroadcastTipAdapter = giftRecyclerView().adapter as BroadcastTipAdapter
    private fun commentAdapter() = commentRecyclerView().adapter as BroadcastCommentAdapter

    /**
     * Holds four flags and derives each control's visibility from them alone. Every setter ends by
     * calling update, so the order in which flags change never affects the final result.
     */
    private class BroadcastControlVisibility(
        private val isVideo: Boolean,
        private val isTablet: Boolean,
        private val blackLayer: View,
        private val commentList: View,
        private val hideKeyboardButton: View,
        private val tipList: View,
        private val latestButton: View,
        private val commentLayout: View,
        private val postCommentButton: View,
        private val filterButton: View,
        private val cameraButton: View,
        private val menuButton: View,
    ) {
        private var isCommentFocused = false
        private var isCommentsHidden = false
        private var isFilterSheetShown = false
        private var isLatestButtonShown = false

        fun setCommentFocused(isCommentFocused: Boolean) {
            this.isCommentFocused = isCommentFocused
            update()
        }

        fun setFilterSheetShown(isFilterSheetShown: Boolean) {
            this.isFilterSheetShown = isFilterSheetShown
            update()
        }

        fun setCommentsHidden(isCommentsHidden: Boolean) {
            this.isCommentsHidden = isCommentsHidden
            update()
        }

        fun setLatestButtonShown(show: Boolean) {
            this.isLatestButtonShown = show
            update()
        }

        fun toggleCommentsHidden() {
            this.isCommentsHidden = !isCommentsHidden
            update()
        }

        fun update() {
            // For example, with comments not hidden but the filter sheet open, isVisible is false.
            // The overlay, both lists, the latest button, the comment layout and the menu are then
            // hidden, while the hide-keyboard button follows only the focus flag.
            val isVisible = !isCommentsHidden && !isFilterSheetShown

            blackLayer.visibility = if (isVisible) View.VISIBLE else View.GONE
            commentList.visibility = if (isVisible) View.VISIBLE else View.GONE
            hideKeyboardButton.visibility = if (isCommentFocused) View.VISIBLE else View.GONE
            tipList.visibility = if (isVisible) View.VISIBLE else View.GONE
            // The latest button needs both the general visibility and its own flag from the
            // timerScroll events.
            latestButton.visibility = if (isVisible && isLatestButtonShown) {
                View.VISIBLE
            } else {
                View.GONE
            }
            commentLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            // On tablets the post button is always shown. On phones it appears only while the
            // comment input has focus.
            postCommentButton.visibility = if (isTablet || isCommentFocused) View.VISIBLE else View.GONE
            // For an audio-only broadcast, isVideo is false, so the filter and camera buttons stay
            // hidden whatever the other flags are.
            filterButton.visibility = if (isVideo && !isCommentFocused && isVisible) View.VISIBLE else View.GONE
            cameraButton.visibility = if (isVideo && !isCommentFocused && isVisible) View.VISIBLE else View.GONE
            menuButton.visibility = if (!isCommentFocused && isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun initializePageForm() {
        hideKeyboardButton().setOnClick {
            hideKeyboard()
        }
        toggleCommentButton().setOnClick {
            controlVisibility.toggleCommentsHidden()
        }
        closeButton().setOnClick {
            confirmStop()
        }
        speakerButton().setOnClick {
            AudioSettingPopup.newInstance(speakerButton().anchorRect()).showDialog(dialogContext())
        }
        commentSendButton().setOnClick {
            hideKeyboard()
            // The trimmed text is sent, but the input is only cleared when commentSentEvent
            // arrives at 479, so text from a send that does not complete stays in the field.
            viewModel.sendComment(commentEditText().trimmedText())
        }
        shareButton().setOnClick {
            startActivity(ShareIntentFactory.createIntent(broadcast.effectiveUrl))
        }
        latestButton().setOnClick {
            viewModel.timerScroll.clickLatestComment(viewModel.viewModelScope)
        }
        filterButton().setOnClick {
            // The flag is set before the sheet opens, and onVideoFilterDismissed clears it again.
            controlVisibility.setFilterSheetShown(true)
            VideoFilterSheet.newInstance(viewModel.streamSettings.getCurrentVideoFilters()).showDialog(this)
        }
        cameraButton().setOnClick {
            viewModel.streamSettings.switchCamera()
        }
        menuButton().setOnClick {
            // The settings dialog opens with the current media type, video quality and microphone
            // state.
            BroadcastSettingsDialog.newInstance(
                broadcast.type.isVideo,
                viewModel.streamSettings.videoQuality,
                viewModel.streamSettings.isMicrophoneEnabled(),
            ).showDialog(this)
        }
    }

    private fun collectState() {
        // The failure dialog's only action finishes the activity. Otherwise the broadcast is
        // started with this activity.
        // A broadcast already on air from this account (another device) fails the check.
        viewModel.stateEvent.collectWithLifecycle(this) { failed ->
            if (failed) {
                // A failed check leaves only one way out, and it finishes the activity.
                DialogBroadcastFailure(this) { finish() }.show()
            } else {
                // A passed check initializes the Agora engine, which leads to initEvent below.
                viewModel.initializeAgora(this)
            }
        }
        viewModel.initEvent.collectWithLifecycle(this) {
            // Once the engine is initialized, the broadcast itself is started. startedEvent
            // follows when it is on air.
            viewModel.startBroadcast(this)
        }
        // The local preview, the channel, the elapsed-time timer and the automatic comment
        // scrolling only begin once the view model reports that the broadcast has started.
        viewModel.startedEvent.collectWithLifecycle(this) {
            startLocalPreview()
            viewModel.joinChannel2()
            editAfterBroadcastForm()
            viewModel.timerScroll.startPolling(viewModel.viewModelScope)
        }
        viewModel.commentSentEvent.collectWithLifecycle(this) {
            // Clears the input only after the view model confirms the comment was sent.
            commentEditText().text?.clear()
        }
        viewModel.retryEvent.collectWithLifecycle(lifecycleOwner()) {
            binding.recordingRestartedMessage.showMessage(getString(BroadcastStrings.recordingRestarted))
        }
        viewModel.stopEvent.collectWithLifecycle(lifecycleOwner()) {
            DialogBroadcastNotice(dialogContext()).show()
        }
        viewModel.finishedEvent.collectWithLifecycle(this) {
            // Confirming the archive dialog ends the broadcast and opens the archive editor.
            DialogBroadcastArchive(this) { moveToEditArchivePage() }.show()
        }
        viewModel.tokenErrorEvent.collectWithLifecycle(this) { message ->
            showMessageDialog(message) { onErrorDismissed() }
        }
        // The pair says whether the error ends the broadcast. If shouldEnd is true, closing the
        // dialog releases the view model and finishes. If false, the dialog just closes.
        viewModel.errorEvent.collectWithLifecycle(this) { (message, shouldEnd) ->
            hideLoading()
            showMessageDialog(message) {
                if (shouldEnd) {
                    endBroadcast()
                }
            }
        }
        // When shouldFinish is true, the activity finishes without calling endBroadcast.
        // viewModel.release still runs in onDestroy.
        viewModel.joinEvent.collectWithLifecycle(this) { (message, shouldFinish) ->
            hideLoading()
            MessageEventDialog(this, message) {
                if (shouldFinish) {
                    finish()
                }
            }.show()
        }
        // Collected as state, so the spinner follows the view model's current loading value rather
        // than single events.
        viewModel.loadingEvent.collectStateWithLifecycle(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // A lost connection joins the channel again.
        viewModel.muteEvent.collectWithLifecycle(this) {
            viewModel.joinChannel2()
        }
        viewModel.memberCountEvent.collectWithLifecycle(this) {
            // The event already carries the formatted text for the viewer count.
            viewerNumberTextView().text = it
        }
        viewModel.leaveEvent.collectWithLifecycle(this) { comment ->
            heartFineBroadcast(comment)
        }
        launchOnStarted {
            // Each event is a triple. Comments are appended only when there are new ones,
            // scrolling to the end happens only when requested, and a null showLatestButton leaves
            // the latest button as it is.
            viewModel.timerScroll.events.collect { (comments, scrollToEnd, showLatestButton) ->
                Timber.d("BroadcastTimerScroll timerScrollFlow")
                if (comments.isNotEmpty()) {
                    commentAdapter().appendItems(comments)
                }
                if (scrollToEnd) {
                    commentRecyclerView().scrollToEnd()
                }
                if (showLatestButton != null) {
                    controlVisibility.setLatestButtonShown(showLatestButton)
                }
            }
        }
        viewModel.liveEvent.collectWithLifecycle(this) {
            // Confirming this dialog releases the view model and finishes the activity.
            DialogBroadcastEnd(this) { endBroadcast() }.show()
        }
    }

    private fun startLocalPreview() {
        // Audio-only broadcasts show the thumbnail images instead, so no local video is set up.
        if (!broadcast.type.isVideo) {
            return
        }

        val prevView = SurfaceView(this)
        previewContainer().addView(prevView)
        // Renders the camera into a new SurfaceView in the preview container with
        // RENDER_MODE_HIDDEN, bound to the user id converted with toInt. Stream settings are
        // applied only after the preview has started.
        val canvas = VideoCanvas(prevView, VideoCanvas.RENDER_MODE_HIDDEN, userAppModel.userId.toInt())
        val engine = viewModel.agoraEngine
        engine.setupLocalVideo(canvas)
        engine.startPreview()
        viewModel.streamSettings.applySettings()
    }

    private fun endBroadcast() {
        viewModel.release()
        finish()
    }

    private fun confirmStop() {
        // The broadcast is finished only after the user confirms. Dismissing the dialog leaves it
        // running.
        DialogBroadcastStopConfirm(this) { viewModel.finishBroadcast() }.show()
    }

    private fun editAfterBroadcastForm() {
        // Must come before scheduling. The first tick fires immediately and reads
        // viewModel.startTime.
        viewModel.updateStartTime()
        // Runs every 1000 ms starting at once. It recomputes elapsed time from viewModel.startTime
        // rather than counting ticks, so missed or late ticks do not drift the display. For
        // example, if now minus startedAt is 65,000, that value is passed to formatElapsedTime.
        val timerTask = object : TimerTask() {
            override fun run() {
                lifecycleScope.launch {
                    liveElapsedTime().text = formatElapsedTime(Date().toEpochTime() - viewModel.startTime)
                }
            }
        }

        // No delay, then a tick every 1000 ms.
        timer.schedule(timerTask, 0L, 1000L)
    }

    private fun heartFineBroadcast(comment: BroadcastComment) {
        // The item list is replaced with a new list that has the comment appended.
        adapter().setItems(adapter().items + comment)
        // Auto-scrolls only if the newest tip was already in view, so a user reading older tips is
        // not moved.
        if (giftRecyclerView().isLastItemVisible()) {
            giftRecyclerView().scrollToEnd()
        }
        addTipAmount(comment.tipCount)
    }

    private fun addTipAmount(amount: Int) {
        // The running total lives in the view model. For example, 1200 plus a tip of 300 becomes
        // 1500, which is shown through formatNumber.
        viewModel.tipTotal += amount
        broadcastParameterTextView().text = formatNumber(viewModel.tipTotal)
    }

    private fun moveToEditArchivePage() {
        // finish has only been requested at this point and the activity is not yet destroyed, so
        // starting the archive editor afterwards still works. The editor is opened with false and
        // the broadcast's urlToken.
        endBroadcast()
        startActivity(BroadcastEditArchiveActivity.createIntent(this, false, broadcast.urlToken))
    }
}
