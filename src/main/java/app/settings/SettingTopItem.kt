package app.settings

import Ea.a_2
import android.view.View
import app.article.format.setClickAction
import app.settings.databinding.CardBinding

/**
 * The stable id comes from the title resource id, so two items with the same title share an id.
 */
internal data class SettingTopItem(
    private val titleResId: Int,
    private val onClickItem: () -> Unit,
) : a_2<CardBinding>(titleResId.hashCode().toLong()) {
    override fun i(): Int = BindingTags.settingTopItem

    override fun x(view: View): CardBinding {
        return CardBinding.bind(view)
    }

    override fun u(viewBinding: CardBinding, position: Int) = with(viewBinding) {
        titleView.setText(titleResId)
        // The click handler ignores the clicked view and only invokes onClickItem.
        root.setClickAction(::performClick)
    }

    private fun performClick(view: View) {
        onClickItem()
    }
}
