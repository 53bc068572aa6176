/*
 * Pairs articles with Meta, both defaulted, so Articles() needs no arguments.
 */
package app.article

import app.currency.Meta

data class Articles(
    val articles: List<Article> = emptyList(),
    val meta: Meta = Meta()
)
