package app.account2

import app.article.Article
import app.article.list.ArticleAdapter

/** A timeline row: its view type and the optional article it shows. */
data class TimelineItem(
    val type: ArticleAdapter.ItemType,
    var content: Article? = null
)
