/*
 * Loads broadcasts from the repository and returns copies whose disclosure scope is replaced by
 * the matching entry among the given or fetched courses. Where a method needs both a broadcast and
 * its courses, it fetches them concurrently inside a coroutineScope and waits for both before
 * mapping. Lookups by user and ID write the fetched broadcast to ContentCache, and the refresh
 * path writes it only when its status is not Error. Paged results fall back to a default Meta when
 * the repository supplies none.
 */
package app.lorderio

import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.OwnerLorderioRepository
import app.broadcast.Broadcast
import app.broadcast.BroadcastReservationStat
import app.broadcast.StatusKind
import app.common.view.findMatchingScope
import app.core.ContentCache
import app.currency.Meta
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LorderioBroadcastLoader(
    private val broadcastRepository: BroadcastRepository,
    private val lorderioRepository: ClubRepository,
    private val ownerLorderioRepository: OwnerLorderioRepository
) {
    suspend fun fetchBroadcastWithCourse(
        userId: String,
        broadcastId: String,
        lorderioId: String
    ): Broadcast = coroutineScope {
        // Both async blocks run at once under coroutineScope, so if either fails the other is
        // cancelled and the exception leaves this call.
        val broadcastDeferred = async {
            val broadcast = broadcastRepository.getBroadcast(userId, broadcastId)
            ContentCache.cacheBroadcast(broadcast)
            broadcast
        }
        val coursesDeferred = async { lorderioRepository.fetchCourses(lorderioId) }

        val broadcast = broadcastDeferred.await()
        val courses = coursesDeferred.await()
        // Only disclosureScope changes in the copy; the cached broadcast keeps the scope it had
        // before this mapping.
        broadcast.copy(disclosureScope = broadcast.disclosureScope.findMatchingScope(courses.values))
    }

    /**
     * Fetches and caches the broadcast but leaves its disclosure scope unresolved against any
     * courses.
     */
    suspend fun saveBroadcast(userId: String, broadcastId: String) : Broadcast {
        val broadcast = broadcastRepository.getBroadcast(userId, broadcastId)
        ContentCache.cacheBroadcast(broadcast)
        return broadcast
    }

    /**
     * Courses come from the caller, so only the page is fetched and each item is remapped in
     * order.
     */
    suspend fun listBroadcastsWithScope(
        userId: String,
        page: Int?,
        publishedMonthly: Boolean,
        courses: Courses
    ): Pair<List<Broadcast>, Meta> {
        val (broadcasts, meta) = broadcastRepository.getUserBroadcastsPage(userId, page, publishedMonthly)
        val mapped = broadcasts.map { broadcast ->
            broadcast.copy(disclosureScope = broadcast.disclosureScope.findMatchingScope(courses.values))
        }
        // A null meta becomes a default Meta(), so callers always get a non-null pair.
        return mapped to (meta ?: Meta())
    }

    suspend fun refreshBroadcast(
        broadcastId: String,
        lorderioId: Long,
        courses: Courses
    ): Broadcast {
        val refreshed = broadcastRepository.getBroadcastById(broadcastId)
        // An Error-status result is not cached, which leaves any earlier cached copy in place. The
        // owner update below still runs either way.
        if (refreshed.status != StatusKind.Error) {
            ContentCache.cacheBroadcast(refreshed)
        }
        ContentCache.updateOwnerFromBroadcast(lorderioId, refreshed)
        return refreshed.copy(disclosureScope = refreshed.disclosureScope.findMatchingScope(courses.values))
    }

    suspend fun fetchOwnerBroadcast(broadcastKey: String): Broadcast = coroutineScope {
        val broadcastDeferred = async { broadcastRepository.getBroadcastByKey(broadcastKey) }
        val coursesDeferred = async { ownerLorderioRepository.fetchCourses() }
        val broadcast = broadcastDeferred.await()
        val courses = coursesDeferred.await()
        broadcast.copy(disclosureScope = broadcast.disclosureScope.findMatchingScope(courses.values))
    }

    suspend fun fetchOwnerBroadcasts(page: Int?): Pair<List<Broadcast>, Meta> = coroutineScope {
        val broadcastsDeferred = async { broadcastRepository.getBroadcastsPage(page) }
        val coursesDeferred = async { ownerLorderioRepository.fetchCourses() }
        val (broadcasts, meta) = broadcastsDeferred.await()
        val courses = coursesDeferred.await()
        broadcasts.map { broadcast ->
            broadcast.copy(disclosureScope = broadcast.disclosureScope.findMatchingScope(courses.values))
        } to (meta ?: Meta())
    }

    suspend fun loadCombinedFanclubs(): BroadcastReservationStat = coroutineScope {
        val allDeferred = async { broadcastRepository.fetchAllStandbyBroadcasts() }
        val upcomingDeferred = async {
            // TimeUnit converts 30 minutes to 1800 seconds, which is passed as the window.
            broadcastRepository.fetchStandbyBroadcastsFrom(
                TimeUnit.MINUTES.toSeconds(30)
            )
        }
        val all = allDeferred.await()
        val upcoming = upcomingDeferred.await()
        BroadcastReservationStat.fromLists(all, upcoming)
    }

    /**
     * Returns the raw standby list with no course mapping and no caching.
     */
    suspend fun fetchCurrentLorderio() = broadcastRepository.fetchAllStandbyBroadcasts()
}
