package app.article2

import app.currency.Meta

/**
 * One page of owners with the paging metadata that came with it.
 */
data class OwnerList(
  val ownerList: List<ChannelOwner> = emptyList(),
  val metaInfo: Meta = Meta()
)
