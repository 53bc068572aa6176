/*
 * Drives the screen where a user sets up a broadcast before it goes live or is reserved: type
 * tabs, title, thumbnail, disclosure scope, start date, platform, description, video filters and a
 * camera preview rendered through Agora's RTC engine. The binding holds both a portrait and a
 * landscape copy of every control, and the getters below resolve to whichever copy matches the
 * current orientation. All entered values live in BroadcastPrepareViewModel; handlers write to it
 * and then call the matching update method to redraw. On creation the screen asks the view model
 * to check eligibility, and the resulting event leads to the permission check and then the
 * preview. Submitting ends in view-model events that open the live screen or the list. A rotation
 * relaunches the screen with the values entered so far.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalvorix.skiyaki.bitfanUser.R
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import io.agora.rtc2.video.VideoCanvas
import app.account.api.OwnerLorderioState
import app.analytics.AnalyticsEvents
import app.broadcast.Broadcast
import app.broadcast.BroadcastType
import app.broadcast.CommentVisibility
import app.broadcast.RecordingOrientation
import app.broadcast.StreamQuality
import ui.platformLabel
import broadcastui.setRestrictedClickListener
import format.StreamQualityLabels
import databinding.BroadcastPrepareBinding
import broadcast.dialog.ActionDialog
import broadcast.dialog.BroadcastInfoDialog
import broadcast.dialog.BroadcastDateDialog
import broadcast.dialog.BroadcastStartDialog
import app.dialogs.DateTimePicker
import app.dialogs.MessageEventDialog
import app.dialogs.SingleChoiceDialog
import app.common.extras.IntentExtras
import rtc.config.VideoFilterSettings
import imagepicker.PickImageContract
import livedata.observeEvent
import logging.Logger
import app.core.PermissionHelper
import schedule.BroadcastListResult
import schedule.PublishStartDate
import tablayout.TabSelectedAdapter
import ui.bindingLazy
import app.article.format.DisclosureTextUtils

import ui.enableSecureFlag
import ui.fadeInOutText
import ui.hideLoading
import ui.isPortrait
import ui.relaunch
import extensions.asContext
import ui.setAspectRatio16x9
import ui.setEnabledState
import ui.setOnSafeClickListener
import ui.setTextColorResource
import ui.setTextFromResource
import ui.showIn
import ui.showLoading

import ui.typeTitle
import ext.getAllDisclosureScopes
import app.common.view.isEmptyUri
import app.common.util.isNull
import utils.observeNonNull
import app.common.util.orDefault
import app.common.util.selectTabAt
import util.minusOneToZero
import videofilter.VideoFilterListener
import videofilter.ui.VideoFilterSheet
import javax.inject.Inject

/**
 * The bottom sheets opened here report back through the implemented interfaces: onTitleChanged,
 * onStateChanged, onPlatformSelected and the two video-filter callbacks.
 */
