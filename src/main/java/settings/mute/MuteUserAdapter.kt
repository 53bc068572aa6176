/*
 * Turns a list of muted users into Groupie rows, one SettingMuteItem per user or a single
 * EmptyMuteItem when the list is empty, then passes them with meta to the inherited addModels.
 */
package settings.mute

import androidx.lifecycle.LifecycleOwner
import app.article.list.ListController
import app.currency.Meta
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.xwray.groupie.viewbinding.BindableItem

class MuteUserAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onClickRemove: (user: RelatedUser) -> Unit
) : ListController<RelatedUser>() {

    fun bindItems(
        items: List<RelatedUser>,
        meta: Meta
    ) {
        val list = buildList<BindableItem<*>> {
            if (items.isEmpty()) {
                add(EmptyMuteItem())
            } else {
                for (user in items) {
                    add(SettingMuteItem(user, lifecycleOwner, onClickRemove))
                }
            }
        }
        addModels(list, meta)
    }
}
