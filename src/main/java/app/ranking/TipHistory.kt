/*
 * One tip record: who sent it, its title and body, its rank, its tip count and its time.
 */
package app.ranking

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

data class TipHistory(
    val user: RelatedUser,
    val title: String,
    val body: String,
    val rankingNumber: Int,
    val tipCount: Int,
    val createdAt: AppDate
)
