/*
 * Models one broadcast comment that may carry tips, and derives display flags and a
 * currency-prefixed amount from it; createTip builds a tip with both ownership flags false and an
 * invalid campaign id.
 */
package app.broadcast

import app.campaign.CampaignId
import app.common.util.formatWithoutTrailingZeros
import app.currency.Currency
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

data class BroadcastComment (
    val tipCount: Int,
    val amount: Float,
    val currency: String,
    val ownFlag: Boolean,
    val ownerFlag: Boolean,
    val body: String,
    val user: RelatedUser,
    val campaignId: CampaignId
) {

    companion object {
        fun createTip(tipCount: Int, amount: Float, currency: String, body: String, iconUrl: String, nickname: String): BroadcastComment {
            return BroadcastComment(tipCount, amount, currency, false, false, body, RelatedUser(nickname = nickname, iconUrl = iconUrl), CampaignId.createInvalid())
        }
    }

    /**
     * A tip count of zero or below counts as no tips.
     */
    val hasTips: Boolean
        get() = this.tipCount > 0

    val hasBody: Boolean
        get() = this.body.isNotEmpty()

    /** Posted by a user (a tip made here for the screen has no user id). */
    val hasUser: Boolean
        get() = this.user.id >= 0

    val formattedAmount: String
        get() {
            // The symbol comes from looking up the currency code and is joined directly to the
            // formatted amount with no separator.
            val symbol = Currency.fromCode(this.currency).getSymbol()
            return symbol + this.amount.formatWithoutTrailingZeros()
        }
}
