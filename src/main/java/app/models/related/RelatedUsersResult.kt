/*
 * Pairs a list of related users with the Meta block returned alongside them.
 */
package app.models.related

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import app.currency.Meta

data class RelatedUsersResult(
    val users: List<RelatedUser>,
    val meta: Meta
) {
    override fun toString(): String = "RelatedUsers(users=$users, meta=$meta)"
}
