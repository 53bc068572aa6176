/*
 * Groupie row for one muted user. bind loads the icon into the image view tied to the given
 * LifecycleOwner, shows the nickname, and makes the title view call onClickRemove with this user.
 * The row id is the user's id, and equals and hashCode cover all three constructor values.
 */
package settings.mute

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.settings.BindingTags
import app.settings.databinding.CardBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.xwray.groupie.viewbinding.BindableItem

class SettingMuteItem(
    private val user: RelatedUser,
    private val loadLifecycleOwner: LifecycleOwner,
    private val onClickRemove: (user: RelatedUser) -> Unit
) : BindableItem<CardBinding>(user.id) {

    /**
     * Equal only when user, lifecycle owner and callback all match. A lambda compares by identity,
     * so passing a new lambda instance makes otherwise identical rows unequal.
     */
    override fun equals(other: Any?): Boolean {
        var result: Boolean
        if (this !== other) {
            if (other is SettingMuteItem) {
                if (user == other.user) {
                    if (loadLifecycleOwner == other.loadLifecycleOwner) {
                        if (onClickRemove == other.onClickRemove) {
                            result = true
                        } else {
                            result = false
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
            } else {
                result = false
            }
        } else {
            result = true
        }
        return result
    }

    override fun hashCode(): Int {
        // Combines the same three fields with a multiplier of 31, so equal rows hash equally.
        return (user.hashCode() * 31 + loadLifecycleOwner.hashCode()) * 31 + onClickRemove.hashCode()
    }

    override fun getLayout(): Int {
        return BindingTags.muteUserItem
    }

    override fun toString(): String {
        return "SettingMuteItem(user=$user, loadLifecycleOwner=$loadLifecycleOwner, onClickRemove=$onClickRemove)"
    }

    override fun bind(binding: CardBinding, position: Int) {
        loadImageOrEmptyAlt(binding.imageView, user.iconUrl, loadLifecycleOwner)
        binding.subtitleView.text = user.nickname
        // The click goes on the title view, not the whole card, and passes the bound user back.
        binding.titleView.setClickAction { onClickRemove(user) }
    }

    override fun initializeViewBinding(view: View): CardBinding {
        return CardBinding.bind(view)
    }
}
