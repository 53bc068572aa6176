/*
 * Binds a settings row that pairs a resource title with a plain string value in two labels.
 */
package app.settings

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.settings.databinding.PanelBinding

/**
 * Passes no id to BindableItem, unlike the other setting rows, so the item gets the library's
 * default id.
 */
internal data class SettingTopValueItem(
    private val titleResId: Int,
    private val value: String,
) : BindableItem<PanelBinding>() {
    override fun getLayout(): Int = BindingTags.settingTopValueItem

    override fun initializeViewBinding(view: View): PanelBinding {
        return PanelBinding.bind(view)
    }

    override fun bind(viewBinding: PanelBinding, position: Int) = with(viewBinding) {
        firstLabel.setText(titleResId)
        secondLabel.setText(value)
    }
}
