/*
 * Binds each Tip to an article header row: the user's icon and nickname, a summary of tip count
 * and relative time, the message when its status allows, and the count coloured by ranking tier.
 * The heart icon is read from the campaign schedule, which updateCampaigns replaces. The menu
 * button reports the user and its screen rect to onMenuClick.
 */
package app.feed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.Tip
import app.article.format.getRelativeTimeText
import app.article.format.loadImageOrEmptyAlt
import app.article.format.campaignHeartValue
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.setClickAction
import app.article.format.toColorRes
import app.article.format.viewPosition
import app.article.list.BaseListAdapter
import app.campaign.CampaignSchedule
import app.common.view.plus
import app.ranking.RankingTier
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import ui.binding.ArticleHeaderBinding

internal class RelatedUserAdapter constructor(
    private val activity: FragmentActivity,
    private val userId: Long,
    private val onMenuClick: (RelatedUser, Rect) -> Unit
) : BaseListAdapter<Tip>(activity) {
    /**
     * Stays empty until updateCampaigns is called, so rows bound before that use the empty
     * schedule.
     */
    private var campaigns: CampaignSchedule = CampaignSchedule.createEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserViewHolder(
            ArticleHeaderBinding.inflate(layoutInflater, parent, false)
        )


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tip = items[position]
        val binding = (holder as UserViewHolder).binding
        binding.photoImage.loadImageOrEmptyAlt(tip.getUser().iconUrl, activity)
        binding.countText.setText(tip.getUser().nickname)
        binding.nameText.setText(context.getString(FeedStringRes.tipSummary, tip.getTipCount(), tip.getCreatedAt().getRelativeTimeText(context)))
        binding.headerText.setVisibility(if (tip.getMessage().isShowStatus()) View.VISIBLE else View.GONE)
        binding.headerText.setText(tip.getMessage().getBody())
        binding.dateText.setText(tip.getTipCount().toString())
        // The tier comes from the tip count. It sets the count's colour and, together with the
        // tip's campaign id, picks the heart icon.
        val tipRank: RankingTier = RankingTier.fromPoints(tip.getTipCount())
        binding.dateText.setTextColor(context.getColor(tipRank.toColorRes()))
        binding.starIcon.setImageResource(campaigns.campaignHeartValue(tip.getCampaignId(), tipRank))
        // The menu is hidden on the current user's own entry
        binding.thumbIcon.setVisibility(if (tip.getUser().id != userId) View.VISIBLE else View.GONE)
        binding.thumbIcon.setClickAction {
            // The rect is computed at click time. It adds thumbIcon.viewPosition to the root's
            // screenLocation, so it follows the row's current scroll position.
            val menuButtonRect: Rect = binding.thumbIcon.rectAt(binding.getRoot().screenLocation.plus(binding.thumbIcon.viewPosition))
            onMenuClick.invoke(tip.getUser(), menuButtonRect)
        }
    }

    /**
     * Only the reference is swapped and nothing is notified, so rows already bound keep their
     * icons until they are bound again.
     */
    fun updateCampaigns(campaigns: CampaignSchedule) {
        this.campaigns = campaigns
    }

    internal class UserViewHolder(val binding: ArticleHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
