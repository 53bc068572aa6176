/*
 * Follows or unfollows an owner through the API, then records the new state in ContentCache under
 * ownerType; if the API call throws, the cache is not touched.
 */
package app.account.api

import app.api.BitfanUserApi
import app.core.ContentCache

class UserFollowRepository(
    private val api: BitfanUserApi,
) {
    suspend fun unfollowUser(ownerId: String, ownerType: Long) {
        api.unfollowOwner(ownerId)
        ContentCache.setOwnerState(ownerType, false)
    }

    suspend fun followUser(ownerId: String, ownerType: Long) {
        api.followOwner(ownerId)
        ContentCache.setOwnerState(ownerType, true)
    }
}
