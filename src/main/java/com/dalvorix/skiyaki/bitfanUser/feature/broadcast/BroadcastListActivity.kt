package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import account.UserAppModel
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
import javax.inject.Inject
import ui.listeners.EndlessScrollListener
import menu.ActionKind
import menu.ActionListener
import app.common.res.DrawableRes
import app.common.res.StringRes
import results.SelectionResult
import utils.copyToClipboard
import utils.observeNonNull
import utils.scrollToStart
import utils.showToast

class BroadcastListActivity : BroadcastListComponentActivity(), ActionListener {
    private lateinit var adapter: BroadcastListAdapter

    private val viewModel: BroadcastListViewModel by viewModels()
    private val binding: BroadcastListBinding by bindingLazy { BroadcastListBinding.inflate(layoutInflater) }
    private val resultLauncher = registerResultLauncher("result_broadcast_list") { onSelectionResult(it) }

    @Inject
    lateinit var userAppModel: UserAppModel

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, BroadcastListActivity::class.java)
        }
    }

    /**
     * Only reservations, live streams and completed broadcasts react to a tap; any other status is
     * ignored.
     */
    private fun onBroadcastClick(broadcast: Broadcast) {
        when (broadcast.status) {
            // A reservation goes through the prepare screen via the result launcher, so returning
            // triggers onSelectionResult and the list is refreshed.
            StatusKind.Reservation -> resultLauncher.launch(BroadcastPrepareActivity.createPublishIntent(asContext(), broadcast))
            StatusKind.Streaming -> viewModel.startStreaming(broadcast)
            StatusKind.Completed -> openArchive(broadcast)
            else -> {}
        }
    }

    private fun onSelectionResult(result: SelectionResult) {
        // Only the first component of the result decides between an in-place update and a full
        // reload.
        val (changed) = result
        if (changed) {
            viewModel.onUpdated()
        } else {
            viewModel.reload()
        }
    }

    private fun showMessage(message: Pair<String, Boolean>) {
        // The flag says whether closing the dialog should also finish this screen.
        val (text, finish) = message
        showMessageDialog(text) { finishIf(finish) }
    }

    private fun finishIf(finish: Boolean) {
        if (finish) finish()
    }

    /**
     * Rebuilds the adapter content from the whole state on every emission; scrolling to the top
     * happens only when the state asks for it.
     */
    private fun renderState(state: BroadcastListViewState) {
        val lists = BroadcastLists(state.broadcasts, state.meta, state.reservationBroadcasts)
        adapter.submitLists(lists)
        if (state.isRequiredScrollTop) {
            binding.list.scrollToStart()
        }
        binding.listLayout.isVisible = state.hasBroadcasts
        // The current meta is stored on the list's tag so list helpers can read it without a
        // reference to the view model.
        binding.list.tag = state.meta
        binding.noDataText.isVisible = !state.hasBroadcasts
    }

    /**
     * The boolean picks the destination: true opens the viewer screen, false reopens preparation
     * for the same broadcast.
     */
    private fun onPrepareResult(result: Pair<Boolean, Broadcast>) {
        val (isReceive, broadcast) = result
        if (isReceive) {
            openReceive(broadcast)
        } else {
            val intent = BroadcastPrepareActivity.createPrepareIntent(asContext(), broadcast)
            startRecordedActivity(intent, broadcast, true)
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    private fun observeViewModel() {
        viewModel.state.observeNonNull(this, ::renderState)
        viewModel.prepareResult.observeEvent(this, ::onPrepareResult)
        viewModel.loading.observeNonNull(this, ::setLoadingVisible)
        viewModel.message.observeEvent(this, ::showMessage)
    }

    /**
     * Anything that is not a Broadcast is ignored, and the deletion only runs after the user
     * confirms the dialog.
     */
    private fun deleteBroadcast(data: Parcelable?, isArchive: Boolean) {
        val broadcast = data as? Broadcast ?: return
        BroadcastConfirmDialog(this) {
            deleteBroadcastAction(broadcast, isArchive)
        }.show()
    }

    private fun deleteBroadcastAction(broadcast: Broadcast, isArchive: Boolean) {
        viewModel.delete(broadcast.urlToken, isArchive)
    }

    private fun setupClickListeners() {
        binding.backButton.setClickAction { onBackClick() }
        binding.addButton.setClickAction { onAddClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onAddClick() {
        val intent = BroadcastMenuBuilder.addMenu(this, binding.addButton.screenBounds)
        intent.navigateToActivity(this)
    }

    private fun openArchive(broadcast: Broadcast) {
        val data = ArchiveInputData.create(
            broadcast,
            userAppModel.getJoinedLorderioNames(),
            userAppModel.getJoinedOwnerNames(),
            userAppModel.ownerProfile
        )
        val intent = BroadcastArchiveActivity.newIntent(asContext(), data)
        startRecordedActivity(intent, broadcast, true)
    }

    /**
     * The cell update is requested before the new screen starts, so the matching row can be
     * refreshed when the user returns.
     */
    private fun startRecordedActivity(intent: Intent, broadcast: Broadcast, shouldRecord: Boolean) {
        viewModel.requestUpdate(BroadcastUpdateCellRequest(broadcast.urlToken, broadcast.platform, shouldRecord))
        startActivity(intent)
    }

    private fun openReceive(broadcast: Broadcast) {
        val data = BroadcastReceiveInput.create(broadcast, userAppModel.ownerLorderio)
        val intent = BroadcastReceiveActivity.newIntent(asContext(), data)
        startRecordedActivity(intent, broadcast, true)
    }

    private fun onRefresh() {
        // The spinner is cleared at once; loading progress is shown by the view model's loading
        // state instead.
        binding.refreshLayout.isRefreshing = false
        viewModel.reload()
    }

    /**
     * Ended broadcasts take precedence over the platform check, so an ended broadcast always gets
     * the republish menu.
     */
    private fun showItemMenu(broadcast: Broadcast, rect: Rect) {
        val intent = when {
            broadcast.isEnded -> BroadcastMenuBuilder.republishMenu(asContext(), broadcast, rect)
            broadcast.isPlatformActive -> BroadcastMenuBuilder.archiveWithPublishMenu(asContext(), broadcast, rect)
            else -> BroadcastMenuBuilder.archiveMenu(asContext(), broadcast, rect)
        }
        intent.navigateToActivity(this)
    }

    private fun showOptionsMenu(broadcast: Broadcast, rect: Rect) {
        BroadcastMenuBuilder.reservationMenu(this, broadcast, rect).navigateToActivity(this)
    }

    /**
     * Each data-carrying action silently returns when the payload is not a Broadcast.
     */
    override fun onItemAction(actionType: ActionKind, dataModel: Parcelable?) {
        when (actionType) {
            BroadcastAction.Add -> {
                resultLauncher.launch(BroadcastPrepareActivity.createNewIntent(this, true))
            }

            BroadcastAction.Edit -> {
                val broadcast = dataModel as? Broadcast ?: return
                val intent = BroadcastEditArchiveActivity.newIntent(this, true, broadcast.urlToken)
                startRecordedActivity(intent, broadcast, true)
            }

            BroadcastAction.ReservationEdit -> {
                val broadcast = dataModel as? Broadcast ?: return
                val intent = BroadcastEditReservationActivity.newIntent(this, broadcast.urlToken)
                // A reservation edit asks for a row update only while its platform is active.
                startRecordedActivity(intent, broadcast, broadcast.isPlatformActive)
            }

            BroadcastAction.Publish -> {
                val broadcast = dataModel as? Broadcast ?: return
                resultLauncher.launch(BroadcastPrepareActivity.createPublishIntent(this, broadcast))
            }

            BroadcastAction.Republish -> {
                val broadcast = dataModel as? Broadcast ?: return
                viewModel.startStreaming(broadcast)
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
                // The effective URL is copied rather than the plain url used for sharing.
                copyToClipboard(broadcast.effectiveUrl)
                showToast(StringRes.urlCopied)
            }

            BroadcastAction.WatchArchive -> {
                val broadcast = dataModel as? Broadcast ?: return
                openArchive(broadcast)
            }
        }
    }

    override fun onCreate2(bundle: Bundle?) {
        edgeToEdgeHelper.applyDefaultInset(binding.root)
        observeViewModel()
        setupClickListeners()
        // The non-null assertion fails at startup if the divider drawable cannot be loaded.
        binding.list.addDivider(AppCompatResources.getDrawable(asContext(), DrawableRes.listDivider)!!)
        // The adapter must exist before the list is bound and before the first reload delivers
        // state to renderState.
        adapter = BroadcastListAdapter(
            context = this,
            ownerLogoUrl = userAppModel.ownerLorderio.iconUrl,
            isOwnerPage = true,
            shouldCopyUrl = true,
            onBroadcastClicked = ::onBroadcastClick,
            onItemClicked = ::showItemMenu,
            onMenuClicked = ::showOptionsMenu
        )
        binding.list.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Pages after the first come from the scroll listener; the refresh layout is passed so
        // paging can coordinate with pull-to-refresh.
        binding.list.addOnScrollListener(object : EndlessScrollListener(true, binding.refreshLayout) {
            override fun onPageReached(page: Int) {
                viewModel.loadMore(page)
            }
        })
        // The first page is loaded only after observers and the adapter are in place.
        viewModel.reload()
    }

    override fun onAppExit(canceled: Boolean) {
        viewModel.onExit()
        AnalyticsEvents.logBroadcastListView()
    }
}
