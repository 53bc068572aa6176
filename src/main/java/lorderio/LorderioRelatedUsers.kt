/*
 * Holds owner users plus muted and soft-banned user IDs, and derives the owner IDs and the IDs to
 * exclude.
 */
package lorderio

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

data class LorderioRelatedUsers(
    val ownerUsers: List<RelatedUser>,
    val muteUserIds: Set<Long>,
    val softBanUserIds: Set<Long>,
) {
    companion object {
        val empty = LorderioRelatedUsers(
            ownerUsers = emptyList(),
            muteUserIds = emptySet(),
            softBanUserIds = emptySet(),
        )
    }

    val ownerUserIds: Set<Long> = ownerUsers.map { it.id }.toSet()

    /**
     * Owners are subtracted after the union, so an ID like 5 that is both muted and an owner is
     * not excluded.
     */
    val excludedUserIds: Set<Long> = (muteUserIds + softBanUserIds) - ownerUserIds
}
