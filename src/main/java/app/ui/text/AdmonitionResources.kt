/*
 * Maps each ArticleAction to the color resources for its title and background; None uses noneColor
 * for both.
 */
package app.ui.text

import app.article.ArticleAction
import app.common.res.DrawableRes

fun ArticleAction.getTitleColorRes(): Int {
    // The when has no else branch, so any new ArticleAction value must be mapped here before the
    // code compiles.
    return when (this) {
        ArticleAction.None -> DrawableRes.noneColor
        ArticleAction.Tip -> DrawableRes.tipTitleColor
        ArticleAction.Comment -> DrawableRes.commentTitleColor
    }
}

fun ArticleAction.getBackgroundColorRes(): Int {
    return when (this) {
        ArticleAction.None -> DrawableRes.noneColor
        ArticleAction.Tip -> DrawableRes.tipBackgroundColor
        ArticleAction.Comment -> DrawableRes.commentBackgroundColor
    }
}
