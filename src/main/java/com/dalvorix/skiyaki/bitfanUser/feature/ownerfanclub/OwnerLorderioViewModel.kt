/*
 * Loads the data behind an owner's fan-club screen and publishes it through channels for the view
 * to observe. loadLorderioData fetches the owner record, member list and broadcast stat in
 * parallel and stores them in fields. Unless the owner is a sub-owner, it then fetches tip,
 * follower and paid-member counts and the latest special notice in parallel and packs them into
 * one ApiResult. checkGroupChat is an independent check that feeds followState. Both actions set
 * loadingState to true before their work and to false after it, and send any failure to the logger
 * and errorState.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import app.account.api.OwnerNoticeFetcher
import app.account.api.OwnerRepository2
import app.account.api.GarreZaFetcher
import app.broadcast.BroadcastReservationStat
import app.common.view.errorMessage
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.GroupChatUseCase
import app.lorderio.OwnerLorderioUpdater
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import app.models.related.RelatedUserPage as ApiFollowers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import app.sns.GarreZa
import notice.OwnerSpecialNotice as SpecialNotice

internal class OwnerLorderioViewModel(
    private val ownerRepository: OwnerRepository2,
    private val ownerLorderioUseCase: OwnerLorderioUpdater,
    private val groupChatUseCase: GroupChatUseCase,
    private val broadcastUseCase: LorderioBroadcastLoader,
    private val garreZaRepository: GarreZaFetcher,
    private val systemNoticeRepository: OwnerNoticeFetcher
) : BaseViewModel() {
    /**
     * Must be set through updateFeedOwnerCode before loadLorderioData runs, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var feedOwnerCode: String
    /**
     * These three fields are replaced by each loadLorderioData run that gets past its first batch
     * of fetches, and they keep their defaults until then.
     */
    var ownerLorderio = OwnerLorderio()
        private set
    var memberList: List<GarreZa> = emptyList()
        private set
    var permissions: BroadcastReservationStat =
        BroadcastReservationStat.Empty
        private set

    val resultState = createChannel<ApiResult>()
    val followState = createStateChannel<Boolean>()
    val errorState = createStateChannel<String>()
    val loadingState = createChannel<Boolean>()

    /**
     * Both permission checks read the last loaded stat and return the defaults until
     * loadLorderioData has succeeded.
     */
    fun canManageLorderio(): Boolean = permissions.existsReservation

    fun canInviteMembers(): Boolean = permissions.existsStartSoon

    data class ApiResult(
        val tipCount: Int,
        val followerCount: Int,
        val paidMemberCount: Int,
        val specialNotice: SpecialNotice
    ) {
        /** The special notice under the name the owner page's callout reads. */
        fun getCallout(): SpecialNotice = specialNotice

        companion object {
            /**
             * Sub-owners receive this all-zero result with an empty notice instead of real counts.
             */
            fun empty() = ApiResult(0, 0, 0, SpecialNotice.empty())
        }
    }

    fun updateFeedOwnerCode(feedOwnerCode: String) {
        this.feedOwnerCode = feedOwnerCode
    }

    fun checkGroupChat() {
        viewModelScope.launch {

            // runCatching absorbs any failure, so the false flag below is always sent after this
            // true flag.
            loadingState.updateStateFlag(true)

            runCatching {
                // The returned boolean goes to followState unchanged.
                groupChatUseCase.hasNoPendingInvite()
            }.onSuccess { invited: Boolean ->
                followState.updateState(invited)
            }.onFailure { e ->
                Logger.AppLogger.error(e)
                errorState.updateState(e.errorMessage())
            }

            loadingState.updateStateFlag(false)
        }
    }

    fun loadLorderioData() {
        viewModelScope.launch {

            loadingState.updateStateFlag(true)

            runCatching {
                // Inside coroutineScope, a failure in any async call cancels its siblings and
                // rethrows to runCatching, so the view gets an error rather than a partial
                // ApiResult.
                coroutineScope {
                    val lorderioDeferred: Deferred<OwnerLorderio> =
                        async { ownerLorderioUseCase.updateLorderio() }
                    val garreZaDeferred: Deferred<List<GarreZa>> =
                        async { garreZaRepository.fetchGarreZa(feedOwnerCode) }
                    val broadcastDeferred: Deferred<BroadcastReservationStat> =
                        async { broadcastUseCase.loadCombinedFanclubs() }

                    // These fields are assigned before the sub-owner check, so they update for
                    // sub-owners as well and stay updated even if a later fetch fails.
                    ownerLorderio = lorderioDeferred.await()
                    memberList = garreZaDeferred.await()
                    permissions = broadcastDeferred.await()

                    // Sub-owners skip the four count and notice requests entirely.
                    if (ownerLorderio.isSubOwner) {
                        return@coroutineScope ApiResult.empty()
                    }

                    // The second batch starts only after all three awaits above have returned, so
                    // the two batches run one after the other.
                    val responseDeferred = async { ownerRepository.fetchTips(feedOwnerCode) }
                    val followerDeferred: Deferred<ApiFollowers> =
                        async { ownerRepository.fetchFollowers(feedOwnerCode) }
                    // The count arrives as a Number and is narrowed with toInt below, so a value
                    // such as 12.9 becomes 12.
                    val countDeferred: Deferred<Number> =
                        async { ownerRepository.fetchCount(feedOwnerCode) }
                    val specialSystemNoticeDeferred: Deferred<SpecialNotice> =
                        async { systemNoticeRepository.fetchOwnerSpecialNoticeLatest() }

                    ApiResult(
                        tipCount = responseDeferred.await().totalCount,
                        followerCount = followerDeferred.await().totalCount,
                        paidMemberCount = countDeferred.await().toInt(),
                        specialNotice = specialSystemNoticeDeferred.await()
                    )
                }
            }.onSuccess { result: ApiResult ->
                resultState.updateStateFlag(result)
            }.onFailure { e ->
                Logger.AppLogger.error(e)
                errorState.updateState(e.errorMessage())
            }

            loadingState.updateStateFlag(false)
        }
    }
}
