/*
 * Shows a settings header row with a localized title and an icon, and runs the given callback when
 * the row is clicked.
 */
package app.settings

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.article.format.setClickAction
import app.common.adapter.BindableItem
import app.settings.databinding.HeaderBinding

/**
 * The stable item id comes from the title resource's hash, which for an Int is the value itself,
 * so two items with the same title share an id.
 */
data class SettingTopIconItem(
    @StringRes private val titleResId: Int,
    @DrawableRes private val iconResId: Int,
    private val onClickItem: () -> Unit
) : BindableItem<HeaderBinding>(titleResId.hashCode().toLong()) {
    override fun initializeViewBinding(view: View) = HeaderBinding.bind(view)

    override fun getLayout(): Int = BindingTags.SETTING_TOP_ICON

    override fun bind(binding: HeaderBinding, position: Int) {

        binding.label.setText(titleResId)
        binding.icon.setImageResource(iconResId)
        binding.root.setClickAction {
            onClickItem()
        }
    }
}
