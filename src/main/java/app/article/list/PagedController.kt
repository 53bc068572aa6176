/*
 * Subclasses turn the owners loaded so far into Groupie rows and pass them on to addPagedModels.
 */
package app.article.list

import app.article2.ChannelOwner
import app.currency.Meta
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

/**
 * Adapter of a paged owner list: [buildItemModels] makes the rows of all owners loaded so far, and
 * [addPagedModels] shows them.
 */
abstract class PagedController : GroupieAdapter() {
    abstract fun buildItemModels(items: List<ChannelOwner>, meta: Meta)

    /**
     * update swaps in the whole list, so models must hold the rows of every page.
     */
    protected fun addPagedModels(models: List<Group>, meta: Meta) {
        update(models)
    }
}
