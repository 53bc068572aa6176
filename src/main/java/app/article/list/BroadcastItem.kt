/*
 * Binds one broadcast row to ChannelItemBinding in one of two layouts. The first is a blurred
 * thumbnail with play and archive indicators. The second is a plain thumbnail under a disclosure
 * badge. The choice comes from showCounts, isCompact and the broadcast's authorization, and the
 * same condition decides whether the play icon and archive message can show. For a reserved
 * broadcast, the badge writes go into the action area and a reservation text is added. Row clicks
 * and menu clicks go back through the two callbacks, and the menu callback also gets the button's
 * on-screen rectangle.
 */
package app.article.list

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.article.databinding.ChannelItemBinding
import app.article.format.DisclosureTextUtils
import app.article.format.formatRangeText
import app.article.format.loadImageOrEmpty
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.setClickAction
import app.article.format.setStartDrawable
import app.article.format.viewPosition
import app.broadcast.Broadcast
import app.broadcast.BroadcastPhase
import app.broadcast.BroadcastType
import app.common.res.DrawableRes
import app.common.res.LayoutIds
import app.common.res.StringRes
import app.common.util.collapseWhitespace
import app.common.util.formatCompactOrEmpty
import app.common.view.plus
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The broadcast id becomes the Groupie item id, so list diffing matches rows by broadcast. The
 * activity serves both as the Context for strings and as the lifecycle owner for image loads.
 */
