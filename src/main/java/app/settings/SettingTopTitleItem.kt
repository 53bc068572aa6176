/*
 * Binds a settings section heading from a string resource, with no click handling.
 */
package app.settings

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.settings.databinding.CompactBinding

/**
 * The item id is the resource id itself, since an Int's hashCode equals its value.
 */
internal data class SettingTopTitleItem(
    private val titleResId: Int,
) : BindableItem<CompactBinding>(titleResId.hashCode().toLong()) {
    override fun getLayout(): Int = BindingTags.settingTopTitleItem

    override fun initializeViewBinding(view: View): CompactBinding {
        return CompactBinding.bind(view)
    }

    override fun bind(viewBinding: CompactBinding, position: Int) = with(viewBinding) {
        label.setText(titleResId)
    }
}
