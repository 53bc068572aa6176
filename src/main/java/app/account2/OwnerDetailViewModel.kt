/*
 * Loads detail data for a screen on request and publishes each result to its own channel. Each of
 * the three load functions launches a coroutine in viewModelScope, raises the shared loading flag,
 * and runs its work inside runCatching. It then either sends the result to its channel, or logs
 * the failure and sends its message to errorState. Finally it lowers the flag.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.account.api.BroadcastRepository
import app.account.api.GroupChatRepository
import app.account.api.OwnerRepository2
import app.account.api.StockFetcher
import app.article2.ChannelOwner
import app.broadcast.Broadcast
import app.common.view.errorMessage
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.OwnerLorderioUpdater
import app.groupchat2.GroupChatKey
import base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class OwnerDetailViewModel(
    private val ownerRepository: OwnerRepository2,
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: LorderioBroadcastLoader,
    private val groupChatRepository: GroupChatRepository,
    private val stockRepository: StockFetcher,
    private val ownerLorderioUseCase: OwnerLorderioUpdater
) : BaseViewModel() {

    // 配信企業
    val ownerState = newEventChannel<Pair<Broadcast, ChannelOwner>>()

    // ファンクラブ
    val lorderioState = newEventChannel<Pair<Broadcast, Boolean>>()

    // 証券
    val stockState = newEventChannel<Triple<GroupChatKey, Long?, String>>()

    /**
     * Shared by all three loads; each load sets it true at its start and false at its end, after
     * either success or failure.
     */
    val loadingState = newStateChannel<Boolean>()

    /**
     * Receives the errorMessage() text of any exception thrown by a load.
     */
    val errorState = newEventChannel<String>()

    /**
     * 配信企業を取得する
     */
    fun loadOwner(subdomain: String, urlToken: String, feedOwnerCode: String) {
        viewModelScope.launch {
            loadingState.sendState(true)
            runCatching {
                // coroutineScope lets the broadcast save and the owner fetch run concurrently; if
                // either throws, the other is cancelled and the exception reaches runCatching, so
                // no partial pair is ever sent.
                coroutineScope {
                    val broadcast = async { broadcastUseCase.saveBroadcast(subdomain, urlToken) }
                    val owner = async { ownerRepository.fetchOwner(feedOwnerCode) }
                    Pair(broadcast.await(), owner.await())
                }
            }.onSuccess {
                ownerState.sendValue(it)
            }.onFailure {
                Timber.e(it)
                errorState.sendValue(it.errorMessage())
            }
            loadingState.sendState(false)
        }
    }

    /**
     * ファンクラブを取得する
     */
    fun loadLorderio(urlToken: String) {
        viewModelScope.launch {
            loadingState.sendState(true)
            runCatching {
                // Fetched first because both the on-air check and the emitted pair depend on it; a
                // failure here also skips the update.
                val broadcast = broadcastUseCase.fetchOwnerBroadcast(urlToken)
                // The lorderio is updated only when the broadcast is on air and one is available;
                // && skips the availability check when it is not on air.
                val result = broadcast.isOnAir && broadcastRepository.isBroadcastAvailable()
                if (result) {
                    ownerLorderioUseCase.updateLorderio()
                }
                // The flag tells the observer whether the update above ran: false means the
                // broadcast was off air or none was available.
                Pair(broadcast, result)
            }.onSuccess {
                lorderioState.sendValue(it)
            }.onFailure {
                Timber.e(it)
                errorState.sendValue(it.errorMessage())
            }
            loadingState.sendState(false)
        }
    }

    /**
     * 証券を取得する
     */
    fun loadStock(stockCode: String, stockId: Long, contentId: Long?) {
        viewModelScope.launch {
            loadingState.sendState(true)
            runCatching {
                // Built once so the same key is used for the fetch and emitted in stockState.
                val key = GroupChatKey(stockCode, stockId)
                val groupChat = groupChatRepository.fetchGroupChat(key)
                // Kotlin's && binds tighter than ||, so this reads isOwner || (isActiveOrOwner &&
                // isAuthorized). Either case yields an empty title and skips the stock fetch;
                // otherwise the display name of the stock's club is fetched.
                val title = if (groupChat.isOwner() || groupChat.isActiveOrOwner() && groupChat.isAuthorized()) {
                    ""
                } else {
                    stockRepository.fetchStock(stockCode).lorderio.getDisplayName()
                }
                // contentId is not used in this block; onSuccess adds it unchanged, possibly null,
                // as the middle element of the triple.
                Pair(key, title)
            }.onSuccess { (key, title) ->
                stockState.sendValue(Triple(key, contentId, title))
            }.onFailure {
                Timber.e(it)
                errorState.sendValue(it.errorMessage())
            }
            loadingState.sendState(false)
        }
    }
}
