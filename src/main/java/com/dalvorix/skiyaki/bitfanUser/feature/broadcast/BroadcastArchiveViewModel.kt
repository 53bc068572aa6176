/*
 * Loads a broadcast archive and pages of its broadcast list for `inputData`, which must be
 * assigned before either public method runs. `loadBroadcastPage` posts one page to `summaryState`.
 * `refreshArchive` fetches the archive detail, the first page and a session in parallel, then
 * posts the archive and the summary together. Each run sets `loadingState` true and then false. A
 * failure posts its message to `errorState` with a flag that is false for a page load and true for
 * a refresh.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import errors.toErrorMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import model.BroadcastDetail
import model.BroadcastInput
import repository.BroadcastRepository
import repository.SessionRepository
import usecase.BroadcastUseCase

internal class BroadcastArchiveViewModel(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: BroadcastUseCase,
    private val sessionRepository: SessionRepository,
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws inside `runCatching`, so the exception is reported
     * as an error event rather than a crash.
     */
    lateinit var inputData: BroadcastInput

    val archiveState = createState<BroadcastDetail>()

    val summaryState = createState<Pair<*, *>>()
    val errorState = createEvent<Pair<String, Boolean>>()
    val loadingState = createState<Boolean>()

    fun loadBroadcastPage(pagingOffset: Int? = null) {
        viewModelScope.launch {
            loadingState.postState(true)
            runCatching {
                fetchBroadcastPage(pagingOffset)
            }.onSuccess { result -> summaryState.postState(result) }
                .onFailure {
                    Logger.error(it)
                    errorState.postValue(it.toErrorMessage() to false)
                }
            loadingState.postState(false)
        }
    }

    fun refreshArchive() {
        viewModelScope.launch {
            loadingState.postState(true)
            runCatching {
                loadArchiveSummary()
            }.onSuccess { (archive, summary) ->
                archiveState.postState(archive)
                summaryState.postState(summary)
            }.onFailure {
                Logger.error(it)
                errorState.postValue(it.toErrorMessage() to true)
            }
            loadingState.postState(false)
        }
    }

    /**
     * Always asks for all broadcasts, not only live ones, in forward order.
     */
    private suspend fun fetchBroadcastPage(pagingOffset: Int? = null): Pair<*, *> =
        broadcastRepository.fetchBroadcasts(
            inputData.sourceId(),
            inputData.broadcastId(),
            onlyLive = false,
            reverse = false,
            pagingOffset
        )

    /**
     * Inside `coroutineScope`, if any of the three async calls throws, the other two are cancelled
     * and the exception reaches the `runCatching` in `refreshArchive`.
     */
    private suspend fun loadArchiveSummary(): Pair<BroadcastDetail, Pair<*, *>> = coroutineScope {
        val archiveDeferred = async {
            if (inputData.isSingleBroadcast())
                broadcastUseCase.fetchArchiveById(inputData.broadcastId())
            else
                broadcastUseCase.fetchArchive(inputData.sourceId(), inputData.broadcastId())
        }
        val summaryDeferred = async { fetchBroadcastPage() }
        val sessionDeferred = async { sessionRepository.ensureSession() }
        val archive = archiveDeferred.await()
        val summary = summaryDeferred.await()
        // The session value is never used, but awaiting it makes the refresh wait for the session
        // call and fail if it fails.
        sessionDeferred.await()
        archive to summary
    }
}
