/*
 * Loads a fan-club owner's tip summary and tip pages for one feedOwnerCode and publishes results,
 * loading flags and mapped errors as events. setFeedOwnerCode must run before any load. Otherwise
 * reading the lateinit property throws inside runCatching, and the call ends as an errorState
 * event. loadSummary fetches the owner's summary and first tip page together. loadTips and
 * reloadTips go through fetchTips and refresh only tipsState.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import qf.OwnerRepository
import qf.TipRepository

class TipHistoryViewModel(
    private val ownerRepository: OwnerRepository,
    private val tipRepository: TipRepository
) : BaseViewModel() {

    private lateinit var feedOwnerCode: String

    /**
     * Holds the owner summary's count, followed by the two halves of the first tip page's Pair, in
     * that order.
     */
    val summaryState: LiveEvent<Triple<Int, *, *>?> = createEvent()
    val tipsState: LiveEvent<Pair<*, *>?> = createStateEvent()
    /**
     * The Boolean tells observers which load failed: true comes from loadSummary and false from
     * fetchTips.
     */
    val errorState: LiveEvent<Pair<Throwable, Boolean>?> = createStateEvent()
    val loadingState: LiveEvent<Boolean?> = createEvent()

    fun setFeedOwnerCode(feedOwnerCode: String) {
        this.feedOwnerCode = feedOwnerCode
    }

    fun loadSummary() {
        viewModelScope.launch {
            loadingState.postValue(true)
            runCatching {
                // Owner summary and first tip page are fetched in parallel
                coroutineScope {
                    // If either fetch throws, coroutineScope cancels the other one and rethrows.
                    // runCatching then reports a single error, and no partial summary is posted.
                    val owner = async { ownerRepository.fetchSummary(feedOwnerCode) }
                    val tips = async { tipRepository.fetch(feedOwnerCode, null) }
                    // Both requests are already running, so awaiting tips before owner does not
                    // serialize them.
                    val tipList = tips.await()
                    Triple(owner.await().count, tipList.first, tipList.second)
                }
            }.also {
                if (it.isSuccess) {
                    summaryState.postValue(it.getOrThrow())
                }
                it.exceptionOrNull()?.let { t ->
                    Logger.e(t)
                    errorState.setValue(Pair(ErrorMapper.map(t), true))
                }
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Passes the caller's limit through to the repository as the page limit.
     */
    fun loadTips(limit: Int) {
        fetchTips(limit)
    }

    /**
     * Uses a null limit, the same argument loadSummary uses for its first tip fetch.
     */
    fun reloadTips() {
        fetchTips(null)
    }


    private fun fetchTips(limit: Int?) {
        viewModelScope.launch {
            loadingState.postValue(true)
            runCatching {
                tipRepository.fetch(feedOwnerCode, limit)
            }.also {
                if (it.isSuccess) {
                    // The repository's Pair is emitted unchanged. Unlike summaryState, it is set
                    // as a state event.
                    tipsState.setValue(it.getOrThrow())
                }
                it.exceptionOrNull()?.let { t ->
                    Logger.e(t)
                    errorState.setValue(Pair(ErrorMapper.map(t), false))
                }
                loadingState.postValue(false)
            }
        }
    }
}