class BroadcastItem(
    private val broadcast: Broadcast,
    private val activity: FragmentActivity,
    private val ownerIconUrl: String,
    private val showCounts: Boolean,
    private val isCompact: Boolean,
    private val onItemClick: (Broadcast) -> Unit,
    private val onMenuClick: (Broadcast, Rect) -> Unit,
) : BindableItem<ChannelItemBinding>(broadcast.id) {

    private val context = activity // BindableItemのcontext相当

    // 進行中なら inProgress 側、それ以外は normal 側を返す
    private fun <T> getDisclosureAreaBinding(normal: T, inProgress: T): T {
        // Picks the reserved action area over the normal badge area, so bind writes the
        // disclosure badge into only one of them.
        return if (broadcast.isReserved) inProgress else normal
    }

    /**
     * Puts the localized reservation label and the date range on two lines; both reservation views
     * get this same text.
     */
    private fun buildReservationText(): String {
        val label = context.getString(StringRes.reservation_label)
        return "$label\n${broadcast.formatRangeText()}"
    }

    override fun bind(
        binding: ChannelItemBinding,
        position: Int,
    ) {
        // These aliases point at badge views or action views depending on isReserved; the
        // visibility writes below go through them.
        val disclosedBadgeLayout = getDisclosureAreaBinding(binding.badgeLayout, binding.actionLayout)
        val disclosedBadgeIconView = getDisclosureAreaBinding(binding.badgeIcon, binding.actionIcon)
        val disclosedBadgeTextView = getDisclosureAreaBinding(binding.labelText, binding.actionTitleText)

        // Each bind hides these three views first, so a recycled row does not keep a badge or
        // reservation title from an earlier broadcast.
        listOf(
            binding.reservationTitle,
            binding.badgeLayout,
            binding.actionLayout,
        ).forEach { it.visibility = View.GONE }

        binding.dateText.text = broadcast.formatRangeText()

        binding.scope.apply {
            visibility = if (broadcast.disclosureScope.isSpecific) View.VISIBLE else View.GONE
            setStartDrawable(DisclosureTextUtils.getDisclosureIconRes(broadcast.disclosureScope))
            text = DisclosureTextUtils.getDisclosureTextFor(
                scope = broadcast.disclosureScope,
                context = this@BroadcastItem.context,
                existsPlanInClub = showCounts,
            )
        }

        // サムネイル決定
        val imageUrl = broadcast.thumbnail.ifEmpty { ownerIconUrl }
        // && binds before ||, so this reads as (!isCompact && isAuthorized) || showCounts. For
        // example, compact, authorized and showCounts false gives false, while showCounts true
        // gives blur whatever the other two are.
        val useBlur = !isCompact && broadcast.isAuthorized || showCounts

        if (useBlur) {
            binding.statusBinding.twblBlurImage.load(imageUrl, blur = true, lifecycleOwner = activity)
            binding.statusBinding.twblImage.visibility = View.VISIBLE
            binding.statusBinding.twblImage.load(imageUrl, lifecycleOwner = activity)
            disclosedBadgeLayout.visibility = View.GONE
            binding.reservationTitle.apply {
                visibility = if (broadcast.isReserved) View.VISIBLE else View.GONE
                text = buildReservationText()
            }
        } else {
            binding.statusBinding.twblBlurImage.loadImageOrEmpty(imageUrl, activity)
            binding.statusBinding.twblImage.visibility = View.GONE
            // Only one of badgeLayout or actionLayout becomes visible here, chosen by isReserved,
            // and the icon and text below fill that same area.
            disclosedBadgeLayout.visibility = View.VISIBLE

            val scope = broadcast.disclosureScope
            disclosedBadgeIconView.setImageResource(
                if (scope.isFollower) DrawableRes.ic_disclosure_follower else DrawableRes.ic_disclosure_default,
            )
            disclosedBadgeTextView.text = context.getString(
                if (scope.isHighestCourse) StringRes.disclosure_highest_course else StringRes.disclosure_course,
                DisclosureTextUtils.getFollowingDisclosureText(scope, activity, false),
            )

            // メイン文言も進行中のみ更新
            if (broadcast.isReserved) {
                // When not reserved this text is not rewritten, so a recycled view can keep an
                // earlier value.
                binding.actionSubtitleText.text = buildReservationText()
            }
        }

        // 表示制御
        binding.playIcon.visibility = when {
            // These branches repeat the useBlur condition, so the play icon appears only in
            // blurred rows, and there only once the archive is finished.
            showCounts -> if (broadcast.isArchiveFinished) View.VISIBLE else View.GONE
            !isCompact &&
                    broadcast.isAuthorized -> if (broadcast.isArchiveFinished) View.VISIBLE else View.GONE

            else -> View.GONE
        }

        // The gating is the same as for playIcon but keyed on isArchiveAvailable. This visibility
        // is read by the blackCover check, so it must be set before that check.
        binding.archiveCreatingMessage.visibility = when {
            showCounts -> if (broadcast.isArchiveAvailable) View.VISIBLE else View.GONE
            !isCompact &&
                    broadcast.isAuthorized -> if (broadcast.isArchiveAvailable) View.VISIBLE else View.GONE

            else -> View.GONE
        }

        // Reads visibilities set above, so it must stay after them. The cover shows when the
        // archive message is visible, a disclosure badge is visible (the non-blur branch only), or
        // the broadcast is reserved.
        binding.blackCover.visibility = if (
            binding.archiveCreatingMessage.visibility == View.VISIBLE || disclosedBadgeLayout.visibility == View.VISIBLE || broadcast.isReserved
        ) View.VISIBLE else View.GONE

        binding.statusTextView.setState(BroadcastPhase.fromBroadcast(broadcast))

        // コンテンツタイプアイコンとテキスト
        val thumbnailIconRes = when (broadcast.type) {
            BroadcastType.Video -> DrawableRes.ic_type_video
            BroadcastType.Radio -> DrawableRes.ic_type_radio
        }
        binding.footerIcon.setImageResource(thumbnailIconRes)
        binding.footerSubText.text = broadcast.title

        // 説明文表示制御
        binding.description.apply {
            visibility = if (broadcast.description.isNotEmpty()) View.VISIBLE else View.GONE
            text = broadcast.description.collapseWhitespace()
        }

        // カウント表示制御
        binding.countLayout.visibility = if (showCounts) View.VISIBLE else View.GONE
        binding.footerLabelText.text = broadcast.viewCount.formatCompactOrEmpty
        binding.footerTextView.text = broadcast.tipCount.formatCompactOrEmpty
        binding.subtitleText.text = broadcast.commentCount.formatCompactOrEmpty

        // メニューボタン表示制御
        binding.menuButton.visibility = if (!showCounts && broadcast.isArchiveAvailable) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // クリックイベント
        binding.root.setClickAction { onItemClick(broadcast) }

        // The rectangle is computed at click time, so it follows the row's current position after
        // scrolling: the root's screen location plus the button's offset inside the root.
        binding.menuButton.setClickAction {
            // ScreenLocation（rootView基準）
            val screen = binding.root.screenLocation + binding.menuButton.viewPosition

            // MenuRect（menuButtonの矩形 + 実位置）
            val menuRect = binding.menuButton.rectAt(screen)

            onMenuClick(broadcast, menuRect)
        }
    }

    override fun initializeViewBinding(view: View): ChannelItemBinding =
        ChannelItemBinding.bind(view)

    override fun getLayout(): Int = LayoutIds.channel_item
}
