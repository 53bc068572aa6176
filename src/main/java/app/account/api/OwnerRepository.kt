/*
 * Loads followed owners and an owner's followers from the user API and maps them into app models.
 * Owner pages go through getOwners, which also writes them into ContentCache; the live list is the
 * same call with fixed arguments. Follower pages come back paired with their paging meta.
 */
package app.account.api

import follow.FollowListType
import app.api.BitfanUserApi
import app.article2.OwnerList
import app.core.ContentCache
import app.currency.Meta
import app.follower.Follower
import app.mapper.FollowerMapper
import app.mapper.MetaMapper
import app.mapper.OwnerMapper

class OwnerRepository(
    private val api: BitfanUserApi,
) {

    suspend fun getOwners(followListType: FollowListType, page: Int?, role: String? = null,
        limit : Int? = null): OwnerList {
        // All sends no user-role filter, and any other list type narrows the list to paid members.
        val userRole = if (followListType == FollowListType.All) {
            null
        } else {
            "paid_member"
        }

        val ownerList = OwnerMapper.toOwners(api.getFollowedOwners(userRole, page, role, limit))
        // Each fetched page is cached before it is returned.
        ContentCache.cacheOwners(ownerList.ownerList, true)
        return ownerList
    }

    suspend fun getLiveOwners(page : Int?) : OwnerList{
        // The live list asks for pages of 21 owners.
        val limit = 21
        return getOwners(followListType = FollowListType.All, page = page, role = "live", limit = limit)
    }

    suspend fun getFollowers(ownerId: String, followListType: FollowListType, page: Int?): Pair<List<Follower>, Meta> {
        // Unlike getOwners, All maps to the follower role here instead of null.
        val role = if (followListType == FollowListType.All) {
            "follower"
        } else {
            "paid_member"
        }

        val followers = api.getOwnerFollowers(ownerId, role, page, 20) // the API's default page size
        return Pair(
            (followers.userStockPoints.map {
                FollowerMapper.toFollower(it)
            }),
            MetaMapper.toMeta(followers.meta)
        )
    }
}
