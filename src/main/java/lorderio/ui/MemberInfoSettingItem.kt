package lorderio.ui

import Ea.a_2
import android.view.View
import app.ui.binding2.EmptyBinding
import format.setClickAction

/**
 * Deregistration row; passes a fixed 0 to the base class because it holds no per-item data.
 */
data class MemberInfoSettingItem(
    private val onClickDeregistration: () -> Unit
) : a_2<EmptyBinding>(
    0
) {
    override fun i(): Int = Layouts.memberInfoSetting

    override fun x(view: View): EmptyBinding {
        return EmptyBinding.bind(view)
    }

    override fun u(
        binding: EmptyBinding,
        position: Int
    ) {
        binding.root.setClickAction { onClickDeregistration() }
    }
}
