/*
 * Starts the user fetch and the campaign sync concurrently, waits for both and returns the user
 * result. If either fails, the scope cancels the other and rethrows.
 */
package app.lorderio

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SharedInfoLoader(
    private val userUseCase: UserUseCase,
    private val sharedInfoUseCase: CampaignSyncUseCase,
) {
    suspend fun loadUserAndSharedInfo() =
        coroutineScope {
            val userJob = async { userUseCase.fetchCurrentUser() }
            val sharedJob = async { sharedInfoUseCase.syncCampaigns() }

            sharedJob.await()
            userJob.await()
        }
}
