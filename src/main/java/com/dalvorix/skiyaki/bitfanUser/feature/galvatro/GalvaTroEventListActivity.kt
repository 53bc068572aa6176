package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.api.OwnerLorderioState
import app.talk.binding.ListScreenBinding
import app.talk2.TalkEventListAdapter
import galvatro.GalvaTroEvent

/**
 * The owner's GalvaTro events (list_screen): pages of [GalvaTroEventListViewModel] for the
 * subdomain of the signed-in owner; a row opens the event, pull to refresh reloads the first page.
 */
internal class GalvaTroEventListActivity : GalvaTroEventListActivityBase() {
    lateinit var assistedFactory: GalvaTroEventListViewModel.AssistedFactory
    lateinit var userAppModel: OwnerLorderioState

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
        viewModel.loading.observe(this) { binding.refreshLayout.isRefreshing = it == true }
        viewModel.pages.observe(this) { pages ->
            adapter.submitItems(pages.events, pages.meta)
        }
        viewModel.error.observe(this) { (message, _) -> showNetworkErrorDialog(message) }
        if (savedInstanceState == null) viewModel.refresh()
    }

    private fun openEvent(event: GalvaTroEvent) {
        startActivity(GalvaTroOwnerEventActivity.createIntent(this, event.key, event.eventId))
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, GalvaTroEventListActivity::class.java)
    }
}
