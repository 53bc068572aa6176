/*
 * A user's tip-ranking entry; the course and the course count may be absent.
 */
package app.ranking

import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course

data class TipRankingUser(
    val user: RankingUser,
    val tipCount: Int,
    val rankingNumber: Int,
    val course: Course?,
    val courseCount: Int?
)
