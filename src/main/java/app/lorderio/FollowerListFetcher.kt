/*
 * Fetches one page of a follow or follower list while fetching the owner's courses in parallel,
 * then copies each entry with the same course flag and count. Both requests are children of
 * coroutineScope, so if either fails, the other is cancelled and the call throws.
 */
package app.lorderio

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import follow.FollowListType
import model.TipUserEntry
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerRepository
import app.currency.Meta

/**
 * フォロー中・フォロワー一覧のデータ取得を担う fetcher.
 *
 * 一覧の取得とオーナーのファンクラブのコース取得を並行して行い,
 * 各エントリにコースの有無を付与して返す.
 */
class FollowerListFetcher(
    private val followerRepository: OwnerRepository,
    private val ownerLorderioRepository: OwnerLorderioRepository,
) {

    /**
     * フォロー中・フォロワー一覧の 1 ページ分を取得する.
     *
     * @return Pair(一覧, 次ページ用 meta)
     */
    suspend fun loadFollowers(
        startUserId: String,
        listType: FollowListType,
        startIndex: Int?,
    ): Pair<List<TipUserEntry>, Meta> = coroutineScope {
        // Both requests start before either is awaited, so they run in parallel.
        val followerDeferred = async { followerRepository.getFollowers(startUserId, listType, startIndex) }
        val lorderioDeferred = async { ownerLorderioRepository.fetchCourses() }

        val (followers, newMeta) = followerDeferred.await()
        val courses = lorderioDeferred.await()
        val hasCoursesSnapshot = courses.hasCourses

        // courseLevel gets the course count only when hasCourses is true and is otherwise null;
        // for example, hasCourses false with count 3 gives null.
        val entries = followers.map { follower ->
            follower.copy(hasCourses = hasCoursesSnapshot, courseLevel = courses.courseCount.takeIf { hasCoursesSnapshot })
        }
        Pair(entries, newMeta)
    }
}
