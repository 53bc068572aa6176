/*
 * Binds a settings row that shows a string-resource title and forwards row clicks to the supplied
 * callback.
 */
package app.settings

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.article.format.setClickAction
import app.settings.databinding.CardBinding

/**
 * The item id is titleResId's hashCode, which for an Int is the value itself, so rows with the
 * same title share an id.
 */
internal data class SettingTopItem(
    private val titleResId: Int,
    private val onClickItem: () -> Unit,
) : BindableItem<CardBinding>(titleResId.hashCode().toLong()) {
    override fun getLayout(): Int = BindingTags.settingTopItem

    override fun initializeViewBinding(view: View): CardBinding {
        return CardBinding.bind(view)
    }

    override fun bind(viewBinding: CardBinding, position: Int) = with(viewBinding) {
        titleView.setText(titleResId)
        root.setClickAction(::performClick)
    }

    private fun performClick(view: View) {
        onClickItem()
    }
}
