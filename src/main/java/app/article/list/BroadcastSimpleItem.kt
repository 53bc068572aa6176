/*
 * Binds a compact card for one broadcast: date range, disclosure icon, blurred and sharp
 * thumbnails, type icon and title. Its menu button reports its on-screen rectangle through
 * onMenuClick. Unlike BroadcastItem, there is no layout switching, and every view it touches is
 * set unconditionally on each bind, so a recycled card needs no reset step.
 */
package app.article.list

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.article.databinding.CardItemBinding
import app.article.format.DisclosureTextUtils
import app.article.format.formatRangeText
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.setClickAction
import app.article.format.viewPosition
import app.broadcast.Broadcast
import app.broadcast.BroadcastType
import app.common.res.DrawableRes
import app.common.res.LayoutIds
import app.common.view.plus
import com.xwray.groupie.viewbinding.BindableItem

internal class BroadcastSimpleItem(
    private val broadcast: Broadcast,
    private val activity: FragmentActivity,
    private val ownerIconUrl: String,
    private val onMenuClick: (Broadcast, Rect) -> Unit,
) : BindableItem<CardItemBinding>(broadcast.id) {

    override fun bind(binding: CardItemBinding, position: Int) {
        binding.titleText.text = broadcast.formatRangeText()
        binding.scope.visibility = if (broadcast.disclosureScope.isSpecific) View.VISIBLE else View.GONE
        binding.scope.setImageResource(DisclosureTextUtils.getDisclosureIconRes(broadcast.disclosureScope))

        // An empty thumbnail falls back to ownerIconUrl. The resulting URL feeds both the blurred
        // background and the sharp foreground image.
        broadcast.thumbnail.ifEmpty { ownerIconUrl }.also {
            binding.statusBinding.twblBlurImage.load(it, blur = true, lifecycleOwner = activity)
            binding.statusBinding.twblImage.visibility = View.VISIBLE
            binding.statusBinding.twblImage.load(it, lifecycleOwner = activity)
            binding.menuIcon.setImageResource(
                when (broadcast.type) {
                    BroadcastType.Video -> DrawableRes.ic_type_video_small
                    BroadcastType.Radio -> DrawableRes.ic_type_radio_small
                },
            )
            binding.timeText.text = broadcast.title
            // The title gets one line while the limited-platform label is shown and up to two
            // lines otherwise.
            binding.timeText.maxLines = if (broadcast.platform.isLimited) 1 else 2
            binding.platformLimitedLabel.visibility = if (broadcast.platform.isLimited) View.VISIBLE else View.GONE
        }

        // Runs at click time, so the rectangle follows the card's current screen position: the
        // root's screen location plus the button's offset within it.
        val handleMenuClick = { _: View ->
            val screen = binding.root.screenLocation + binding.menuButton.viewPosition

            // MenuRect（menuButtonの矩形 + 実位置）
            val menuRect = binding.menuButton.rectAt(screen)

            onMenuClick(broadcast, menuRect)
        }
        binding.menuButton.setClickAction(handleMenuClick)
    }

    override fun initializeViewBinding(view: View): CardItemBinding =
        CardItemBinding.bind(view)

    override fun getLayout(): Int =
        LayoutIds.card_item
}
