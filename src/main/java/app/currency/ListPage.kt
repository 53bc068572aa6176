/*
 * Tracks a 1-based page number for list requests. nextPage returns a new instance with page plus
 * one and leaves this one unchanged.
 */
package app.currency

data class ListPage(
    val page: Int,
) {
    companion object {
        private const val FIRST_PAGE = 1

        fun first(): ListPage = ListPage(FIRST_PAGE)
    }

    fun isFirstPage(): Boolean = page == FIRST_PAGE

    fun nextPage(): ListPage = ListPage(page + 1)

    /**
     * 1ページ目は null、それ以外は page を返す。
     */
    fun getQueryPage(): Int? = if (isFirstPage()) null else page
}
