/*
 * Reloads a LorderioViewModel2 by running its loaders concurrently in the given scope, storing
 * their results on the view model and returning a ReloadData.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import app.article.TimeMeta
import app.common.util.isTrue
import app.currency.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun LorderioViewModel2.invokeOnScope(scope: CoroutineScope): LorderioViewModel2.ReloadData
{
    // Read before feedInfo and lorderio are overwritten, so a change can be detected afterwards.
    val isOldFollow = feedInfo.isFollowed
    val isOldAllPermitted = isTrue(lorderio?.courses?.isAvailable)

    // The four loads run together, but only the first two must finish before the course loads
    // start.
    val lorderioInfo = scope.async { lorderioInfoFetcher(this@invokeOnScope) }
    val settings = scope.async { settingsLoader(this@invokeOnScope) }
    val broadcast = scope.async { lorderioRefresher(this@invokeOnScope) }
    val profile = scope.async { profileLoader(this@invokeOnScope) }

    feedInfo = lorderioInfo.await()
    lorderio = settings.await()

    // True if the follow flag or course availability changed, e.g. unfollowed before and followed
    // now.
    val invalidateRequest = isOldFollow != feedInfo.isFollowed ||
        isOldAllPermitted != isTrue(lorderio?.courses?.isAvailable)

    //invalidatedはこれで引っ張る。
    val newArticles = scope.async { courseSubmitter(invalidateRequest, this@invokeOnScope) }
    val latestBroadcasts = scope.async { courseSearcher(invalidateRequest, this@invokeOnScope) }

    currentBroadcast = broadcast.await()
    articles = profile.await().first
    val submitBeacon = newArticles.await()
    val broadcastsResult = latestBroadcasts.await()

    // Null course results become empty lists and empty metadata.
    return ReloadData(
        invalidateRequest,
        submitBeacon?.articles ?: emptyList(),
        submitBeacon?.meta ?: TimeMeta.empty(),
        broadcastsResult?.first ?: emptyList(),
        broadcastsResult?.second ?: Meta(),
        profile.await().second)
}
