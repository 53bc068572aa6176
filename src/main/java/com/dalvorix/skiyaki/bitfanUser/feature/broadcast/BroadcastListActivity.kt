/*
 * Runs the owner's screen that lists broadcasts, turning view model state into list, empty and
 * loading views and turning user actions into screens, menus and view model calls. Taps go to
 * onBroadcastClick, which picks a path from the broadcast's status. Long menus are launched as
 * intents, and onItemAction handles every ActionKind it receives. Before a detail screen opens,
 * startRecordedActivity stores a BroadcastUpdateCellRequest on the view model, and onFirstResumed
 * later hands it to processPendingSearch. Screens started through resultLauncher report back to
 * onSelectionResult, which picks a full refresh or a plain reload.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.account.api.OwnerLorderioState
import app.analytics.AnalyticsEvents
import analytics.ShareIntentFactory
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput
import app.broadcast.binding.BroadcastListBinding
import broadcast.dialog.BroadcastConfirmDialog
import app.broadcast.ArchiveInputData
import app.broadcast.Broadcast
import app.broadcast.StatusKind
import events.observeEvent
import extensions.addDivider
import extensions.animateContentLayout
import extensions.asContext
import extensions.bindingLazy
import extensions.navigateToActivity
import extensions.registerResultLauncher
import extensions.safelyEndTransition
import extensions.screenBounds
import extensions.setClickAction
import extensions.showMessageDialog
import javax.inject.Inject
import ui.listeners.EndlessScrollListener
import menu.ActionKind
import menu.ActionListener
import app.common.res.DrawableRes
import app.common.res.StringRes
import schedule.BroadcastListResult as SelectionResult
import utils.copyToClipboard
import utils.observeNonNull
import utils.scrollToStart
import utils.showToast

class BroadcastListActivity : BroadcastListComponentActivity(), ActionListener {
    /**
     * Assigned only in onCreated, so reading it before then throws an uninitialized-property
     * error.
     */
    private lateinit var adapter: BroadcastListAdapter

    private val viewModel: BroadcastViewModel4 by viewModels()
    private val binding: BroadcastListBinding by bindingLazy { BroadcastListBinding.inflate(layoutInflater) }
    /**
     * Results arrive under the "result_broadcast_list" key and are cast to SelectionResult. The
     * Add and Publish actions use this launcher, and so does a tap on a Reservation broadcast.
     */
    private val resultLauncher = registerResultLauncher("result_broadcast_list") { onSelectionResult(it as SelectionResult) }

    @Inject
    lateinit var userAppModel: OwnerLorderioState

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BroadcastListActivity::class.java)
        }
    }

    /**
     * Reservations open the prepare screen in edit mode, streaming broadcasts go to the view
     * model, and completed ones open the archive. Any other status does nothing.
     */
    private fun onBroadcastClick(broadcast: Broadcast) {
        when (broadcast.status) {
            StatusKind.Reservation -> resultLauncher.launch(BroadcastPrepareActivity.createEditIntent(asContext(), broadcast))
            StatusKind.Streaming -> viewModel.emitFavoriteState(broadcast)
            StatusKind.Completed -> openArchive(broadcast)
            else -> {}
        }
    }

    /**
     * Only the first component is read. True triggers refreshAll, and false triggers the lighter
     * reloadBroadcasts.
     */
    private fun onSelectionResult(result: SelectionResult) {
        val (changed) = result
        if (changed) {
            viewModel.refreshAll()
        } else {
            viewModel.reloadBroadcasts()
        }
    }

    /**
     * The Boolean decides whether dismissing the dialog also closes the activity. For example,
     * ("error", true) shows the text and then calls finish.
     */
    private fun showMessage(message: Pair<String, Boolean>) {
        val (text, finish) = message
        showMessageDialog(text) { finishIf(finish) }
    }

    private fun finishIf(finish: Boolean) {
        if (finish) finish()
    }

    /**
     * Regular broadcasts, meta and reservation broadcasts go to the adapter together as one
     * BroadcastLists. Content and empty layouts are toggled from the same hasBroadcasts flag, so
     * exactly one of them is visible.
     */
    private fun renderState(state: BroadcastListViewState) {
        val lists = BroadcastLists(state.broadcasts, state.meta, state.reservationBroadcasts)
        adapter.submitLists(lists)
        if (state.requiredScrollTop) {
            binding.recyclerView.scrollToStart()
        }
        binding.contentLayout.isVisible = state.hasBroadcasts
        // The meta value rides on the recycler view's tag, where other code can read it without
        // going through the adapter.
        binding.recyclerView.tag = state.meta
        binding.emptyLayout.isVisible = !state.hasBroadcasts
    }

    /**
     * If the first value is true, the receive screen opens. If it is false, the prepare screen
     * opens in resume mode. Both paths record the broadcast before leaving.
     */
    private fun onPrepareResult(result: Pair<Boolean, Broadcast>) {
        val (isReceive, broadcast) = result
        if (isReceive) {
            openReceive(broadcast)
        } else {
            val intent = BroadcastPrepareActivity.createResumeIntent(asContext(), broadcast)
            startRecordedActivity(intent, broadcast, true)
        }
    }

    /**
     * True starts the content layout animation. False ends any running transition.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    private fun observeViewModel() {
        // State and loading are read with peekContent instead of observeEvent, so their values are
        // applied even if they were handled before.
        viewModel.stateEvents.observeNonNull(this) { renderState(it.peekContent() as BroadcastListViewState) }
        // Payloads that are not a Pair are dropped by the safe cast instead of throwing.
        viewModel.favoriteUpdates.observeEvent(this) { event -> (event.content as? Pair<Boolean, Broadcast>)?.let(::onPrepareResult) }
        viewModel.loadingState.observeNonNull(this) { setLoadingVisible(it.peekContent() as Boolean) }
        viewModel.errorEvents.observeEvent(this) { event -> (event.content as? Pair<String, Boolean>)?.let(::showMessage) }
    }

    /**
     * Returns silently when the payload is not a Broadcast. Nothing reaches the view model until
     * the user confirms in the dialog.
     */
    private fun deleteBroadcast(data: Parcelable?, isArchive: Boolean) {
        val broadcast = data as? Broadcast ?: return
        BroadcastConfirmDialog(this) {
            deleteBroadcastAction(broadcast, isArchive)
        }.show()
    }

    private fun deleteBroadcastAction(broadcast: Broadcast, isArchive: Boolean) {
        viewModel.selectBroadcast(broadcast.urlToken, isArchive)
    }

    private fun setupClickListeners() {
        binding.avatarView.setClickAction { onBackClick() }
        binding.backgroundView.setClickAction { onAddClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onAddClick() {
        // The add menu is anchored to the add button's on-screen bounds.
        val intent = BroadcastMenuBuilder.addMenu(this, binding.backgroundView.screenBounds)
        intent.navigateToActivity(this)
    }

    private fun openArchive(broadcast: Broadcast) {
        val data = ArchiveInputData.fromBroadcastDetails(
            broadcast,
            userAppModel.joinedLorderioNames,
            userAppModel.joinedOwnerNames,
            userAppModel.ownerLorderio.iconImage
        )
        val intent = BroadcastArchiveActivity.newIntent(asContext(), data)
        startRecordedActivity(intent, broadcast, true)
    }

    /**
     * The pending request is set before startActivity so that processPendingSearch finds it when
     * this screen resumes. The Boolean travels inside the request as given.
     */
    private fun startRecordedActivity(intent: Intent, broadcast: Broadcast, shouldRecord: Boolean) {
        viewModel.pendingSearch = (BroadcastUpdateCellRequest(broadcast.urlToken, broadcast.platform, shouldRecord))
        startActivity(intent)
    }

    private fun openReceive(broadcast: Broadcast) {
        val data = BroadcastReceiveInput.fromBroadcastAndLorderio(broadcast, userAppModel.ownerLorderio)
        val intent = BroadcastReceiveActivity.newIntent(asContext(), data)
        startRecordedActivity(intent, broadcast, true)
    }

    private fun onRefresh() {
        // The pull-to-refresh spinner is cleared at once instead of waiting for the reload to
        // finish. Progress is shown through loadingState instead.
        binding.refreshLayout.isRefreshing = false
        viewModel.reloadBroadcasts()
    }

    /**
     * On-air broadcasts take precedence over the platform check, so an on-air broadcast always gets
     * the republish menu.
     */
    private fun showItemMenu(broadcast: Broadcast, rect: Rect) {
        val intent = when {
            broadcast.isOnAir -> BroadcastMenuBuilder.republishMenu(asContext(), broadcast, rect)
            // A broadcast that is not on air but has an active platform gets archive-with-publish.
            // All other broadcasts get the plain archive menu.
            broadcast.isPlatformActive -> BroadcastMenuBuilder.archiveWithPublishMenu(asContext(), broadcast, rect)
            else -> BroadcastMenuBuilder.archiveMenu(asContext(), broadcast, rect)
        }
        intent.navigateToActivity(this)
    }

    private fun showOptionsMenu(broadcast: Broadcast, rect: Rect) {
        BroadcastMenuBuilder.reservationMenu(this, broadcast, rect).navigateToActivity(this)
    }

    /**
     * Actions that need a broadcast return quietly when the payload is not one. Edit,
     * ReservationEdit, View and WatchArchive record the broadcast before leaving, while Share,
     * Copy and Republish do not.
     */
    override fun onItemAction(actionType: ActionKind, dataModel: Parcelable?) {
        when (actionType) {
            BroadcastAction.Add -> {
                resultLauncher.launch(BroadcastPrepareActivity.createIntent(this, true))
            }

            BroadcastAction.Edit -> {
                val broadcast = dataModel as? Broadcast ?: return
                val intent = BroadcastEditArchiveActivity.newIntent(this, true, broadcast.urlToken)
                startRecordedActivity(intent, broadcast, true)
            }

            BroadcastAction.ReservationEdit -> {
                val broadcast = dataModel as? Broadcast ?: return
                val intent = BroadcastEditReservationActivity.createIntent(this, broadcast.urlToken)
                // Unlike the other recorded paths, shouldRecord here follows isPlatformActive
                // instead of being fixed to true.
                startRecordedActivity(intent, broadcast, broadcast.isPlatformActive)
            }

            BroadcastAction.Publish -> {
                val broadcast = dataModel as? Broadcast ?: return
                resultLauncher.launch(BroadcastPrepareActivity.createEditIntent(this, broadcast))
            }

            BroadcastAction.Republish -> {
                val broadcast = dataModel as? Broadcast ?: return
                viewModel.emitFavoriteState(broadcast)
            }

            BroadcastAction.View -> {
                val broadcast = dataModel as? Broadcast ?: return
                openReceive(broadcast)
            }

            BroadcastAction.Share -> {
                val broadcast = dataModel as? Broadcast ?: return
                startActivity(ShareIntentFactory.createIntent(broadcast.url))
            }

            BroadcastAction.DeleteArchive -> {
                deleteBroadcast(dataModel, true)
            }

            BroadcastAction.DeleteReservation -> {
                deleteBroadcast(dataModel, false)
            }

            BroadcastAction.Copy -> {
                val broadcast = dataModel as? Broadcast ?: return
                copyToClipboard(broadcast.effectiveUrl)
                showToast(StringRes.urlCopied)
            }

            BroadcastAction.WatchArchive -> {
                val broadcast = dataModel as? Broadcast ?: return
                openArchive(broadcast)
            }
        }
    }

    /**
     * The initial reloadBroadcasts is issued last, after the observers, adapter and paging
     * listener are in place.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyDefaultInset(binding.root)
        observeViewModel()
        setupClickListeners()
        // The !! throws if the divider drawable cannot be loaded.
        binding.recyclerView.addDivider(AppCompatResources.getDrawable(asContext(), DrawableRes.listDivider)!!)
        adapter = BroadcastListAdapter(
            context = this,
            ownerLogoUrl = userAppModel.ownerLorderio.iconImage,
            isOwnerPage = true,
            shouldCopyUrl = true,
            onBroadcastClicked = ::onBroadcastClick,
            onItemClicked = ::showItemMenu,
            onMenuClicked = ::showOptionsMenu
        )
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Each page the listener reports is passed to loadNextPage. The refresh layout is handed
        // to the listener as well.
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(true, binding.refreshLayout) {
            override fun onPageReached(page: Int) {
                viewModel.loadNextPage(page)
            }
        })
        viewModel.reloadBroadcasts()
    }

    /**
     * The firstResume flag is ignored, so the pending request is processed and the view is logged
     * on every call.
     */
    override fun onFirstResumed(firstResume: Boolean) {
        viewModel.processPendingSearch()
        AnalyticsEvents.logBroadcastListView()
    }
}
