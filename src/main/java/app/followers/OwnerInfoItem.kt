/*
 * Renders one channel owner as a Groupie list row with the name, the image, and a subtitle shown
 * only when the owner has an active chatroom. Taps on the row call the supplied callback with the
 * owner's code.
 */
package app.followers

import app.binding5.OwnerInfoBinding
import com.dalvorix.skiyaki.bitfanUser.R
import com.xwray.groupie.viewbinding.BindableItem
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article2.ChannelOwner
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

internal data class OwnerInfoItem(
    private val owner: ChannelOwner,
    private val onOwnerClick: (ownerCode: String) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<OwnerInfoBinding>(0L) {

    override fun getLayout(): Int = R.layout.owner_info

    override fun bind(viewBinding: OwnerInfoBinding, position: Int) {
        viewBinding.titleText.text = owner.name
        viewBinding.photoView.loadImageOrEmptyAlt(owner.imageKeywords, lifecycleOwner)
        viewBinding.subtitleText.isVisible = owner.hasActiveChatroom
        viewBinding.root.setClickAction(::onItemClicked)
    }

    override fun initializeViewBinding(view: View): OwnerInfoBinding =
        OwnerInfoBinding.bind(view)

    /**
     * The clicked view is ignored; only the owner's code reaches the callback.
     */
    private fun onItemClicked(view: View) {
        this.onOwnerClick(owner.code)
    }
}
