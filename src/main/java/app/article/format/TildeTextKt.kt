/*
 * Formats the scheduled start followed by a wave dash, marking a range with no end.
 */
package app.article.format

import app.broadcast.Broadcast

fun Broadcast.formatRangeText() =
    scheduledStartDatetime.toDateTimeString() + '\u301c'
