/*
 * Shows paged rows through Groupie's update, which diffs the new rows against those on screen.
 */
package app.article.list

import app.currency.Meta
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

/**
 * Adapter of a paged list: each call shows the rows built from all items loaded so far.
 */
abstract class ListController<T> : GroupieAdapter() {
    /**
     * models must cover every page loaded so far, since each call replaces the whole list.
     */
    protected fun addModels(models: List<Group>, meta: Meta) {
        update(models)
    }
}
