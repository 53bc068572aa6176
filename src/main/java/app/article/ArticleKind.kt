/*
 * Maps article kinds to a Platform, and fromOrdinal returns Article for any out-of-range index,
 * such as -1 or 3.
 */
package app.article

enum class ArticleKind {
    Article, Instagram, Youtube;

    companion object {
        fun fromOrdinal(i: Int): ArticleKind = values().getOrNull(i) ?: Article
    }

    val isYoutube: Boolean get() = this == Youtube

    fun toSource(): Platform = when (this) {
        Article -> Platform.Bitfan
        Instagram -> Platform.Instagram
        Youtube -> Platform.Youtube
    }
}
