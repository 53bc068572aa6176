/*
 * Two tab constants; isTip and isComment are shorthand equality tests for each.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.article

/**
 * The tab an article screen opens on: its tips or its comments.
 */
enum class ArticleTab {
    Tip,
    Comment;

    val isTip: Boolean get() = this == Tip

    val isComment: Boolean get() = this == Comment
}
