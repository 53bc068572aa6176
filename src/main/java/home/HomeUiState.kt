/*
 * State of an owner list, an optional owner and two flags, grown by appending pages.
 */
package home

import app.article2.ChannelOwner
import app.article2.OwnerList

data class HomeUiState(
    val owners: OwnerList,
    val owner: ChannelOwner?,
    val hasFollower: Boolean,
    val isOwner: Boolean,
) {
    /**
     * Existing owners stay first, then the new ones; metaInfo comes from the incoming list.
     */
    fun addOwners(owners: OwnerList): HomeUiState =
        copy(
            owners = OwnerList(
                ownerList = this.owners.ownerList + owners.ownerList,
                metaInfo = owners.metaInfo,
            ),
        )
}
