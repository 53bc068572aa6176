/*
 * Shows one user's tip history as a paged list, using the user id, name and image URL passed in
 * through the intent. The activity forwards refresh, swipe and scroll-page requests to
 * TipViewModel and renders the success, loading and error flows the view model sends back. The
 * owner passed to setFeedOwner and the list adapter must both be set before the first load starts.
 * The error channel's message pair goes to a toast and can close the screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.account.api.OwnerLorderioState
import app.analytics.AnalyticsEvents
import app.article3.TipViewModel
import extensions.addDivider
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.loadImageOrEmptyAlt
import extensions.safelyEndTransition
import extensions.setClickAction
import databinding.TipUserHistoryBinding
import app.common.res.DrawableRes
import util.isNullOrSingle
import util.observeNonNull
import flow.observeFlow
import app.tips.adapter.TipHistoryAdapter2
import app.article3.Tips
import androidx.core.content.ContextCompat
import util.showToast
import app.common.extras.IntentExtras
import ui.listeners.EndlessScrollListener

internal class TipUserHistoryActivity : TipUserHistoryActivityBase() {
    companion object {
        /**
         * The extra keys are the same as the userId, userName and imageUrl property names below,
         * which read these values back.
         */
        fun createIntent(context: Context, userId: Long, userName: String, imageUrl: String): Intent {
            return Intent(context, TipUserHistoryActivity::class.java).apply {
                putExtra("userId", userId)
                putExtra("userName", userName)
                putExtra("imageUrl", imageUrl)
            }
        }
    }

    lateinit var userAppModel: OwnerLorderioState

    private val viewModel by viewModels<TipViewModel>()
    private val binding by bindingLazy { TipUserHistoryBinding.inflate(layoutInflater) }

    private val userId: Long by IntentExtras.extra() // injected from intent

    private val userName: String by IntentExtras.extra() // injected from intent

    private val imageUrl: String by IntentExtras.extra() // injected from intent

    private val tipAdapter get() = binding.list.adapter as TipHistoryAdapter2

    private fun renderTips(tipsPair: Tips) {
        val (tips, meta) = tipsPair
        // The empty-state text needs both conditions: the meta page check on currentPage and a
        // null or empty tips list.
        binding.noDataText.isVisible = meta?.currentPage.isNullOrSingle && tips.isNullOrEmpty()
        binding.listLayout.isVisible = !binding.noDataText.isVisible
        tipAdapter.updateItems(tips, meta)
    }

    private fun updateLoading(loading: Boolean) {
        if (loading) animateContentLayout()
        else safelyEndTransition()
    }

    private fun showResult(resultPair: Pair<String, Boolean>) {
        val (message, success) = resultPair
        showToast(message)
        // The screen closes after the toast for a successful result; on failure it stays open.
        if (success) finish()
    }

    private fun setupBackButton() {
        binding.backButton.setClickAction { finish() }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val view = binding.root
        setContentView(view)
        edgeToEdgeViewApplier.applyDefaultInset(view)
        viewModel.setFeedOwner(userAppModel.joinedPrimaryNames, userId)
        setupBackButton()
        binding.titleText.text = userName
        binding.userNameText.text = userName
        binding.thumbnail.loadImageOrEmptyAlt(imageUrl, this)
        binding.list.addDivider(ContextCompat.getDrawable(this, DrawableRes.divider)!!)
        binding.list.adapter = object : TipHistoryAdapter2(this) {}
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once; loading progress is shown through
            // loadingChannel and updateLoading instead.
            binding.swipeRefresh.isRefreshing = false
            viewModel.refreshTips(refresh = false)
        }
        // Later pages are requested by page number as scrolling reaches them, separately from the
        // refreshTips calls.
        binding.list.addOnScrollListener(object : EndlessScrollListener(true, binding.swipeRefresh) {
            override fun onPageReached(page: Int) {
                viewModel.loadTipsAt(page)
            }
        })
        // Inside apply, this is the activity, which is passed as the owner to each observer.
        this@TipUserHistoryActivity.apply {
            viewModel.successChannel.observeFlow(this) { renderTips(it) }
            viewModel.loadingChannel.observeNonNull(this) { updateLoading(it) }
            viewModel.errorChannel.observeFlow(this) { this.showResult(it) }
        }
        // The first load uses refresh = true, while a swipe uses refresh = false.
        viewModel.refreshTips(refresh = true)
    }

    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logTipUserHistoryView()
    }
}
