/*
 * Builds list models for news notices: each item becomes a clickable row followed by a divider,
 * and an empty list becomes a single empty-notice placeholder, all handed to addModels with the
 * given Meta.
 */
package app.notice

import app.article.list.ListController
import app.common.res.ColorResources
import app.currency.Meta
import notice.NoticeNews
import divider.DividerItem as SpaceItem

class NoticeNewsController(private val onClickItem: (NoticeNews) -> Unit) : ListController<NoticeNews>() {
    fun buildModels(items: List<NoticeNews>, meta: Meta) {
        val models = buildList {
            if (items.isEmpty()) {
                add(NoticeEmptyItem(ResIds.emptyNotice))
            } else {
                items.run {
                    forEach {
                        add(NoticeNewsItem(it, onClickItem))
                        add(SpaceItem(ColorResources.divider))
                    }
                }
            }
        }

        addModels(models, meta)
    }
}
