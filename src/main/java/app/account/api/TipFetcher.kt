/*
 * Loads paged tip data for an owner from the user API: tip history, tip ranking for a period, and
 * one user's tip history. Each call sends the caller's page with a fixed page size, maps every
 * item through TipMapper, and returns the items paired with the mapped paging meta.
 */
package app.account.api

import app.api.BitfanUserApi
import app.mapper.MetaMapper
import app.mapper.TipMapper
import app.currency.Meta
import app.ranking.Period
import app.ranking.TipHistory
import app.ranking.TipRankingUser

class TipFetcher(
    private val api: BitfanUserApi
) {

    suspend fun fetchTipHistorys(
        ownerCode: String,
        page: Int?
    ): Pair<List<TipHistory>?, Meta?> {
        // A null page is passed to the API unchanged.
        return api.getTipHistorys(ownerCode, page, PER_PAGE).let {
            Pair(it.historys.map { TipMapper.toTipHistoryDetail(it) }, MetaMapper.toMeta(it.meta))
        }
    }

    suspend fun fetchTipRanking(
        ownerCode: String,
        period: Period,
        page: Int?
    ): Pair<List<TipRankingUser>?, Meta?> {
        // The period goes to the request as its api key.
        return api.getTipRankings(ownerCode, period.apiKey, page, PER_PAGE).let {
            Pair(it.rankings.map { TipMapper.toTipRankingDetail(it) }, MetaMapper.toMeta(it.meta))
        }
    }

    suspend fun fetchTipHistory(
        ownerCode: String,
        userId: Long,
        page: Int?
    ): Pair<List<TipHistory>?, Meta?> {
        return api.getTipUserHistorys(ownerCode, userId, page, PER_PAGE).run {
            // Same shape as the other two calls: mapped items first, paging meta second.
            Pair(historys.map { TipMapper.toTipHistoryDetail(it) }, MetaMapper.toMeta(meta))
        }
    }

    private companion object {
        /** The page size the API declares as its default. */
        const val PER_PAGE = 20
    }
}
