/*
 * Reloads articles with the given filter, posting the items with their page info on success or a
 * logged error message on failure, wrapped in loading posts when the filter option requests them.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import feed.FeedFilter
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import util.errorMessage

private suspend fun OwnerViewModel.refreshOwnerData(scope: CoroutineScope, filter: FeedFilter) {
    // The loading indicator is only toggled when the filter asks for it.
    var loading = filter.option.showsLoading
    if (loading) {
        postValue(loadingEvent, true)
    }

    runCatching {
        articleUseCase.getArticles(
            feedOwnerCode,
            serviceStatus.current,
            filter,
            this.isRemoteFeatureEnabled(),
            courses
        )
    }.onSuccess { m ->
        postEvent(articlesEvent, m.items to m.pageInfo)
    }.onFailure { error ->
        AppLogger.e(error)
        postEvent(errorEvent, errorMessage(error) to false)
    }

    // Reached after either outcome because runCatching absorbs the failure, so a shown indicator
    // is cleared.
    if (loading) {
        postValue(loadingEvent, false)
    }
}
