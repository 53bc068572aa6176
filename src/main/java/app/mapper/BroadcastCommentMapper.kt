/*
 * Builds a broadcast comment from its response. A null heartCount, amount or currency becomes 0,
 * 0f or an empty string, while the user and the campaign id are converted.
 */
package app.mapper

import app.broadcast.BroadcastComment
import app.campaign.CampaignId
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastCommentResponse

fun BroadcastCommentResponse.toBroadcastComment(): BroadcastComment {
    return BroadcastComment(
        tipCount = heartCount ?: 0,
        amount = amount ?: 0f,
        currency = currency ?: "",
        ownFlag = ownFlag,
        ownerFlag = ownerFlag,
        body = body,
        user = toRelatedUser(user),
        campaignId = CampaignId.create(campaignId),
    )
}
