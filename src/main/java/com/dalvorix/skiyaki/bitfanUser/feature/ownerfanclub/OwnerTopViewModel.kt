/*
 * Loads an owner's top screen data and reports it through LiveEvents. refresh fetches the lorderio
 * and the mapped SNS account items in parallel. If the lorderio is not private, it then fetches
 * three counts in parallel and posts an ApiResult, or posts a mapped error if anything fails.
 * checkGroupChat reports whether the group chat is joined. Both methods post loadingEvent true
 * before their work and false after it. setOwnerCode must run before refresh.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import ag.ItemMapper
import nb.BaseViewModel
import nb.LiveEvent
import pf.ErrorMapper
import qf.OwnerRepository
import qf.GarreZaRepository
import sf.GroupChatUseCase
import sf.OwnerLorderioUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OwnerTopViewModel(
    private val ownerRepository: OwnerRepository,
    private val ownerLorderioUseCase: OwnerLorderioUseCase,
    private val groupChatUseCase: GroupChatUseCase,
    private val garreZaRepository: GarreZaRepository,
) : BaseViewModel() {

    val resultEvent: LiveEvent<ApiResult> = createStateEvent()
    val groupChatJoinedEvent: LiveEvent<Boolean> = createEvent()
    val errorEvent: LiveEvent<ErrorEntity> = createEvent()
    val loadingEvent: LiveEvent<Boolean> = createStateEvent()

    /**
     * Reading this before setOwnerCode throws inside the async blocks in refresh, so the failure
     * ends up as an errorEvent rather than a crash.
     */
    lateinit var feedOwnerCode: String

    fun setOwnerCode(feedOwnerCode: String) {
        this.feedOwnerCode = feedOwnerCode
    }

    var lorderio: OwnerLorderio = OwnerLorderio()
        private set

    var items: List<Any> = listOf()
        private set

    fun refresh() {
        viewModelScope.launch {
            postStateEvent(loadingEvent, true)
            runCatching {
                // Inside coroutineScope, a failure in any async block cancels the sibling blocks
                // and is rethrown to runCatching. The result is one errorEvent and no resultEvent.
                coroutineScope {
                    val lorderioResult = async { ownerLorderioUseCase.fetchOwnerLorderio() }
                    val itemsResult = async { garreZaRepository.getSnsAccounts(this@OwnerTopViewModel.feedOwnerCode) }
                    // lorderio and items are assigned before the privacy check, so they update even
                    // when the counts are skipped, and they keep their new values if a later count
                    // fetch fails.
                    lorderio = lorderioResult.await()
                    items = itemsResult.await().accounts.map { ItemMapper.map(it) }

                    // Counts are not loaded for a private lorderio
                    if (lorderio.isPrivate()) {
                        // The labeled return makes the all-zero result the success value of
                        // runCatching, so resultEvent still fires for a private lorderio.
                        return@coroutineScope ApiResult.empty()
                    }

                    // The three counts are fetched in parallel only after privacy is known, so a
                    // private lorderio makes no count requests.
                    val tipCount = async { ownerRepository.getTipCount(this@OwnerTopViewModel.feedOwnerCode) }
                    val followers = async { ownerRepository.getFollowerCount(this@OwnerTopViewModel.feedOwnerCode) }
                    // getPaidMemberCount's result is used directly as an Int, while the other two
                    // counts are read from their count property.
                    val paidCertifyUsers = async { ownerRepository.getPaidMemberCount(this@OwnerTopViewModel.feedOwnerCode) }

                    ApiResult(
                        tipCount = tipCount.await().count,
                        followerCount = followers.await().count,
                        paidMemberCount = paidCertifyUsers.await()
                    )
                }
            }.onSuccess {
                postStateEvent(resultEvent, it)
            }.onFailure {
                Logger.e(it)
                postEvent(errorEvent, ErrorMapper.map(it))
            }
            // Runs after either outcome, so loading is cleared on success and on failure.
            postStateEvent(loadingEvent, false)
        }
    }

    /**
     * Follows the same loading, success and failure pattern as refresh, for a single call.
     */
    fun checkGroupChat() {
        viewModelScope.launch {
            postStateEvent(loadingEvent, true)
            runCatching {
                groupChatUseCase.isGroupChatJoined()
            }.onSuccess {
                postEvent(groupChatJoinedEvent, it)
            }.onFailure {
                Logger.e(it)
                postEvent(errorEvent, ErrorMapper.map(it))
            }
            postStateEvent(loadingEvent, false)
        }
    }

    /**
     * Holds the three counts posted through resultEvent.
     */
    data class ApiResult(
        val tipCount: Int,
        val followerCount: Int,
        val paidMemberCount: Int
    ) {

        companion object {
            /**
             * Used for a private lorderio, which shows all counts as zero.
             */
            fun empty(): ApiResult = ApiResult(tipCount = 0, followerCount = 0, paidMemberCount = 0)
        }
    }
}
