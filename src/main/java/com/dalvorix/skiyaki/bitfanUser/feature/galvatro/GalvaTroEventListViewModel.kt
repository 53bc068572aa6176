/*
 * Keeps a paged list of events for one subdomain, filtered by the current status, and publishes it
 * through the pages, loading and error channels. Every request goes through loadPage, which runs
 * on viewModelScope, passes subdomain, listType and the page to sendMessage, and appends the
 * returned events to the list it was given. refresh and changeListType restart from an empty list
 * at the first page, while loadNextPage appends to whatever pages already holds. updateEvent swaps
 * a single refetched event into the current list in place.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errors.errorMessage
import app.currency.ListPage
import app.lorderio.TalkSyncer
import kotlinx.coroutines.launch
import logging.Logger
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroEvents
import galvatro.GalvaTroStatus

class GalvaTroEventListViewModel @AssistedInject constructor(
    private val galvaTroUseCase: TalkSyncer,
    @Assisted private val subdomain: String
) : BaseViewModel() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(subdomain: String): GalvaTroEventListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            subdomain: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(subdomain) as T
        }
    }

    val pages = newStateChannel<GalvaTroEvents>()
    val error = newEventChannel<Pair<String, Boolean>>() // error message, is initial request
    val loading = newStateChannel<Boolean>()
    /**
     * Starts as Scheduled until changeListType is called, and is read each time a page request
     * runs.
     */
    private var listType: GalvaTroStatus = GalvaTroStatus.Scheduled

    /**
     * Only first-page requests toggle the loading indicator, so fetching later pages never shows
     * it.
     */
    private fun updateLoading(isLoading: Boolean, page: ListPage) {
        if (page.isFirstPage()) {
            loading.value = isLoading
        }
    }

    private fun loadPage(list: List<GalvaTroEvent>, page: ListPage) {

        viewModelScope.launch {
            updateLoading(true, page)


            runCatching {
                galvaTroUseCase.sendMessage(
                    subdomain, listType, page
                )
            }.onSuccess { newPage ->
                pages.value =
                    GalvaTroEvents(events = list + newPage.events, meta = newPage.meta)
            }.onFailure {
                Logger.log(it)
                // The second value is true only when the first page failed, which lets the
                // observer tell an initial failure from a later one.
                error.postValue(it.errorMessage() to page.isFirstPage())
            }

            updateLoading(false, page)

        }
    }

    fun updateEvent(eventKey: GalvaTroEventKey, eventId: Long) {
        viewModelScope.launch {
            runCatching {
                galvaTroUseCase.fetchTalk(key = eventKey, id = eventId)
            }.onSuccess { event ->
                val events = pages.value ?: return@launch
                pages.value =
                    events.copy(events = events.events.map { if (it.key.id == event.key.id) event else it })
            }.onFailure {
                Logger.log(it)
                error.postValue(it.errorMessage() to false)
            }
        }
    }

    fun loadNextPage(page: ListPage) {
        // With nothing loaded yet, the requested page starts from an empty list.
        loadPage(pages.value?.events ?: emptyList(), page)
    }

    fun refresh() {
        loadPage(listOf(), ListPage.first())
    }

    fun changeListType(listType: GalvaTroStatus) {
        // Must be set before refresh, because loadPage reads listType when it builds the request.
        this.listType = listType
        refresh()
    }
}
