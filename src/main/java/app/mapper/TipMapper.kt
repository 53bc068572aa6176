/*
 * Converts tip-history and tip-ranking responses into ranking models. TipMapper offers the same
 * two conversions as functions that take the response as an argument.
 */
package app.mapper

import app.ranking.RankingUser
import app.ranking.TipHistory
import app.ranking.TipRankingUser
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.network.tip.RankingUserResponse
import com.dalvorix.skiyaki.bitfanUser.network.tip.TipHistoryDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.tip.TipRankingDetailResponse

/**
 * A ranking user keeps only the nickname and the profile image.
 */
private fun RankingUserResponse.toRankingUser(): RankingUser =
    RankingUser(nickname, profileImage)

/**
 * The title and body come from the nested article and message, and the user goes through
 * toRelatedUser.
 */
fun TipHistoryDetailResponse.toTipHistoryDetail(): TipHistory {
    return TipHistory(
        user = user.toRelatedUser(),
        title = article.title,
        body = message.body,

        rankingNumber = rankingNumber,
        tipCount = tipCount,
        createdAt = AppDate(createdAt),
    )
}

/**
 * A null course gives a null course, and courseCount is always null here.
 */
fun TipRankingDetailResponse.toTipRankingDetail(): TipRankingUser {
    return TipRankingUser(
        user = user.toRankingUser(),
        tipCount = tipCount,
        rankingNumber = rankingNumber,
        course = course?.toCourse(),
        courseCount = null
    )
}

/** The tip mappings under the names the repositories call them by. */
object TipMapper {
    fun toTipHistoryDetail(response: TipHistoryDetailResponse) = response.toTipHistoryDetail()
    fun toTipRankingDetail(response: TipRankingDetailResponse) = response.toTipRankingDetail()
}