open class BroadcastPrepareActivity : BroadcastPrepareActivityBase(),
    BroadcastTitleListener,
    BroadcastReceiveInjector2,
    BroadcastStateCallback,
    VideoFilterListener {

    /**
     * Every intent builder in the companion stores an InputData under "inputData"; this delegate
     * reads it back as the screen's starting values.
     */
    private val inputDataDelegate = IntentExtras.extra<BroadcastPrepareViewModel.InputData>()
    private val inputData: BroadcastPrepareViewModel.InputData by inputDataDelegate

    @Inject
    lateinit var assistedFactory: BroadcastPrepareViewModel.AssistedFactory

    @Inject
    lateinit var userAppModel: OwnerLorderioState

    private val binding by bindingLazy { BroadcastPrepareBinding.inflate(layoutInflater) }

    /**
     * The factory is built from the injected assisted factory and inputData, so injection and the
     * intent extra must both be in place before the view model is first touched.
     */
    private val viewModel by viewModels<BroadcastPrepareViewModel> {
        BroadcastPrepareViewModel.Companion.provideFactory(assistedFactory, inputData)
    }

    private val imagePickerContract = PickImageContract()
    /**
     * The launcher is registered as a field initialiser, so it exists before the activity starts.
     * An empty Uri from the picker is ignored; any other Uri replaces the thumbnail and redraws
     * it.
     */
    private val imagePickerLauncher = registerForActivityResult(imagePickerContract) { imageUri ->
        imageUri.takeIf { !it.isEmptyUri() }?.let {
            viewModel.thumbnailUri.uri = it
            updateThumbnail()
        }
    }

    /**
     * Returns the portrait argument when isPortrait() is true, otherwise the landscape one. The
     * view getters below call it on every access rather than caching a view.
     */
    private fun <T> getBinding(portrait: T, landscape: T): T =
        if (isPortrait()) portrait else landscape

    // Picks the view of the layout for the opposite orientation
    private fun <T> getAnotherBinding(portrait: T, landscape: T): T =
        if (isPortrait()) landscape else portrait

    /**
     * Returns the title view of the layout opposite to the one isPortrait() now reports.
     * setInputInfo reads it while handling a rotation, when that opposite layout is the one the
     * user was typing into, provided isPortrait() already reflects the new configuration.
     */
    private val inputViewLandscape: TextView
        get() = getAnotherBinding(binding.portraitTitle, binding.landscapeTitle)

    // ── view helpers ──────────────────────────────────────────────────────────

    private val thumbnailImagePortrait: ImageView
        get() = getBinding(binding.portraitCameraSwitch, binding.landscapeCameraSwitch)

    /**
     * Like the getters around it, this picks the orientation's copy of one bound view;
     * bindListeners makes it the close control, and thumbnailImagePortrait the camera switch.
     */
    private val thumbnailImageLandscape: ImageView
        get() = getBinding(binding.portraitClose, binding.landscapeClose)

    /**
     * Holds the SurfaceView that startPreview adds; it is shown only for video broadcast types.
     */
    private val previewContainer: RelativeLayout
        get() = getBinding(binding.portraitPreview, binding.landscapePreview)

    private val videoFilterButton: ImageView
        get() = getBinding(binding.portraitDescriptionIcon, binding.landscapeDescriptionIcon)

    private val descriptionView: TextView
        get() = getBinding(binding.portraitDescription, binding.landscapeDescription)

    private val footerLayout: ConstraintLayout
        get() = getBinding(binding.portraitDescriptionLayout, binding.landscapeDescriptionLayout)

    private val scopeText: TextView
        get() = getBinding(binding.portraitDisclosureScope, binding.landscapeDisclosureScope)

    private val scopeLayout: ConstraintLayout
        get() = getBinding(binding.portraitDisclosureScopeLayout, binding.landscapeDisclosureScopeLayout)

    /**
     * Opens the video filter sheet and is disabled for non-video types in
     * onBroadcastTypeTabSelected.
     */
    private val actionIcon: ImageView
        get() = getBinding(binding.portraitFilter, binding.landscapeFilter)

    private val scheduleStatusText: TextView
        get() = getBinding(binding.portraitPlatform, binding.landscapePlatform)

    private val actionLayout: ConstraintLayout
        get() = getBinding(binding.portraitPlatformLayout, binding.landscapePlatformLayout)

    private val visibilityLayout: ConstraintLayout
        get() = getBinding(binding.portraitScheduleLayout, binding.landscapeScheduleLayout)

    private val actionStatusText: TextView
        get() = getBinding(binding.portraitScheduleText, binding.landscapeScheduleText)

    /**
     * Creates a reservation through onReserveClick; updateActionVisibility and adjustButtonState
     * control whether it is visible and enabled.
     */
    private val actionButton: MaterialButton
        get() = getBinding(binding.portraitScheduleButton, binding.landscapeScheduleButton)

    private val startFooterLayout: ConstraintLayout
        get() = getBinding(binding.portraitScheduleDateLayout, binding.landscapeScheduleDateLayout)

    private val startPreviewImage: UrlImageView
        get() = getBinding(binding.portraitBackground, binding.landscapeBackground)

    private val startSubmitText: MaterialButton
        get() = getBinding(binding.portraitStartButton, binding.landscapeStartButton)

    /**
     * Shown over the disabled start button when starting is not possible, so a tap on it shows an
     * explanation instead of doing nothing.
     */
    private val startNextIcon: View
        get() = getBinding(binding.portraitStartButtonCover, binding.landscapeStartButtonCover)

    private val startThumbnailImage: UrlImageView
        get() = getBinding(binding.portraitThumbnail, binding.landscapeThumbnail)

    private val inputLayout: ConstraintLayout
        get() = getBinding(binding.portraitTitleLayout, binding.landscapeTitleLayout)

    private val portraitTitleCount: TextView
        get() = getBinding(binding.portraitTitleCount, binding.landscapeTitleCount)

    private val warningText: TextView
        get() = getBinding(binding.portraitTitleTitle, binding.landscapeTitleTitle)

    private val typeTabLayout: TabLayout
        get() = getBinding(binding.portraitTypeTab, binding.landscapeTypeTab)

    /**
     * Visible only for non-immediate prepare types; taps on it go to onVideoFilterClick, which
     * only reports restrictions.
     */
    private val descriptionLabel: View
        get() = getBinding(binding.portraitTypeTabCover, binding.landscapeTypeTabCover)

    /**
     * Shown only while the thumbnail URL is empty.
     */
    private val titleErrorText: TextView
        get() = getBinding(binding.portraitThumbnailPlaceholder, binding.landscapeThumbnailPlaceholder)

    private val portraitTitle: TextView
        get() = getBinding(binding.portraitTitle, binding.landscapeTitle)

    /**
     * The filter sheet reports each change here, and the change is applied straight to the live
     * preview controller.
     */
    override fun onVideoFiltersChanged(videoFilters: VideoFilterSettings) {
        viewModel.agoraVideoController.updateVideoFilters(videoFilters)
    }

    override fun onTitleChanged(title: String) {
        setTitleText(title)
    }

    /**
     * Keeps the warning, the counter and the buttons consistent with the title. For example, with
     * an empty title the warning appears, the counter stays visible and both start and reserve are
     * disabled; with "abc" the warning hides and the counter is gone.
     */
    private fun setTitleText(text: String) {
        portraitTitle.text = text
        warningText.isVisible = text.isEmpty()
        portraitTitleCount.isGone = text.isNotEmpty()
        adjustButtonState()
    }

    /**
     * Starts the preview at once if the permissions are held. Otherwise it requests them, and the
     * answer arrives in onRequestPermissionsResult.
     */
    private fun checkCameraPermission() {
        if (PermissionHelper.hasPermissions(this)) {
            startPreview()
        } else {
            PermissionHelper.requestAllPermissions(this)
        }
    }

    /**
     * The view model creates the engine. If that fails, rtcEngine stays null and no preview view
     * is added; engine failures are reported separately through engineErrorChannel.
     */
    private fun startPreview() {
        viewModel.initAgora(this)
        if (viewModel.rtcEngine.isNull()) {
            return
        }
        // A new SurfaceView is added on each call, and the canvas binds it to the signed-in user's
        // id converted to Int.
        val localTextureView = SurfaceView(this@BroadcastPrepareActivity)
        previewContainer.addView(localTextureView)
        val canvas = VideoCanvas(localTextureView, 1, userAppModel.userId.toInt())
        // Inside with, startPreview() resolves to the engine's own method, not this activity's, so
        // this does not recurse.
        viewModel.rtcEngine?.let {
            with(it) {
                setupLocalVideo(canvas)
                startPreview()
            }
        }
        viewModel.agoraVideoController.applySettings()
    }

    /**
     * Releases the view model's resources before the activity finishes; the back key, the close
     * control and broadcast completion all end the screen this way.
     */
    private fun stopPreview() {
        viewModel.release()
        finish()
    }

    /**
     * Tabs are added in BroadcastType.entries order, so a tab position equals the type's ordinal;
     * onBroadcastTypeTabSelected and selectTabAt both rely on this.
     */
    private fun setupTabs() {
        BroadcastType.entries.forEach { type ->
            typeTabLayout.newTab().apply {
                setText(type.typeTitle())
                setContentDescription(type.typeTitle())
            }.also { typeTabLayout.addTab(it) }
        }
        typeTabLayout.addOnTabSelectedListener(object : TabSelectedAdapter() {
            override fun onTabSelected(position: Int) {
                onBroadcastTypeTabSelected(position)
            }
        })
        // The cover appears only when the prepare type is not immediate.
        descriptionLabel.isVisible = !viewModel.prepareType.isImmediate
        descriptionLabel.setOnSafeClickListener { onVideoFilterClick(it) }
        // Selects the tab for the type carried in from the input, so a relaunch keeps the previous
        // choice.
        typeTabLayout.selectTabAt(viewModel.broadcastType.ordinal)
    }

    private fun updateActionVisibility() {
        // The schedule row stays visible for a republish, for a reservation, or when the start
        // date is fixed. For example, an immediate broadcast with an unfixed date hides it.
        visibilityLayout.isGone = !viewModel.prepareType.isRepublish &&
            !viewModel.prepareType.isReservation &&
            !viewModel.publishStartDate.isFixed
        // The reserve button appears only for an immediate broadcast whose start date may still be
        // changed.
        actionButton.isVisible = viewModel.prepareType.isImmediate && viewModel.publishStartDate.isChangeable
    }

    /**
     * Title, scope, date and platform taps go through the restriction wrappers, so a republish
     * shows the restriction message instead of opening the editor; the other controls act
     * directly.
     */
    private fun bindListeners() {
        thumbnailImageLandscape.setOnSafeClickListener { onCloseClick(it) }
        startThumbnailImage.setOnSafeClickListener { onShareClick(it) }
        setRestrictableClickListener(inputLayout) { showTitleDialog(it) }
        setResumingRestrictedClickListener(scopeLayout) { showDisclosureScopeDialog() }
        setRestrictableClickListener(startFooterLayout) { showDatePicker(it) }
        setResumingRestrictedClickListener(actionLayout) { showPlatformDialog() }
        footerLayout.setOnSafeClickListener { showDescriptionSheet(it) }
        actionIcon.setOnSafeClickListener { showVideoFilterSheet(it) }
        startSubmitText.setOnSafeClickListener { onNextClick(it) }
        // This is a plain click listener rather than a safe one, because it only shows a message.
        startNextIcon.setOnClickListener { onRestrictedAction(it) }
        thumbnailImagePortrait.setOnSafeClickListener { onSwitchCameraClick(it) }
        actionButton.setOnSafeClickListener { onReserveClick(it) }
    }

    /**
     * Runs onClick only when handleRestrictedLive reports no restriction; otherwise that call has
     * already shown the message.
     */
    private fun setRestrictableClickListener(view: View, onClick: (View) -> Unit) {
        view.setOnSafeClickListener {
            if (handleRestrictedLive()) return@setOnSafeClickListener
            onClick(view)
        }
    }

    /**
     * Hands setRestrictedClickListener the republish check and the shared message view. The action
     * it passes checks handleRestrictedLive again, so onClick never runs for a republish.
     */
    private fun setResumingRestrictedClickListener(view: View, onClick: () -> Unit) {
        setRestrictedClickListener(
            view,
            view.context,
            binding.resumingRestrictActionMessage,
            { viewModel.prepareType.isRepublish },
            {
                if (!handleRestrictedLive()) {
                    onClick()
                }
            }
        )
    }

    /**
     * Has no effect of its own beyond the message: a republish shows the live restriction, a
     * reservation shows the private one, and every other type does nothing.
     */
    private fun onVideoFilterClick(view: View) {
        when (viewModel.prepareType) {
            is BroadcastPrepareViewModel.PrepareType.Republish -> handleRestrictedLive()
            is BroadcastPrepareViewModel.PrepareType.Reservation -> handleRestrictedPrivate()
            else -> Unit
        }
    }

    /**
     * Returns true after showing the message when the prepare type is Republish; callers use that
     * result to abort their action.
     */
    private fun handleRestrictedLive(): Boolean {
        return if (viewModel.prepareType is BroadcastPrepareViewModel.PrepareType.Republish) {
            val message = getString(R.string.broadcast_prepare_restricted_live)
            showError(message)
            true
        } else {
            false
        }
    }

    private fun handleRestrictedPrivate(): Boolean {
        return if (viewModel.prepareType is BroadcastPrepareViewModel.PrepareType.Reservation) {
            val message = getString(R.string.broadcast_prepare_restricted_private)
            showError(message)
            true
        } else {
            false
        }
    }

    private fun showError(message: String) {
        binding.resumingRestrictActionMessage.fadeInOutText(message)
    }

    private fun onShareClick(view: View) {
        if (handleRestrictedLive()) return
        imagePickerLauncher.launch()
    }

    /**
     * Start needs a non-empty title and an active platform, while reserve needs only the title.
     * For example, with title "abc" and an inactive platform, start is disabled and reserve is
     * enabled; with an empty title and an inactive platform, the cover icon shows so a tap
     * explains why.
     */
    private fun adjustButtonState() {
        startSubmitText.isEnabled = portraitTitle.text.isNotEmpty() && !!viewModel.platform.isActive
        actionButton.isEnabled = portraitTitle.text.isNotEmpty()
        startNextIcon.isVisible = !startSubmitText.isEnabled && !viewModel.platform.isActive
    }

    /**
     * The sheet gets the current title and 20, the same number the counter text is formatted with
     * in onCreateContent; the edited title returns through onTitleChanged.
     */
    private fun showTitleDialog(view: View) {
        BroadcastTitleBottomSheet.newInstance(
            portraitTitle.text.toString(),
            20
        ).showIn(this)
    }

    private fun showDisclosureScopeDialog() {
        val scopes = userAppModel.ownerLorderio.getAllDisclosureScopes()
        val title = getString(R.string.broadcast_prepare_scope_dialog_title)
        val items = scopes.map { DisclosureTextUtils.getDisclosureText(it, this) }
        // indexOf yields -1 when the current scope is not in the owner's list, and minusOneToZero
        // adjusts that before it is used as the preselected row.
        val selectedIndex = scopes.indexOf(viewModel.disclosureScope).minusOneToZero()
        SingleChoiceDialog(this, title, items, selectedIndex) { index ->
            onScopeSelected(scopes, index)
        }.show()
    }

    /**
     * The index comes from the dialog built from the same scopes list, so it lines up with the
     * displayed items.
     */
    private fun onScopeSelected(scopes: List<DisclosureScope>, index: Int) {
        viewModel.disclosureScope = scopes[index]
        updateScopeText()
    }

    /**
     * When no start date has been set yet, the picker opens on a fresh AppDate().
     */
    private fun showDatePicker(view: View) {
        DateTimePicker.show(
            this,
            getString(R.string.broadcast_prepare_date_title),
            getString(R.string.broadcast_prepare_date_title),
            viewModel.publishStartDate.date.orDefault(AppDate()),
            false,
            ::onDateSelected
        )
    }

    /**
     * Changing the date can change whether it counts as fixed, so the row visibility is recomputed
     * along with the status text.
     */
    private fun onDateSelected(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // The picked fields are turned into an AppDate and then into a PublishStartDate, replacing
        // the previous value completely.
        viewModel.publishStartDate = PublishStartDate.from(AppDate(AppDate.fromFields(year, month, day, hour, minute)))
        updateStatusText()
        updateActionVisibility()
    }

    private fun showPlatformDialog() {
        PlatformBottomSheetFragment.newInstance(viewModel.platform).showIn(this)
    }

    /**
     * The sheet receives the flags and text it edits and the number 80; its result comes back
     * through onStateChanged.
     */
    private fun showDescriptionSheet(view: View) {
        DetailBottomSheet.newInstance(
            viewModel.prepareType.isRepublish,
            viewModel.broadcastType.isVideo,
            viewModel.showViewCount,
            viewModel.description,
            80
        ).showIn(this)
    }

    /**
     * The binding's filter-editing state is switched on here and switched off again only in
     * onVideoFilterDismissed.
     */
    private fun showVideoFilterSheet(view: View) {
        binding.setFilterEditing(true)
        VideoFilterSheet.newInstance(viewModel.agoraVideoController.getCurrentVideoFilters()).showIn(this)
    }

    /**
     * The sharp thumbnail, the placeholder visibility and the blurred background all come from the
     * same URL, so they change together.
     */
    private fun updateThumbnail() {
        val thumbnailImage = viewModel.thumbnailUri
        startThumbnailImage.load(thumbnailImage.url, lifecycleOwner = this)
        titleErrorText.isGone = thumbnailImage.url.isNotEmpty()
        startPreviewImage.loadBlur(thumbnailImage.url, lifecycleOwner = this)
    }

    private fun updateScopeText() {
        scopeText.text = DisclosureTextUtils.getDisclosureText(viewModel.disclosureScope, this)
        // The scope's icon stands beside its text (a drawable, so not the text's colour).
        scopeText.setCompoundDrawablesRelativeWithIntrinsicBounds(DisclosureTextUtils.getDisclosureIconRes(viewModel.disclosureScope), 0, 0, 0)
    }

    /**
     * A reservation shows the date's formattedText; every other type shows the context-dependent
     * displayText.
     */
    private fun updateStatusText() {
        actionStatusText.text = if (viewModel.prepareType.isReservation) {
            viewModel.publishStartDate.formattedText
        } else {
            viewModel.publishStartDate.displayText(this)
        }
    }

    private fun updateDisplayPlatform() {
        scheduleStatusText.text = platformLabel(viewModel.platform, asContext())
        adjustButtonState()
    }

    /**
     * The order of the branches decides the text. If showViewCount is set, the fixed label wins
     * and gets "..." appended when a description exists. Otherwise a non-empty description is
     * shown as it is. Otherwise video shows the quality label and radio shows nothing.
     */
    private fun updateDescriptionText() {
        val text = when {
            // For example, with showViewCount true and description "abc", the text is the fixed
            // label plus "...".
            viewModel.showViewCount -> getString(R.string.broadcast_prepare_description_fixed) +
                if (viewModel.description.isEmpty()) "" else "..."
            viewModel.description.isNotEmpty() -> viewModel.description
            viewModel.broadcastType.isVideo ->
                StreamQualityLabels.label(viewModel.agoraVideoController.videoQuality, asContext())
            else -> ""
        }
        descriptionView.text = text
        // Exactly one of the description text and the filter button is visible; an empty text
        // shows the button instead.
        descriptionView.isVisible = descriptionView.text.isNotEmpty()
        videoFilterButton.isVisible = descriptionView.text.isEmpty()
    }

    /**
     * A video broadcast with publishing enabled asks for confirmation in BroadcastStartDialog
     * first; every other case starts immediately.
     */
    private fun startBroadcast() {
        if (viewModel.broadcastType.isVideo && viewModel.agoraVideoController.isPublishEnabled) {
            showStreamStartDialog()
        } else {
            startBroadcastNow()
        }
    }

    private fun showStreamStartDialog() {
        BroadcastStartDialog(this) {
            startBroadcastNow()
        }.show()
    }

    private fun startBroadcastNow() {
        viewModel.startBroadcast(this, portraitTitle.text.toString(), isPortrait())
    }

    private fun onReserveClick(view: View) {
        viewModel.createBroadcast(this, portraitTitle.text.toString(), isPortrait())
    }

    /**
     * Under the view model's 30-day check, the user first confirms the scheduled date in a dialog,
     * and only then does the normal start path run.
     */
    private fun onNextClick(view: View) {
        if (viewModel.isReservedWithin30Days()) {
            // If the check passes but no date is set, the method returns without starting
            // anything.
            val schedule = viewModel.publishStartDate.date ?: return
            BroadcastDateDialog(this, schedule.toDateTimeString()) {
                startBroadcast()
            }.show()
        } else {
            startBroadcast()
        }
    }

    private fun onCloseClick(view: View) {
        stopPreview()
    }

    private fun onSwitchCameraClick(view: View) {
        viewModel.agoraVideoController.switchCamera()
    }

    /**
     * Shows the reason start is unavailable through the same fading message used for restrictions.
     */
    private fun onRestrictedAction(view: View) {
        showError(getString(R.string.broadcast_prepare_start_unavailable))
    }

    /**
     * Handles the eligibility event: blocked users see an info dialog that finishes the screen,
     * and everyone else goes on to the camera permission check.
     */
    private fun onPermissionState(blocked: Boolean) {
        if (blocked) {
            BroadcastInfoDialog(this) { finish() }.show()
        } else {
            checkCameraPermission()
        }
    }

    /**
     * When not blocked, this opens the live screen for the returned broadcast. A reservation also
     * returns a failed list result before this screen closes.
     */
    private fun onBroadcastReady(blocked: Boolean, broadcast: Broadcast) {
        if (blocked) {
            BroadcastInfoDialog(this) { finish() }.show()
        } else {
            startActivity(BroadcastActivity.createIntent(asContext(), broadcast))
            // This result is written before finish(), so the caller receives it when the screen
            // closes.
            if (viewModel.prepareType.isReservation) {
                setBroadcastResult(false)
            }
            finish()
        }
    }

    /**
     * Handles createdEvent: an immediate video broadcast reports success to its caller, and any
     * other case opens the broadcast list. In both cases the preview is released and the screen
     * finishes.
     */
    private fun onBroadcastComplete() {
        if (viewModel.isImmediateWithVideo()) {
            setBroadcastResult(true)
        } else {
            startActivity(BroadcastListActivity.createIntent(asContext()))
        }
        stopPreview()
    }

    private fun showErrorMessage(message: String, shouldFinish: Boolean) {
        showErrorDialog(message) {
            if (shouldFinish) {
                finish()
            }
        }
    }

    private fun showMessageAndFinish(message: String) {
        MessageEventDialog(this, message) { finish() }.show()
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Reuses the intent that launched this activity as the result data, with -1 being
     * Activity.RESULT_OK.
     */
    private fun setBroadcastResult(success: Boolean) {
        intent.putExtra("result_broadcast_list", BroadcastListResult(success))
        setResult(-1, intent)
    }

    /**
     * The tab position is mapped back through fromOrdinal, which matches the entries order used in
     * setupTabs. The preview shows for video, the background image for radio, and the filter and
     * camera controls are enabled only for video.
     */
    private fun onBroadcastTypeTabSelected(index: Int) {
        viewModel.broadcastType = BroadcastType.fromOrdinal(index)
        previewContainer.isVisible = viewModel.broadcastType.isVideo
        startPreviewImage.isVisible = viewModel.broadcastType.isRadio
        actionIcon.setEnabledState(viewModel.broadcastType.isVideo)
        thumbnailImagePortrait.setEnabledState(viewModel.broadcastType.isVideo)
        updateDescriptionText()
    }

    companion object {
        /**
         * Picks one of two activity classes according to the broadcast's recorded orientation and
         * starts it in republish mode.
         */
        fun createResumeIntent(context: Context, broadcast: Broadcast): Intent {
            val restoredClass = when (RecordingOrientation.fromBroadcast(broadcast)) {
                RecordingOrientation.Portrait -> BroadcastPrepareFixedPortraitActivity::class.java
                RecordingOrientation.Landscape -> BroadcastPrepareFixedLandscapeActivity::class.java
            }
            return Intent(context, restoredClass).apply {
                putExtra("inputData", BroadcastPrepareViewModel.InputData.forRepublish(broadcast))
            }
        }

        /**
         * Always targets BroadcastPrepareActivity itself, whichever class is running now.
         */
        private fun createRestartIntent(context: Context, inputData: BroadcastPrepareViewModel.InputData): Intent {
            return Intent(context, BroadcastPrepareActivity::class.java).apply {
                putExtra("inputData", inputData)
            }
        }

        fun createIntent(context: Context, isLive: Boolean): Intent {
            return Intent(context, BroadcastPrepareActivity::class.java).apply {
                putExtra("inputData", BroadcastPrepareViewModel.InputData.forImmediate(isLive))
            }
        }

        fun createEditIntent(context: Context, broadcast: Broadcast): Intent {
            return Intent(context, BroadcastPrepareActivity::class.java).apply {
                putExtra("inputData", BroadcastPrepareViewModel.InputData.forReservation(broadcast))
            }
        }
    }

    /**
     * Each view-model stream maps to one handler. Errors with a null message are shown with an
     * empty string, and loading drives the progress indicator.
     */
    private fun observeViewModelLiveData() {
        with(viewModel) {
            eligibility.observeEvent(this@BroadcastPrepareActivity) { blocked ->
                onPermissionState(blocked)
            }
            updateResult.observeEvent(this@BroadcastPrepareActivity) { (blocked, broadcast) ->
                onBroadcastReady(blocked, broadcast)
            }
            createdEvent.observeEvent(this@BroadcastPrepareActivity) {
                onBroadcastComplete()
            }
            errorChannel.observeEvent(this@BroadcastPrepareActivity) { (message, shouldFinish) ->
                showErrorMessage(message.orEmpty(), shouldFinish)
            }
            engineErrorChannel.observeEvent(this@BroadcastPrepareActivity) { message ->
                showMessageAndFinish(message)
            }
            loadingChannel.observeNonNull(this@BroadcastPrepareActivity) { loading ->
                onLoadingChanged(loading)
            }
        }
    }

    override fun onVideoFilterDismissed() {
        binding.setFilterEditing(false)
    }

    /**
     * Stores what the detail sheet returned: quality on the video controller, with the
     * fixed-platform flag and the description on the view model. It then redraws the description.
     */
    override fun onStateChanged(videoQuality: StreamQuality, isFixedPlatform: Boolean, description: String) {
        viewModel.agoraVideoController.videoQuality = videoQuality
        viewModel.showViewCount = isFixedPlatform
        viewModel.description = description
        updateDescriptionText()
    }

    override fun onPlatformSelected(platform: CommentVisibility) {
        viewModel.platform = platform
        updateDisplayPlatform()
    }

    /**
     * Rather than rebuilding the views in place, the screen disables start and relaunches itself
     * with the current values.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.d("onConfigurationChanged orientation=${newConfig.orientation} (1:portrait 2:landscape)")
        super.onConfigurationChanged(newConfig)
        // Disabled first so the start button cannot be pressed while the relaunch is in progress.
        startSubmitText.isEnabled = false
        setInputInfo()
    }

    // Restarts the screen with the values entered so far
    private fun setInputInfo() {
        // Packs every current view-model value and the typed title into a fresh InputData, so the
        // new instance starts where this one stopped.
        relaunch(
            createRestartIntent(
                this,
                BroadcastPrepareViewModel.InputData(
                    viewModel.prepareType,
                    viewModel.broadcastType,
                    inputViewLandscape.text.toString(),
                    viewModel.disclosureScope,
                    true,
                    viewModel.publishStartDate,
                    viewModel.platform,
                    viewModel.showViewCount,
                    viewModel.description,
                    viewModel.thumbnailUri
                )
            )
        )
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK; back releases the preview and finishes, and the event
     * is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == 4) {
            stopPreview()
            return true
        }
        // Any other key is reported as unhandled here.
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled. If every permission is granted the preview starts;
        // otherwise an ActionDialog finishes the screen.
        if (requestCode == 100) {
            if (PermissionHelper.isAllGranted(grantResults)) {
                startPreview()
            } else {
                ActionDialog(this) { finish() }.show()
            }
        }
    }

    /**
     * The observers and listeners are registered before checkEligibility at the end, so the
     * eligibility event that starts the permission and preview chain has a handler ready.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        enableSecureFlag()
        binding.portraitTitleTitle.setTextFromResource(R.string.broadcast_prepare_title)
        binding.portraitDisclosureScopeTitle.setTextFromResource(R.string.broadcast_prepare_scope_title)
        binding.landscapeTitleTitle.setTextFromResource(R.string.broadcast_prepare_title)
        binding.landscapeDisclosureScopeTitle.setTextFromResource(R.string.broadcast_prepare_scope_title)
        observeViewModelLiveData()
        bindListeners()
        // Only the layout for the current orientation is shown, and that matches the copies the
        // getters return.
        binding.portraitLayout.isVisible = isPortrait()
        binding.landscapeLayout.isVisible = !isPortrait()
        setupTabs()
        // The profile image is loaded blurred first; updateThumbnail right after loads the
        // thumbnail's blur into the same view.
        startPreviewImage.loadBlur(userAppModel.user.profileImage, lifecycleOwner = this)
        previewContainer.setAspectRatio16x9(this, isPortrait())
        updateThumbnail()
        // The title carried in the input fills the field and sets the initial button state through
        // setTitleText.
        setTitleText(inputData.title)
        portraitTitleCount.text = getString(R.string.broadcast_prepare_count, 20)
        updateScopeText()
        updateStatusText()
        updateDisplayPlatform()
        updateDescriptionText()
        startSubmitText.text = if (viewModel.prepareType is BroadcastPrepareViewModel.PrepareType.Republish) {
            getString(R.string.broadcast_prepare_republish)
        } else {
            getString(R.string.broadcast_prepare_submit)
        }
        updateActionVisibility()
        // Triggers the eligibility event handled by onPermissionState, which leads to the camera
        // preview.
        viewModel.checkEligibility()
    }

    override fun onStarted(firstStart: Boolean) {
        AnalyticsEvents.logBroadcastPrepareView()
    }
}
