/*
 * Holds the paging state for an article list: the current ListPage, whether a next page exists, an
 * isEmpty flag, and an optional publish time in Unix seconds plus an id.
 */
package app.article

import app.currency.ListPage

data class TimeMeta(
    private val page: ListPage,
    private val isEmpty: Boolean,
    private val hasNextPage: Boolean,
    private val publishedAtUnixSec: Long?,
    private val id: Long?,
) {
    fun getHasNextPage() = hasNextPage

    fun getId() = id

    fun getPage() = page

    fun getPublishedAtUnixSec() = publishedAtUnixSec

    fun isEmpty() = isEmpty

    /**
     * Returns a copy moved to the page after the current one; all other fields stay as they are.
     */
    fun clearPaging(): TimeMeta {
        return copy(page = page.nextPage())
    }

    companion object {
        /**
         * Starts at the first page with no next page and with null time and id.
         */
        fun createInitial() = TimeMeta(page = ListPage.first(), isEmpty = false, hasNextPage = false, publishedAtUnixSec = null, id = null)

        fun createEmpty() = TimeMeta(page = ListPage.first(), isEmpty = false, hasNextPage = false, publishedAtUnixSec = null, id = null)
    }
}
