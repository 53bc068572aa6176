/*
 * Loads one page of the tip ranking for an owner and period while fetching the owner's courses
 * concurrently, then stamps the course count onto every ranking entry and returns the entries with
 * paging metadata.
 */
package app.lorderio

import app.account.api.OwnerLorderioRepository
import app.account.api.TipFetcher
import app.currency.Meta
import app.ranking.Period
import app.ranking.TipRankingUser
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TipListUseCase(
    private val tipRepository: TipFetcher,
    private val ownerLorderioRepository: OwnerLorderioRepository
) {
    suspend fun loadTips(
        ownerCode: String,
        period: Period,
        page: Int?,
    ): Pair<List<TipRankingUser>, Meta> = coroutineScope {
        // 1) 並列で取得
        val tipsDeferred = async {
            tipRepository.fetchTipRanking(
                ownerCode = ownerCode,
                period = period,
                page = page
            )
        }
        val coursesDeferred = async {
            ownerLorderioRepository.fetchCourses()
        }

        // 2) await で結果を受け取り分解代入
        val (tipRanking, meta) = tipsDeferred.await()
        val coursesResponse = coursesDeferred.await()

        // 3) コースの情報をマージ
        val mergedList: List<TipRankingUser> = tipRanking.orEmpty().map {
            val joined = coursesResponse.courseCount
            it.copy(courseCount = joined)
        }

        // 4) Pair(List<TipRankingUser>, Meta) を返す
        return@coroutineScope mergedList to (meta ?: Meta())
    }
}
