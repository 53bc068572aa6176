/*
 * Loads a broadcast and a feed owner at the same time and publishes them as one pair on
 * ownerEvents. If either load fails, the error is logged and its message is sent on errorEvents
 * instead.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.account.api.OwnerRepository2
import app.article2.ChannelOwner
import app.broadcast.Broadcast
import base.BaseViewModel
import app.common.view.errorMessage
import app.lorderio.LorderioBroadcastLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

class FeedOwnerViewModel(
    private val ownerRepository: OwnerRepository2,
    private val broadcastUseCase: LorderioBroadcastLoader
) : BaseViewModel() {
    private val _ownerEvents = createEventChannel<Pair<Broadcast, ChannelOwner>>()
    val ownerEvents = _ownerEvents

    private val _errorEvents = createEventChannel<String>()
    val errorEvents = _errorEvents

    fun loadFeedOwner(subdomain: String, urlToken: String, feedOwnerCode: String) {
        viewModelScope.launch {
            runCatching {
                // coroutineScope makes a failure in either async cancel the other one and rethrow
                // inside runCatching, so the failure reaches onFailure instead of escaping to
                // viewModelScope.
                coroutineScope {
                    val broadcast =
                        async { broadcastUseCase.saveBroadcast(subdomain, urlToken) }
                    val owner = async { ownerRepository.fetchOwner(feedOwnerCode) }

                    // The pair is ordered broadcast first, then owner, which is the
                    // Pair<Broadcast, ChannelOwner> shape that HomeRouter.openLorderio reads.
                    broadcast.await() to owner.await()
                }
            }.onSuccess { result ->
                emit(_ownerEvents, result)
            }.onFailure { error ->
                AppLogger.e(error)
                // An error without a message is still emitted, as an empty string.
                emit(_errorEvents, error.errorMessage().orEmpty())
            }
        }
    }
}
