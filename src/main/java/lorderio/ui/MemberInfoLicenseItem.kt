/*
 * Binds the member's card header from three sources. The license supplies the card background
 * image, course name, membership number and registration date. The user supplies the avatar and
 * nickname, and the owner supplies the stock name and stock count. The item id is user.id, so
 * rebinding for the same user is treated as the same row.
 */
package lorderio.ui

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.article2.ChannelOwner
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import app.ui.binding2.HeaderBinding
import format.loadImageOrEmptyAlt
import app.article.format.loadImageWithDefaultPlaceholder
import format.setClickAction
import format.setShadowColor
import app.common.res.ColorResources
import java.util.Locale

data class MemberInfoLicenseItem(
    private val loadLifecycleOwner: LifecycleOwner,
    private val user: User,
    private val owner: ChannelOwner,
    private val license: License,
    private val onClickPointLayout: () -> Unit
) : BindableItem<HeaderBinding>(
    user.id,
) {
    override fun getLayout(): Int = Layouts.memberInfoLicense

    override fun initializeViewBinding(view: View): HeaderBinding {
        return HeaderBinding.bind(view)
    }

    override fun bind(binding: HeaderBinding, position: Int) {
        with(binding.cardItem) {
            contentContainerTierZero3.setShadowColor(ColorResources.cardShadow)
            backgroundImg.loadImageWithDefaultPlaceholder(license.membershipCardImageUrl, loadLifecycleOwner)
            thumbnailImg.loadImageOrEmptyAlt(user.profileImage, loadLifecycleOwner)
            contentContainerText1.text = user.nickname
            contentContainerText2.text = owner.stockName
            contentContainerText3.text = license.courseName
            tierText.text = license.membershipNumber
        }
        // The year, month and dayOfMonth of the registration time are passed, in that order, as
        // the format arguments of the registeredDateFormat string resource.
        binding.leftView.text =
            binding.root.context.getString(
                BroadcastAction.registeredDateFormat,
                license.getRegisteredAt().year,
                license.getRegisteredAt().month,
                license.getRegisteredAt().dayOfMonth
            )

        // The row's click handler is set only when stock is enabled.
        if (owner.stockEnabled) {
            binding.rowLayout.visibility = View.VISIBLE
            binding.rowLayout.setClickAction { onClickPointLayout() }
        } else {
            // INVISIBLE, unlike GONE, keeps the row's space, so the header's height stays the same
            // either way. isClickable false means this hidden row takes no taps.
            binding.rowLayout.visibility = View.INVISIBLE
            binding.rowLayout.isClickable = false
        }
        // Grouped with Locale.US, so 2500 shows as "2,500".
        binding.titleView.text =
            String.format(Locale.US, "%,d", owner.stockCount)
    }
}
