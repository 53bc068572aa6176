/*
 * Wraps user-API calls about channel owners, turning each raw response into app models through the
 * mapper objects. Single-owner and owner-list fetches also store their mapped owners in the shared
 * content cache before returning. The remaining fetches return mapped or reduced results without
 * touching the cache.
 */
package app.account.api

import app.api.BitfanUserApi
import app.article2.ChannelOwner
import app.core.ContentCache
import app.currency.Meta
import app.mapper.OwnerMapper
import app.mapper.RelatedUserMapper

class OwnerRepository2(private val api: BitfanUserApi) {
  suspend fun fetchOwner(id: String, userId: String = ""): ChannelOwner {
    // An empty user id is sent as no user id at all
    val userId2 = userId.let { if (it.isNotEmpty()) it else null }
    return api.getOwner(id, userId2).let {
      // The cache is written only after getOwner returns, so a failing call leaves the cache
      // untouched.
      OwnerMapper.toOwnerSummary(it).also { ContentCache.cacheOwner(it) }
    }
  }

  suspend fun fetchSnsService(id: String) = api.getExternalServices(id).let {
    OwnerMapper.toExternalService(it)
  }

  suspend fun fetchFollowers(id: String) = api.getFollowerStats(id).let {
    OwnerMapper.toFollowerAndCount(it)
  }

  suspend fun fetchTips(id: String) = api.getOwnerTipStats(id).let {
    OwnerMapper.toTipAndCount(it)
  }

  suspend fun fetchCount(id: String) = api.getPaidMemberStats(id).let {
    // Only the total count is returned; the rest of the paid-member stats is dropped.
    it.totalCount
  }

  suspend fun fetchOwnerList() = api.getPickupOwners().let {
    OwnerMapper.toOwners(it).also { ContentCache.cacheOwners(it.ownerList) }.let { list ->
      list.copy(list.ownerList, Meta.ofTotalCount())
    }
  }

  suspend fun fetchFollowerPage(id: String, followedOnly: Boolean, page: Int?) = api.getOwners(false, id, "follower", followedOnly, page).let {
    OwnerMapper.toOwners(it).also { list ->
      ContentCache.cacheOwners(list.ownerList)
    }
  }

  suspend fun fetchSoftBans(id: String) = api.getStockBlocks(id).let {
    // toSet collapses repeated blockUserId values, so each blocked user appears once.
    it.blocks.map { it.blockUserId }.toSet()
  }

  suspend fun fetchRelatedOwners(id: String) = api.getRelatedOwners(id).let { it.owners.map {RelatedUserMapper.toRelatedUser(it)} }
}
