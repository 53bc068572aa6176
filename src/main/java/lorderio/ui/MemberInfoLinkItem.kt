/*
 * A row with no data of its own. Binding only attaches a click handler on the root view that calls
 * onClickOfficialSite, and the item id is the constant 0.
 */
package lorderio.ui

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.ui.binding2.AvatarBinding
import format.setClickAction

data class MemberInfoLinkItem(
    private val onClickOfficialSite: () -> Unit
) : BindableItem<AvatarBinding>(
    0
) {
    override fun initializeViewBinding(view: View): AvatarBinding {
        return AvatarBinding.bind(view)
    }

    override fun bind(
        binding: AvatarBinding,
        position: Int
    ) {
        binding.root.setClickAction { onClickOfficialSite() }
    }

    override fun getLayout(): Int = Layouts.memberInfoLink
}
