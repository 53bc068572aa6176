/*
 * Shows the user's identification status on the settings summary row, using the status's own icon,
 * color and title resources.
 */
package app.settings

import android.view.View
import androidx.core.content.ContextCompat
import app.common.adapter.BindableItem
import app.settings.databinding.SummaryBinding
import app.verify.VerificationStatus

data class SettingTopIdentificationItem(
    private val identification: VerificationStatus
) : BindableItem<SummaryBinding>(0L) {
    override fun initializeViewBinding(view: View) = SummaryBinding.bind(view)

    override fun bind(binding: SummaryBinding, position: Int) {
        // Only confirmed or confirming statuses restyle the label; for any other status this bind
        // leaves the views unchanged.
        if (!identification.isConfirmedOrConfirming()) return

        binding.titleLabel.background = ContextCompat.getDrawable(binding.root.context, identification.iconRes)
        binding.titleLabel.setTextColor(binding.root.context.getColor(identification.colorRes))
        binding.titleLabel.setText(identification.titleRes)
    }

    override fun getLayout(): Int = BindingTags.SETTING_TOP_IDENTIFICATION
}
