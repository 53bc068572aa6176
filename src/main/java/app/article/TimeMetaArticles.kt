/*
 * Pairs a list of articles with a TimeMeta that holds their paging state.
 */
package app.article

data class TimeMetaArticles(private val articles: List<Article>, private val meta: TimeMeta) {
    fun getArticles() = articles

    fun getMeta() = meta
}
