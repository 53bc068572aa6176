package app.article.format

import app.common.util.formatWithSeparators
import app.ranking.TipHistory

val TipHistory.displayName: String
    get() = user.name

/**
 * Formats count with separators, not a date.
 */
fun TipHistory.getFormattedDate(): String = count.formatWithSeparators()
