/*
 * Shows broadcast comments in a RecyclerView as two row kinds, plain comments and tip rows, chosen
 * for each item by whether it has tips. getItemViewType passes the kind's ordinal,
 * onCreateViewHolder turns it back into the matching holder, and onBindViewHolder fills the holder
 * through private extension functions. Both binders read the attached RecyclerView's width and
 * context, so binding relies on onAttachedToRecyclerView having run first. Tip rows also read the
 * campaign schedule given through setCampaigns, and a tap on either kind of row goes to the
 * overridable onItemClicked hook.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.article.list.BaseListAdapter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignSchedule
import app.broadcast.binding.BroadcastHeaderBinding
import app.broadcast.binding.BroadcastItemBinding
import app.article.format.campaignDateRangeIconD
import app.article.format.campaignHeartValue
import app.article.format.isCampaignEnabled
import app.article.format.loadImageOrEmptyAlt
import extensions.setClickAction
import extensions.toColorRes
import app.broadcast.BroadcastComment
import app.ranking.RankingTier
import app.common.res.DrawableRes
import app.common.res.StringRes
import util.dpToPxInt
import app.common.util.withAlpha

open class BroadcastCommentAdapter(private val activity: FragmentActivity) : BaseListAdapter<BroadcastComment>(activity) {

    enum class ItemType { Comment, Tip;
        companion object {
            fun fromOrdinal(i: Int): ItemType {
                // An unknown ordinal falls back to Comment instead of throwing, so a stray view
                // type still inflates a comment row.
                return entries.firstOrNull { it.ordinal == i } ?: Comment
            }
        }
    }

    /**
     * Starts empty, so tip rows bound before setCampaigns is called use an empty schedule for
     * their icons.
     */
    private var campaigns: CampaignSchedule = CampaignSchedule.createEmpty()

    // The list this adapter shows, whose width bounds the rows' texts.
    private lateinit var recyclerView: RecyclerView

    /**
     * Keeps the list for the width and context lookups in the binders; binding before this runs
     * would hit the uninitialized lateinit.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ItemType.fromOrdinal(viewType)) {
            ItemType.Comment -> CommentViewHolder(BroadcastItemBinding.inflate(layoutInflater, parent, false))
            ItemType.Tip -> TipViewHolder(BroadcastHeaderBinding.inflate(layoutInflater, parent, false))
        }
    }

    /**
     * Marked final so subclasses cannot change how items are appended; it only defers to the base
     * list.
     */
    final override fun appendItems(items: List<BroadcastComment>) {
        super.appendItems(items)
    }

    /**
     * Does nothing by default; subclasses override it to react when a row's content area is
     * tapped.
     */
    open fun onItemClicked() { }

    /**
     * Only stores the schedule; rows already on screen keep their icons until they are bound
     * again.
     */
    fun setCampaigns(campaigns: CampaignSchedule) {
        this.campaigns = campaigns
    }

    /**
     * Counts one row per item, with no extra header or footer rows.
     */
    final override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypeAt(position).ordinal
    }

    private fun itemTypeAt(i: Int): ItemType {
        // Any item with hasTips becomes a tip row, whatever its body holds.
        return if (items[i].hasTips) { ItemType.Tip } else { ItemType.Comment }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = items[i]

        // The kind is worked out again from the item, and the safe casts skip binding when the
        // holder is not of the matching class.
        when(itemTypeAt(i)) {
            ItemType.Comment -> (holder as? CommentViewHolder)?.bind(item)
            ItemType.Tip -> (holder as? TipViewHolder)?.bind(item)
        }
    }

    /**
     * The listener calls the passed adapter's hook, so a subclass's override of onItemClicked
     * receives the tap.
     */
    private fun bindClickListener(view: View, adapter: BroadcastCommentAdapter) {
        view.setClickAction { adapter.onItemClicked() }
    }

    private fun CommentViewHolder.bind(item: BroadcastComment) {
        // Owner rows take 51 + 2 = 53 dp off the list width and other rows 48 + 2 = 50 dp; the
        // nickname and body are both capped to what remains.
        val contentMaxWidth = recyclerView.width - dpToPxInt((if (item.ownerFlag) 51 else 48) + 2)
        binding.apply {
            // Owner comments get their own bubble background and show the bottom divider, while
            // other rows use GONE so the divider takes no space.
            topDivider.background = ContextCompat.getDrawable(recyclerView.context, if (item.ownerFlag) DrawableRes.ownerBubble else DrawableRes.bubble)
            bottomDivider.visibility = if (item.ownerFlag) View.VISIBLE else View.GONE
            thumbnailImage.run {
                loadImageOrEmptyAlt(
                    this,
                    item.user.iconUrl,
                    activity
                )
            }

            contentLayout.width

            durationText.text = item.user.nickname
            durationText.maxWidth = contentMaxWidth
            titleText.text = item.body
            titleText.maxWidth = contentMaxWidth
            contentLayout.run { bindClickListener(this, this@BroadcastCommentAdapter) }
        }
    }

    private fun TipViewHolder.bind(item: BroadcastComment) {
        // The tip count is mapped to a tier that picks the heart icon and the divider colour.
        val count = RankingTier.fromPoints(item.tipCount)
        val campaignEnabled = campaigns.isCampaignEnabled(item.campaignId)
        binding.run {
            // Which side shows the heart depends on whether the item's campaign is enabled; the
            // other side is cleared with resource 0 so a recycled row drops its earlier icon.
            val (front, back) = if (campaignEnabled) {
                leftIcon to rightIcon
            } else {
                rightIcon to leftIcon
            }

            front.setImageResource(campaigns.campaignHeartValue(item.campaignId, count))
            back.setImageResource(0)
            (headerDivider.background as? GradientDrawable)?.setColor(recyclerView.context.getColor(count.toColorRes()).withAlpha(0.6f))

            coverImage.run {
                loadImageOrEmptyAlt(
                    this,
                    item.user.iconUrl,
                    activity
                )
            }

            countText.text = item.user.nickname
            subtitleText.text = item.formattedAmount
            // The nickname's width shrinks by 9 dp per character of the amount plus 98 dp, so a
            // 5-character amount takes 5 × 9 + 98 = 143 dp off the list width.
            countText.maxWidth = recyclerView.width - dpToPxInt(subtitleText.text.length * 9 + 98)
            // An empty body is replaced by a default string formatted with the tip count.
            titleText.text = item.body.ifEmpty { recyclerView.context.getString(StringRes.tipCommentDefault, item.tipCount) }
            titleText.maxWidth = recyclerView.width - dpToPxInt(60 + 30)
            badgeIcon.setImageResource(campaigns.campaignDateRangeIconD(item.campaignId))

            // In tip rows only the body layout takes taps.
            bodyLayout.run { bindClickListener(this, this@BroadcastCommentAdapter) }
        }
    }

    /**
     * Holders only keep their bindings; all filling is done by the adapter's extension functions,
     * which can read adapter state.
     */
    class CommentViewHolder(val binding: BroadcastItemBinding) : RecyclerView.ViewHolder(binding.root)
    class TipViewHolder(val binding: BroadcastHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
