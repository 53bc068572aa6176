package app.account.api

import app.api.BitfanUserApi
import app.mapper.MetaMapper
import app.mapper.TipMapper
import app.ranking.Period

class TipFetcher(
    private val api: BitfanUserApi
) {

    /**
     * Returns the mapped entries paired with paging meta; a null page is passed through unchanged.
     */
    suspend fun fetchTipHistorys(
        ownerCode: String,
        page: Int?
    ): Pair<List<TipHistoryDetail>?, Meta?> {
        return api.getTipHistorys(ownerCode, page).let {
            Pair(it.historys.map { TipMapper.toTipHistoryDetail(it) }, MetaMapper.toMeta(it.meta))
        }
    }

    suspend fun fetchTipRanking(
        ownerCode: String,
        period: Period,
        page: Int?
    ): Pair<List<TipRankingDetail>?, Meta?> {
        // The period is converted with toApiValue before the request.
        return api.getTipRankings(ownerCode, period.toApiValue(), page).let {
            Pair(it.rankings.map { TipMapper.toTipRankingDetail(it) }, MetaMapper.toMeta(it.meta))
        }
    }

    /**
     * Same shape as the owner history, limited to the given userId.
     */
    suspend fun fetchTipHistory(
        ownerCode: String,
        userId: Long,
        page: Int?
    ): Pair<List<TipHistoryDetail>?, Meta?> {
        return api.getTipUserHistorys(ownerCode, userId, page).run {
            Pair(historys.map { TipMapper.toTipHistoryDetail(it) }, MetaMapper.toMeta(meta))
        }
    }
}
