/*
 * Editor helpers: the tags joined by single spaces, and a title taken from the video URI, or the
 * preview image URL when that string is empty.
 */
package app.article.format

import app.article.ArticleEditor

fun ArticleEditor.joinTags(): String {
    return tags.joinToString(" ")
}

val ArticleEditor.displayTitle: String
get()=videoUri.toString().ifEmpty { previewImageUrl }
