/*
 * Picks a period's tab label. The when has no else branch, so it covers every Period, and adding a
 * period will not compile until it gets a label here.
 */
package app.ranking.labels

import app.ranking.Period
import com.dalvorix.skiyaki.bitfanUser.R

/** The tab label of a ranking period. */
fun labelOf(period: Period): Int = when (period) {
    Period.All -> R.string.ranking_period_all
    Period.Day -> R.string.ranking_period_day
    Period.Month -> R.string.ranking_period_month
}
