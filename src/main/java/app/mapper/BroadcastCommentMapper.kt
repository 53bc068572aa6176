package app.mapper

import app.broadcast.BroadcastComment
import app.campaign.CampaignId
import app.common.util.orZero
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastCommentResponse

/**
 * Missing like count or tip amount become zero and a missing currency becomes an empty string, so
 * plain comments map without nulls.
 */
fun BroadcastCommentResponse.toBroadcastComment(): BroadcastComment {
    return BroadcastComment(
        likeCount = heartCount.orZero(),
        tipAmount = amount.orZero(),
        tipCurrency = currency ?: "",
        ownFlag = ownFlag,
        ownerFlag = ownerFlag,
        comment = body,
        user = user.toRelatedUser(),
        campaignId = CampaignId.fromCode(campaignId),
    )
}
