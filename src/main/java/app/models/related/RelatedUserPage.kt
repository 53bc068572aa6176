/*
 * Holds one page of related users plus the total count; count() returns that total, not the list
 * size.
 */
package app.models.related

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

data class RelatedUserPage(
    val users: List<RelatedUser>,
    val totalCount: Int
) {
    fun count() = totalCount

    override fun toString(): String = "RelatedUsersAndCount(users=$users, totalCount=$totalCount)"
}
