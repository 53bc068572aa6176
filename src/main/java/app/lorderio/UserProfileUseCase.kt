/*
 * Builds a profile's related-user data by running three lookups concurrently and combining their
 * results.
 */
package app.lorderio

import app.account.api.OwnerRepository2
import app.account.api.UserRepository
import lorderio.LorderioRelatedUsers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class UserProfileUseCase(
    private val userRepository: UserRepository,
    private val ownerRepository: OwnerRepository2,
) {
    /**
     * coroutineScope waits for all three async children, and if one throws, the others are
     * cancelled and the exception propagates.
     */
    suspend fun loadProfile(key: String): LorderioRelatedUsers = coroutineScope {
        val relatedUsers = async { ownerRepository.fetchRelatedOwners(key) }
        // Unlike the other two lookups, this one takes no key.
        val relatedUserIds = async { userRepository.getRelatedUserIds() }
        val softBans = async { ownerRepository.fetchSoftBans(key) }

        LorderioRelatedUsers(
            ownerUsers = relatedUsers.await(),
            muteUserIds = relatedUserIds.await().toSet(),
            softBanUserIds = softBans.await()
        )
    }
}
