/*
 * Tip history display helpers: the user's nickname, and the tip count formatted with separators.
 */
package app.article.format

import app.common.util.formatWithSeparators
import app.ranking.TipHistory

val TipHistory.displayName: String
    get() = user.nickname

fun TipHistory.getFormattedDate(): String = tipCount.formatWithSeparators()
