/*
 * A row with no data. Binding only sets a root click handler that calls onClickDeregistration, and
 * its item id is the constant 0.
 */
package lorderio.ui

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.ui.binding2.EmptyBinding
import format.setClickAction

data class MemberInfoSettingItem(
    private val onClickDeregistration: () -> Unit
) : BindableItem<EmptyBinding>(
    0
) {
    override fun getLayout(): Int = Layouts.memberInfoSetting

    override fun initializeViewBinding(view: View): EmptyBinding {
        return EmptyBinding.bind(view)
    }

    override fun bind(
        binding: EmptyBinding,
        position: Int
    ) {
        binding.root.setClickAction { onClickDeregistration() }
    }
}
