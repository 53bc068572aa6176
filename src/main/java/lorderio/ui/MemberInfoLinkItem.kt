package lorderio.ui

import Ea.a_2
import android.view.View
import app.ui.binding2.AvatarBinding
import format.setClickAction

/**
 * Single row that opens the official site; it always passes 0 to the base class since it carries
 * no data of its own.
 */
data class MemberInfoLinkItem(
    private val onClickOfficialSite: () -> Unit
) : a_2<AvatarBinding>(
    0
) {
    override fun x(view: View): AvatarBinding {
        return AvatarBinding.bind(view)
    }

    override fun u(
        binding: AvatarBinding,
        position: Int
    ) {
        binding.root.setClickAction { onClickOfficialSite() }
    }

    override fun i(): Int = Layouts.memberInfoLink
}
