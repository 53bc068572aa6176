/*
 * Turns a list of notices into list-row models, giving each notice a row followed by a divider,
 * and passes them to addModels with the given Meta.
 */
package app.notice

import androidx.lifecycle.LifecycleOwner
import app.article.list.ListController
import app.common.res.ColorResources
import app.currency.Meta
import app.filter.toLabelRes
import notice.NoticeInfo
import notice.NoticeType
import divider.DividerItem as SpaceItem

class NoticeInfoController(
    private val lifecycleOwner: LifecycleOwner,
    private val type: NoticeType,
    private val onClickItem: (NoticeInfo) -> Unit
) : ListController<NoticeInfo>() {
    fun buildModels(items: List<NoticeInfo>, meta: Meta) {
        val models = buildList {
            // Empty input gives one placeholder labelled by the notice type, instead of no rows;
            // three notices give six models.
            if (items.isEmpty()) {
                add(NoticeEmptyItem(type.toLabelRes))
            } else {
                items.run {
                    forEach {
                        add(NoticeInfoItem(it, lifecycleOwner, onClickItem))
                        add(SpaceItem(ColorResources.divider))
                    }
                }
            }
        }

        addModels(models, meta)
    }
}
