package lorderio.ui

import Ea.a_2
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.article2.ChannelOwner
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import app.ui.binding2.HeaderBinding
import format.loadImageOrEmptyAlt
import format.loadImageWithPlaceholderJ
import format.setClickAction
import format.setShadowColor
import app.common.res.ColorResources
import java.util.Locale

/**
 * Header row showing the member's license card; the user's id, not the owner's, is passed to the
 * base class.
 */
data class MemberInfoLicenseItem(
    private val loadLifecycleOwner: LifecycleOwner,
    private val user: User,
    private val owner: ChannelOwner,
    private val license: License,
    private val onClickPointLayout: () -> Unit
) : a_2<HeaderBinding>(
    user.id,
) {
    override fun i(): Int = Layouts.memberInfoLicense

    override fun x(view: View): HeaderBinding {
        return HeaderBinding.bind(view)
    }

    override fun u(binding: HeaderBinding, position: Int) {
        with(binding.toolbar) {
            subscriptionCard.setShadowColor(ColorResources.cardShadow)
            cardImage.loadImageWithPlaceholderJ(license.membershipCardImageUrl, loadLifecycleOwner)
            userImage.loadImageOrEmptyAlt(user.profileImage, loadLifecycleOwner)
            nicknameView.text = user.nickname
            stockNameView.text = owner.stock.unit.label
            courseNameView.text = license.courseName
            membershipNumberView.text = license.membershipNumber
        }
        // Year, month and day are passed as separate format arguments, so the string resource
        // decides their order and separators.
        binding.leftView.text =
            binding.root.context.getString(
                BroadcastAction.registeredDateFormat,
                license.registeredAt.year,
                license.registeredAt.month,
                license.registeredAt.day
            )

        // Both branches set visibility and clickability because a reused binding may still carry
        // the other state from an earlier bind.
        if (owner.isStockEnabled) {
            binding.pointLayout.visibility = View.VISIBLE
            binding.pointLayout.setClickAction { onClickPointLayout() }
        } else {
            // INVISIBLE keeps the point layout's space so the header height stays the same whether
            // or not stock is enabled.
            binding.pointLayout.visibility = View.INVISIBLE
            binding.pointLayout.isClickable = false
        }
        // Formatted with Locale.US grouping, e.g. 2500 shows as "2,500".
        binding.titleView.text =
            String.format(Locale.US, "%,d", owner.stockCount)
    }
}
