/*
 * Holds one tip: its count, creation date, sending user, message and campaign. equals and hashCode
 * both use all five fields, so two tips with the same values are equal and hash alike.
 */
package app.article

import app.campaign.CampaignId
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

class Tip(
    private val tipCount: Int,
    private val createdAt: AppDate,
    private val user: RelatedUser,
    private val message: TipMessage,
    private val campaignId: CampaignId,
) {
    fun getCampaignId() = campaignId

    fun getCreatedAt() = createdAt

    fun getMessage() = message

    fun getTipCount() = tipCount

    fun getUser() = user

    /**
     * Checks identity first as a fast path, then the exact type, then each field in declaration
     * order, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tip) return false

        if (tipCount != other.tipCount) return false
        if (createdAt != other.createdAt) return false
        if (user != other.user) return false
        if (message != other.message) return false
        if (campaignId != other.campaignId) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from tipCount, then for each later field multiplies by 31 and adds that field's
        // hash, so the field order changes the result.
        var result = tipCount.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + campaignId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipMessage(tipCount=$tipCount, createdAt=$createdAt, user=$user, message=$message, campaignId=$campaignId)"
    }

}
