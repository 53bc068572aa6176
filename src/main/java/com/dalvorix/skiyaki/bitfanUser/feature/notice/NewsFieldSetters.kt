/*
 * Shows a paged list of notice news items from NoticeListViewModel and opens a detail screen when
 * one is tapped. onViewCreated builds the list controller and connects three triggers to the view
 * model: pull-to-refresh calls load(), reaching a page while scrolling calls reload(page), and
 * startup calls reload(). List, message and loading states are observed and passed to bindNotices,
 * showMessage and setBusy. An analytics list-view event is logged at startup and on every X1 call.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.databinding.FragmentNoticeNewsBinding
import events.observe
import extensions.hideKeyboard
import extensions.showKeyboard
import extensions.showMessageDialog
import ui.listeners.EndlessScrollListener
import notice.NoticeNews
import app.currency.Meta
import app.notice.NoticeListViewModel
import app.notice.NoticeNewsController
import util.isNullOrSingle
import util.observeNonNull
import util.scrollToStart

class NewsFieldSetters : HiltNoticeDetailFragment(R.layout.fragment_notice_news) {
    companion object {
        fun newInstance() = NewsFieldSetters()
    }

    private val viewModel: NoticeListViewModel by viewModels()

    /**
     * Set in onViewCreated before any observer is registered, so bindNotices always finds it
     * initialised.
     */
    private lateinit var noticeNewsAdapter: NoticeNewsController

    /**
     * The visible flag is ignored, so every call logs the analytics event again, whether the
     * fragment is shown or hidden.
     */
    override fun X1(visible: Boolean) {
        refreshData()
    }

    private fun refreshData() {
        AnalyticsEvents.instance.logNewsListView()
    }

    private fun openNoticeDetail(noticeNews: NoticeNews) {
        // Only the item's id is passed to the detail screen. requireContext throws if the fragment
        // is no longer attached.
        requireContext().let { context ->
            val intent = NoticeNewsDetailActivity.createIntent(context, noticeNews.id)
            startActivity(intent)
        }
    }

    private fun bindNotices(binding: FragmentNoticeNewsBinding, listState: Pair<List<NoticeNews>, Meta>) {
        val (newsList, meta) = listState

        // Keeps the latest Meta on the RecyclerView, so any code holding the list can read the
        // current paging data from its tag.
        binding.list.tag = meta

        noticeNewsAdapter.buildModels(newsList, meta)

        // The list scrolls back to the top only when currentPage passes isNullOrSingle, so
        // appended pages keep the user's scroll position.
        if (meta.currentPage.isNullOrSingle()) {
            binding.list.scrollToStart()
        }
    }

    private fun showMessage(message: String) {
        showMessageDialog(this, message)
    }

    private fun setBusy(isBusy: Boolean) {
        if (isBusy) {
            showKeyboard(this)
        } else {
            hideKeyboard(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentNoticeNewsBinding.bind(view)

        noticeNewsAdapter = NoticeNewsController {
            openNoticeDetail(it)
        }

        binding.list.adapter = noticeNewsAdapter

        binding.swipeRefresh.setOnRefreshListener {
            // Clears the refresh spinner at once instead of waiting for load() to finish.
            binding.swipeRefresh.isRefreshing = false
            viewModel.load()
        }

        binding.list.addOnScrollListener(object : EndlessScrollListener(true, binding.swipeRefresh) {
            override fun onPageReached(page: Int) {
                viewModel.reload(page)
            }
        })

        // Bound to viewLifecycleOwner, so the callbacks and the captured binding are dropped when
        // the view is destroyed.
        viewModel.listState.observe(viewLifecycleOwner) {
            bindNotices(binding, it)
        }

        viewModel.eventState.observe(viewLifecycleOwner) {
            showMessage(it)
        }

        // observeNonNull skips null values, so setBusy always gets a real Boolean.
        viewModel.loadingState.observeNonNull(viewLifecycleOwner) {
            setBusy(it)
        }

        // Runs after the observers are attached, so the first result goes through bindNotices.
        viewModel.reload()

        refreshData()
    }
}
