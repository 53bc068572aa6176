/*
 * Pairs a list of tips with its Meta.
 */
package app.article

import app.currency.Meta

data class ArticleTips(
    val tips: List<Tip>,
    val meta: Meta
)
