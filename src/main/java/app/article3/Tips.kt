package app.article3

import app.currency.Meta
import app.ranking.TipHistory

/** One page of an owner's tip history for one user, with its paging meta (as TipFetcher gives it). */
typealias Tips = Pair<List<TipHistory>?, Meta?>
