/*
 * Maps each ReactionType to the string resource id of its label; the when has no else branch, so a
 * new constant needs its own branch here.
 */
package app.article.format

import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType
import app.common.res.StringRes

fun ReactionType.getArticleTypeLabelRes(): Int = when (this) {
    ReactionType.Talk -> StringRes.labelTalk
    ReactionType.Like -> StringRes.labelLike
    ReactionType.Tip -> StringRes.labelTip
    ReactionType.Comment -> StringRes.labelComment
}
