/*
 * Maps each ArticleKind to a label string resource. The when has no else branch, so a new kind
 * must be added here for the code to compile.
 */
package app.article.format

import app.article.ArticleKind
import app.common.res.StringRes

val ArticleKind.contentTypeLabel: Int get() {
    return when (this) {
        ArticleKind.Article -> StringRes.articleKindArticle
        ArticleKind.Instagram -> StringRes.articleKindInstagram
        ArticleKind.Youtube -> StringRes.articleKindYoutube
    }
}
