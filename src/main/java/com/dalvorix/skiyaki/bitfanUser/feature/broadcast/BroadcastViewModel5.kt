/*
 * Loads a broadcast and its comment pages for the screen described by inputData, which has to be
 * set before any load runs. loadBroadcast fetches one comment page, while refreshBroadcastData
 * fetches the broadcast, the first comment page and the session status in parallel. Both set
 * loadingState around the work and publish results on success. On failure they log the error and
 * send its message with a flag that is true only for the full refresh.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import androidx.lifecycle.viewModelScope
import app.campaign.CampaignStore
import errors.errorMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.broadcast.ArchiveInputData
import app.account.api.BroadcastRepository
import app.account.api.SessionRepository
import app.lorderio.LorderioBroadcastLoader
import app.broadcast.Broadcast
import app.broadcast.BroadcastComment
import app.currency.Meta
import base.BaseViewModel
import logging.AppLogger

class BroadcastViewModel5(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: LorderioBroadcastLoader,
    private val sessionRepository: SessionRepository,
    val sharedCampaigns: CampaignStore
) : BaseViewModel() {

    /**
     * If this is unset when a load runs, the access throws inside runCatching and comes out
     * through errorState.
     */
    lateinit var inputData: ArchiveInputData

    val broadcastState = this.createEvent<Broadcast>()
    val resultState = this.createEvent<Pair<List<BroadcastComment>, Meta?>>()

    /**
     * The Boolean tells whether the failure came from the full refresh (true) or a page load
     * (false).
     */
    val errorState = this.newEvent<Pair<String, Boolean>>()
    val loadingState = this.createEvent<Boolean>()

    /**
     * i is the page number passed on to the repository; null is passed through unchanged.
     */
    fun loadBroadcast(i: Int? = null) {
        viewModelScope.launch {
            loadingState.setValue(true)
            runCatching {
                fetchBroadcast(i)
            }.onSuccess { pair ->
                resultState.setValue(pair)
            }.onFailure { r ->
                AppLogger.e(r)
                errorState.setEvent(r.errorMessage() to false)
            }
            // Runs after success or failure alike, because runCatching has already caught any
            // exception.
            loadingState.setValue(false)
        }
    }

    /**
     * Always asks for non-latest, non-pinned comments of the channel and broadcast named by
     * inputData.
     */
    private suspend fun fetchBroadcast(i: Int? = null): Pair<List<BroadcastComment>, Meta?> {
        return broadcastRepository.getBroadcastComments(
            channelId = inputData.subdomain,
            broadcastingId = inputData.urlToken,
            latest = false,
            pinned = false,
            page = i
        )
    }

    fun refreshBroadcastData() {
        viewModelScope.launch {
            loadingState.setValue(true)
            runCatching {
                // coroutineScope makes a failure in any of the three async calls cancel the others
                // and rethrow here, where runCatching catches it.
                coroutineScope {
                    val loadBc = async {
                        // Owners fetch their broadcast by token alone; everyone else loads it with
                        // the subdomain as well.
                        if (inputData.isOwner) {
                            broadcastUseCase.fetchOwnerBroadcast(inputData.urlToken)
                        } else {
                            broadcastUseCase.saveBroadcast(
                                inputData.subdomain,
                                inputData.urlToken
                            )
                        }
                    }
                    val loadBc2 = async { fetchBroadcast() }
                    val refreshSession = async { sessionRepository.loadStatus() }

                    // The session status is awaited only so that its failure fails the refresh;
                    // its value is dropped, and the pair holds the broadcast and the comment page.
                    loadBc.await() to loadBc2.await().also { refreshSession.await() }
                }
            }.onSuccess { pair ->
                broadcastState.setValue(pair.first)
                // Publishes the first comment page as the new list.
                resultState.setValue(pair.second)
            }.onFailure { r ->
                AppLogger.e(r)
                errorState.setEvent(r.errorMessage() to true)
            }
            loadingState.setValue(false)
        }
    }
}
