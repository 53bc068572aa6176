/*
 * Pairs a list of comments with its Meta.
 */
package app.article

import app.currency.Meta
import comment.Comment

data class Comments(
    val comments: List<Comment>,
    val meta: Meta
)
