/*
 * Refreshes the owner's lorderio by fetching it together with the withdrawal flag, stock role and
 * courses. It merges them into one copy, stores that in the shared OwnerLorderioState, and returns
 * it. Fetches run concurrently where their inputs allow.
 */
package app.lorderio

import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class OwnerLorderioUpdater(
    private val userAppModel: OwnerLorderioState,
    private val ownerLorderioRepository: OwnerLorderioRepository
) {

    suspend fun updateLorderio(): OwnerLorderio = coroutineScope {
        val lorderioDeferred = async { ownerLorderioRepository.fetchLorderio() }
        val withdrawalDeferred = async { ownerLorderioRepository.fetchWithdrawalAllowed() }
        val lorderioCandidate = lorderioDeferred.await()
        // The stock role needs the lorderio's stock id, so it waits for the lorderio fetch while
        // withdrawal keeps running.
        val stockRoleDeferred = async { ownerLorderioRepository.fetchStockRole(lorderioCandidate.stock.code) }
        // The course fetch is started only once the lorderio has arrived, even though it does not
        // use it.
        val coursesDeferred = async { ownerLorderioRepository.fetchCourses() }
        val courses = coursesDeferred.await()
        val lorderio = lorderioCandidate.copy(
            isSubOwner = stockRoleDeferred.await(),
            ajustWithdrawalAllowed = withdrawalDeferred.await(),
            allCourses = courses
        )
        // This point is reached only after all four fetches succeed. A failure cancels the rest
        // and leaves the stored state unchanged.
        userAppModel.setOwnerLorderio(lorderio)
        return@coroutineScope lorderio
    }
}
