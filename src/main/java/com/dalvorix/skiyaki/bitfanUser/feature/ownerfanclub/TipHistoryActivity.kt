/*
 * Shows tip history as a paged list with a total count, and opens a per-user history screen when
 * an item is tapped. onCreate points the view model at the owner's joined primary names, builds
 * the list with its adapter, refresh and endless-scroll hooks, and registers observers. It calls
 * fetchTips only after all of that. Tip results fill the total count, the empty-state text and the
 * list. Paged feed events only update the list, and errors show a dialog that may close the
 * screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.account.api.OwnerLorderioState
import app.tips.adapter.TipHistoryAdapter
import app.analytics.AnalyticsEvents
import androidx.core.content.ContextCompat
import app.binding3.TipHistoryBinding
import event.observeEvent
import extensions.addDivider
import extensions.animateContentLayout
import extensions.asContext
import extensions.bindingLazy
import extensions.getDisplayName
import extensions.navigateToActivity
import extensions.safelyEndTransition
import extensions.setClickAction
import ui.listeners.EndlessScrollListener
import app.common.res.DrawableRes
import app.garreza.FeedPeriodBottomSheetFragment
import app.ranking.TipHistory
import util.formatWithSeparators
import util.isNullOrSingle
import util.observeNonNull
import app.article3.FeedViewModel

class TipHistoryActivity : TipHistoryActivityBase() {

    companion object {
        fun newIntent(context: Context) = Intent(context, TipHistoryActivity::class.java)
    }

    private val binding by bindingLazy { TipHistoryBinding.inflate(layoutInflater) }
    private val viewModel: FeedViewModel by viewModels()
    /**
     * Casts the list's adapter on every access, so it works only after onCreate has assigned the
     * anonymous adapter.
     */
    private val historyAdapter: TipHistoryAdapter
        get() = binding.list.adapter as TipHistoryAdapter

    /**
     * Must be set before onCreate reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var userAppModel: OwnerLorderioState

    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logTipHistoryView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper().applyDefaultInset(binding.root)
        viewModel.feedOwnerCode = userAppModel.joinedPrimaryNames

        setupClickListeners()
        binding.list.run {
            // The !! throws if the divider drawable cannot be resolved.
            addDivider(ContextCompat.getDrawable(this@TipHistoryActivity, DrawableRes.divider)!!)
            adapter = object : TipHistoryAdapter(this@TipHistoryActivity) {
                override fun onItemClick(tipHistory: TipHistory) {
                    // Passes the tapped user's id, display name and icon URL to the per-user
                    // history screen.
                    startActivity(
                        TipUserHistoryActivity.createIntent(
                            this@TipHistoryActivity,
                            tipHistory.user.id,
                            tipHistory.user.getDisplayName(this@TipHistoryActivity.asContext()),
                            tipHistory.user.iconUrl,
                        )
                    )
                }
            }
            binding.swipeRefresh.setOnRefreshListener {
                // Hides the pull spinner at once, leaving loading feedback to the loading
                // observer.
                binding.swipeRefresh.isRefreshing = false
                viewModel.refresh()
            }
            addOnScrollListener(object : EndlessScrollListener(true, binding.swipeRefresh) {
                override fun onPageReached(nextPage: Int) {
                    // Each page the scroll listener reports is fetched through the same view
                    // model, and its results arrive through the feed observer.
                    viewModel.loadPage(nextPage)
                }
            })
        }
        viewModel.tips.observeNonNull(this) { (total, history, meta) ->
            binding.totalCount.text = total.formatWithSeparators()
            // The empty text needs both an empty history and a currentPage that passes
            // isNullOrSingle. The list layout is hidden exactly when that text shows.
            binding.noDataText.isVisible = meta.currentPage.isNullOrSingle() && history.isEmpty()
            binding.listLayout.isGone = binding.noDataText.isVisible
            historyAdapter.updateItems(history, meta)
        }
        // Paged events only refresh the adapter, leaving the total count and the empty state as
        // the last tips result set them.
        viewModel.feed.observeEvent(this) { (history, meta) ->
            historyAdapter.updateItems(history, meta)
        }
        viewModel.loading.observeNonNull(this) { isLoading ->
            if (isLoading) {
                animateContentLayout()
            } else {
                safelyEndTransition()
            }
        }
        // The dialog's callback closes the screen only when the error carries isFinish = true.
        viewModel.error.observeEvent(this) { (message, isFinish) ->
            showErrorDialog(message, { if (isFinish) finish() })
        }
        // Runs after the adapter and all observers exist, so the first results have somewhere to
        // go.
        viewModel.fetchTips()
    }

    private fun setupClickListeners() {
        binding.backButton.setClickAction { finish() }
        binding.rankingLayout.setClickAction {
            // Opens the period sheet for the same owner code used for the list, in site-management
            // mode.
            FeedPeriodBottomSheetFragment.newInstance(
                feedOwnerCode = userAppModel.joinedPrimaryNames,
                isSiteManagement = true,
            ).navigateToActivity(this)
        }
    }
}
