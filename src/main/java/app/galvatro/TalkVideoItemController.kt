/*
 * Turns a participant list into Groupie rows: each user becomes a GalvaTroUserItem followed by a
 * spacer, an empty list becomes a single EmptyVideoItem, and the rows go to submitItems with the
 * meta.
 */
package app.galvatro

import androidx.lifecycle.LifecycleOwner
import app.article.list.BaseListController
import app.common.list.SpacerItem
import app.common.res.ColorResources
import app.currency.Meta
import com.xwray.groupie.Group
import galvatro.GalvaTroUser

internal class TalkVideoItemController(
    // アイテムが参照するLifecycleOwner
    private val lifecycleOwner: LifecycleOwner
) : BaseListController() {

    override fun setItems(items: List<GalvaTroUser>, meta: Meta) {
        val list = buildList<Group> {
            if (items.isNotEmpty()) {
                items.forEach {
                    add(
                        GalvaTroUserItem(it, lifecycleOwner)
                    )
                    // A spacer follows every user, the last one included.
                    add(
                        SpacerItem(ColorResources.spacer)
                    )
                }
            } else {
                // 参加者がいない場合は空表示
                add(EmptyVideoItem())
            }
        }

        submitItems(list, meta)
    }
}
