/*
 * Shows the paged list of users for one event, identified by the id that newInstance stores under
 * "event_id". On view creation it gives the id to GalvaTroListViewModel, binds the layout,
 * observes users, loading and error, installs the adapter and an endless scroll listener, then
 * calls refresh. Later pages come from loadMore as the list scrolls. Each users update replaces
 * the adapter items together with their meta.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.article.format.clearContentViews
import app.article.format.prepareContentViews
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.article.format.showMessageDialog
import app.common.core.observeEvent
import app.common.util.observeNonNull
import app.currency.ListPage
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroListViewModel
import app.galvatro.GalvaTroUserAdapter
import app.talk.binding.GalvaTroUserListBinding
import ui.listeners.EndlessScrollListener

class GalvaTroUserFragment : GalvaTroLayoutBaseFragment(LayoutIds.galvaTroUser) {

    private val talkAdapter
        get() = binding.recyclerView.adapter as GalvaTroUserAdapter
    private lateinit var binding: GalvaTroUserListBinding
    private val viewModel by viewModels<GalvaTroListViewModel>()

    /**
     * Throws if the fragment has no arguments, so it must be built through newInstance.
     */
    private val eventId: Long
        get() = requireArguments().getLong("event_id")

    private fun observeViewModel() {
        observeNonNull(viewModel.users, this) { (viewState, meta) ->
            talkAdapter.setItems(viewState, meta)
            // Keeps the latest meta on the list view as its tag.
            binding.recyclerView.tag = meta
        }
        observeNonNull(viewModel.loading, this) { isLoading ->
            if (isLoading) prepareContentViews() else clearContentViews()
        }
        // A null message shows as empty text. The page is dismissed from the dialog callback only
        // when the error's closePage flag is true.
        observeEvent(viewModel.error, this) { (message, closePage) ->
            showMessageDialog(message.orEmpty()) { if (closePage) dismiss() }
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setClickAction { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logOwnerTalkUserListView()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on each start with a ratio of 0.85.
        setHeightRatio(binding.heightView, 0.85)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before refresh below, so the view model already holds the event id when the first
        // load begins.
        viewModel.updateNextCursor(eventId)
        // Assigned before observeViewModel, whose callbacks read binding.
        binding = GalvaTroUserListBinding.bind(view)
        observeViewModel()
        setupCloseButton()

        binding.recyclerView.adapter = GalvaTroUserAdapter(this)
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                // The listener's page number is wrapped as ListPage for the next load.
                viewModel.loadMore(ListPage(page))
            }
        })
        viewModel.refresh()
    }

    companion object {
        fun newInstance(eventId: Long) =
            GalvaTroUserFragment().apply {
                arguments = bundleOf("event_id" to eventId)
            }
    }
}
