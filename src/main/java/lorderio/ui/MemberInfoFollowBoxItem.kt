/*
 * Binds a channel owner into a profile card row with avatar, name, follow button and a stats area.
 * The stats area and the follow button report taps through the two callbacks. The item id is
 * owner.id, so Groupie diffing treats items for the same owner as the same row.
 */
package lorderio.ui

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.article2.ChannelOwner
import app.ui.binding2.ProfileCardBinding
import format.loadImageOrEmptyAlt
import format.setClickAction
import java.util.Locale

data class MemberInfoFollowBoxItem(
    private val loadLifecycleOwner: LifecycleOwner,
    private val owner: ChannelOwner,
    private val onClickFollow: () -> Unit,
    private val onClickPointLayout: () -> Unit
) : BindableItem<ProfileCardBinding>(
    owner.id,
) {
    override fun getLayout(): Int = Layouts.memberInfoFollowBox

    override fun initializeViewBinding(view: View): ProfileCardBinding {
        return ProfileCardBinding.bind(view)
    }

    override fun bind(
        binding: ProfileCardBinding,
        position: Int
    ) {
        binding.avatarImage.loadImageOrEmptyAlt(owner.imageKeywords, loadLifecycleOwner)
        binding.nameView.text = owner.name
        binding.followButton.setClickAction { onClickFollow() }
        binding.statsLayout.setClickAction { onClickPointLayout() }
        // With stockEnabled false the stats area is removed from layout (GONE), but its text below
        // is still filled in.
        binding.statsLayout.visibility =
            if (owner.stockEnabled) View.VISIBLE else View.GONE

        // Locale.US keeps the grouping fixed whatever the device locale: 1234567 is shown as
        // "1,234,567".
        binding.bioView.text =
            String.format(Locale.US, "%,d", owner.stockCount)
    }
}
