package app.settings

import Ea.a_2
import android.view.View
import app.settings.databinding.PanelBinding

/**
 * No id is passed to the base class, unlike the other setting items.
 */
internal data class SettingTopValueItem(
    private val titleResId: Int,
    private val value: String,
) : a_2<PanelBinding>() {
    override fun i(): Int = BindingTags.settingTopValueItem

    override fun x(view: View): PanelBinding {
        return PanelBinding.bind(view)
    }

    override fun u(viewBinding: PanelBinding, position: Int) = with(viewBinding) {
        firstLabel.setText(titleResId)
        secondLabel.setText(value)
    }
}
