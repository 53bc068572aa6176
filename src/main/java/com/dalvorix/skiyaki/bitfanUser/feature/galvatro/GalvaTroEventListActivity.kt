/*
 * Lists GalvaTro events page by page. The view model is built for the owner's joinedLorderioNames;
 * refresh reloads from the first page and changeListType switches the status filter. Its loading,
 * pages and error LiveData drive the swipe indicator, the adapter and an error dialog. Tapping a
 * row opens GalvaTroOwnerEventActivity for that event's key and id.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.api.OwnerLorderioState
import app.article.list.CellArrayAdapter
import app.talk.binding.ListScreenBinding
import app.talk2.TalkEventListAdapter
import galvatro.GalvaTroEvent
import galvatro.GalvaTroStatus
import talkstatus.label
import ui.listeners.ItemSelectionListener

/**
 * The owner's GalvaTro events (list_screen): pages of [GalvaTroEventListViewModel] for the
 * subdomain of the signed-in owner, of the status chosen in the spinner; a row opens the event, pull to
 * refresh reloads the first page.
 */
internal class GalvaTroEventListActivity : GalvaTroEventListActivityBase() {
    lateinit var assistedFactory: GalvaTroEventListViewModel.AssistedFactory
    lateinit var userAppModel: OwnerLorderioState

    /**
     * The factory reads joinedLorderioNames only when the view model is first built, so those
     * names stay fixed for its lifetime.
     */
    private val viewModel: GalvaTroEventListViewModel by viewModels {
        GalvaTroEventListViewModel.provideFactory(assistedFactory, userAppModel.joinedLorderioNames)
    }
    private lateinit var binding: ListScreenBinding
    private val adapter by lazy { TalkEventListAdapter(this, ::openEvent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Spinner entries follow GalvaTroStatus declaration order, each labelled through
        // label(this).
        val items = GalvaTroStatus.values().map { CellArrayAdapter.Cell(it, it.label(this)) }
        binding.spinner.adapter = CellArrayAdapter(this, items)
        binding.spinner.onItemSelectedListener = object : ItemSelectionListener<GalvaTroStatus>() {
            override fun onItemChosen(item: GalvaTroStatus, position: Int) {
                viewModel.changeListType(item)
            }
        }
        // A null loading value counts as not refreshing.
        viewModel.loading.observe(this) { binding.refreshLayout.isRefreshing = it == true }
        // Events and their paging meta go to the adapter together, in one call.
        viewModel.pages.observe(this) { pages ->
            adapter.submitItems(pages.events, pages.meta)
        }
        viewModel.error.observe(this) { (message, _) -> showNetworkErrorDialog(message) }
        // First creation only; a recreated activity gets the current pages replayed by the view
        // model's LiveData.
        if (savedInstanceState == null) viewModel.refresh()
    }

    private fun openEvent(event: GalvaTroEvent) {
        startActivity(GalvaTroOwnerEventActivity.createIntent(this, event.key, event.eventId))
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, GalvaTroEventListActivity::class.java)
    }
}
