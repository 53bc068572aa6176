package app.settings

import Ea.a_2
import android.view.View
import app.settings.databinding.CompactBinding

/**
 * The id is derived from titleResId, matching SettingTopItem, so equal titles give equal ids.
 */
internal data class SettingTopTitleItem(
    private val titleResId: Int,
) : a_2<CompactBinding>(titleResId.hashCode().toLong()) {
    override fun i(): Int = BindingTags.settingTopTitleItem

    override fun x(view: View): CompactBinding {
        return CompactBinding.bind(view)
    }

    override fun u(viewBinding: CompactBinding, position: Int) = with(viewBinding) {
        label.setText(titleResId)
    }
}
