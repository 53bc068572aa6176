/*
 * Draws one GalvaTroEvent as a notice card. Which parts show depends on the event's isOwner and
 * isMainOwner flags, its status and its ticket status. Card taps go to the caller's callback. The
 * item id comes from idOf, so each card is keyed by its eventId.
 */
package app.talk2

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.talk2.util.bind
import app.talk2.util.format
import app.talk2.util.replyCount
import app.talk2.util.thumbnailUrl
import app.talk2.util.title
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import galvatro.GalvaTroEvent
import galvatro.TicketStatus
import com.dalvorix.skiyaki.bitfanUser.R
import view.binding.NoticeCardItemBinding

internal data class GalvaTroEventItem(
    val event: GalvaTroEvent,
    val loadLifecycleOwner: LifecycleOwner,
    val onClickItem: (GalvaTroEvent) -> Unit
) : BindableItem<NoticeCardItemBinding>(idOf(event)) {
    override fun getLayout(): Int = R.layout.notice_card_item

    override fun bind(binding: NoticeCardItemBinding, position: Int) {
        binding.avatarImage.visibility = if (event.isOwner) View.GONE else View.VISIBLE
        // Loading the avatar only after the visibility check means owner events skip the image
        // request.
        if (binding.avatarImage.visibility == View.VISIBLE) {
            binding.avatarImage.loadImageOrEmptyAlt(event.lorderioIconUrl, loadLifecycleOwner)
        }
        binding.nameView.visibility = if (event.isOwner) View.GONE else View.VISIBLE
        binding.nameView.text = event.lorderioName
        binding.titleView.text = "${event.startDate.format()}〜"

        binding.thumbnailImage.bind(thumbnailUrl(event), loadLifecycleOwner)
        binding.includeLayout.visibility = if (event.isOwner) View.GONE else View.VISIBLE
        val time = "${title(event)}〜(${format(event.talkSec, binding.root.context)})"
        // includeLayout was hidden just above for owner events, so dateView is left blank for
        // them.
        binding.dateView.text = if (binding.includeLayout.isVisible) time else ""
        binding.footerLayout.visibility = if (event.isMainOwner) View.GONE else View.VISIBLE
        // The main owner gets no footer. The owner's icon and nickname are filled in only when the
        // footer shows.
        if (binding.footerLayout.visibility == View.VISIBLE) {
            binding.profileBinding.imageView11.loadImageOrEmptyAlt(event.owner.iconUrl, loadLifecycleOwner)
            binding.countView.text = event.owner.nickname
        }
        binding.statusView.setStatus(event.status, (event.ticketStatus == TicketStatus.Used))
        // The animated talk icon shows only for an entered event whose ticket is not Used. A Used
        // ticket hides it even when the event is entered.
        binding.iconImage.visibility = if (event.status.isEntered() && !(event.ticketStatus == TicketStatus.Used)) View.VISIBLE else View.GONE
        if (binding.iconImage.visibility == View.VISIBLE) {
            Glide.with(binding.iconImage.context)
                .load(app.common.res.R.drawable.icon_talk_gif)
                .into(binding.iconImage)
        }
        binding.likeCountView.text = event.name
        binding.subtitleView.text = event.sanitizedDescription
        binding.replyCountView.text = replyCount(event)
        binding.timeView.isVisible = event.enablePhoto

        // The click action is set on every bind and passes this item's own event.
        binding.root.setClickAction {
            onClickItem(event)
        }
    }

    override fun initializeViewBinding(view: View): NoticeCardItemBinding {
        return NoticeCardItemBinding.bind(view)
    }
}
