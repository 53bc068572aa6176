/*
 * Defines the Groupie rows for the home list and the owner search: a three-slot row of followed
 * owners, a header, an empty-state message and a one-owner detail row. Each row binds straight
 * from the owner data it was given and loads avatars through loadImageOrEmptyAlt with the host's
 * lifecycle owner. A click hands back the owner's code or runs the caller's callback.
 */
package app.followers

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article2.ChannelOwner
import app.binding5.DetailBinding
import app.binding5.MessageBinding
import app.binding5.ProfileHeaderBinding
import app.binding5.TripleItemBinding
import com.dalvorix.skiyaki.bitfanUser.R
import com.xwray.groupie.viewbinding.BindableItem

/** The home list's rows of followed owners, three a row; a slot with no owner stays hidden. */
internal class ActivityHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val owners: List<ChannelOwner>,
    private val ownerClickListener: (String) -> Unit,
) : BindableItem<TripleItemBinding>() {
    override fun getLayout(): Int = R.layout.triple_item

    override fun bind(viewBinding: TripleItemBinding, position: Int) {
        // The slot's index picks its owner: owners [A, B] put A on the left and B in the centre,
        // and hide the right slot. Owners after the third are never shown.
        listOf(viewBinding.leftItem, viewBinding.centerItem, viewBinding.rightItem).forEachIndexed { index, slot ->
            bindSlot(slot, owners.getOrNull(index))
        }
    }

    private fun bindSlot(slot: ProfileHeaderBinding, owner: ChannelOwner?) {
        // INVISIBLE, unlike GONE, keeps the empty slot's width, so the filled slots stay in their
        // columns.
        slot.root.visibility = if (owner == null) View.INVISIBLE else View.VISIBLE
        // A hidden slot keeps whatever a recycled view last bound into it; it is only hidden, not
        // cleared.
        if (owner == null) return
        slot.captionText.text = owner.name
        slot.avatarImage.loadImageOrEmptyAlt(owner.imageKeywords, lifecycleOwner)
        // The click hands back owner.code, not the id that the detail row is keyed by.
        slot.root.setClickAction { ownerClickListener(owner.code) }
    }

    override fun createBinding(view: View): TripleItemBinding = TripleItemBinding.bind(view)
}

/** The title above the followed owners' list. */
internal class FollowersHeaderItem(private val lifecycleOwner: LifecycleOwner) : BindableItem<MessageBinding>() {
    override fun getLayout(): Int = R.layout.message

    override fun bind(viewBinding: MessageBinding, position: Int) {
        // Shares the message layout with OwnerAttributes; only the string differs.
        viewBinding.messageText.setText(R.string.home_followers_header)
    }

    override fun createBinding(view: View): MessageBinding = MessageBinding.bind(view)
}

/** What the home list shows when the user follows no owner. */
internal class OwnerAttributes(private val lifecycleOwner: LifecycleOwner) : BindableItem<MessageBinding>() {
    override fun getLayout(): Int = R.layout.message

    override fun bind(viewBinding: MessageBinding, position: Int) {
        viewBinding.messageText.setText(R.string.home_no_followers)
    }

    override fun createBinding(view: View): MessageBinding = MessageBinding.bind(view)
}

/** One owner's row: icon, name and follower count; a click opens the owner. */
internal class RemoteConfigSettings(
    private val owner: ChannelOwner,
    private val clickListener: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : BindableItem<DetailBinding>(owner.id) {
    override fun getLayout(): Int = R.layout.detail

    /**
     * The owner.id passed to BindableItem lets the adapter's update match this row to the same
     * owner across lists.
     */
    override fun bind(viewBinding: DetailBinding, position: Int) {
        viewBinding.titleText.text = owner.name
        // The count is shown as a plain number with no grouping: 12345 shows as "12345".
        viewBinding.subtitleText.text = owner.followerCount.toString()
        viewBinding.avatar.loadImageOrEmptyAlt(owner.imageKeywords, lifecycleOwner)
        // Which owner the click opens is fixed by the lambda the caller passed in.
        viewBinding.root.setClickAction { clickListener() }
    }

    override fun createBinding(view: View): DetailBinding = DetailBinding.bind(view)
}
