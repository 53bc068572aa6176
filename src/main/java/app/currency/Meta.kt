/*
 * Holds paging counts from a list response, where -1 means unset, so a default Meta reports no
 * next page and is not empty.
 */
package app.currency

data class Meta(
    val currentPage: Int = -1,
    val nextPage: Int = -1,
    val totalPages: Int = -1,
    val totalCount: Int = -1,
) {
    companion object {
        /**
         * Describes a single page: currentPage 1 equals totalPages 1, so hasNextPage is false.
         */
        fun ofTotalCount(totalCount: Int = 1): Meta = Meta(1, 0, 1, totalCount)
    }

    fun hasNextPage(): Boolean = currentPage < totalPages

    fun toListPage(): ListPage = ListPage(currentPage)

    fun isEmpty(): Boolean = totalCount == 0

    fun isNotEmpty(): Boolean = isEmpty().not()
}
