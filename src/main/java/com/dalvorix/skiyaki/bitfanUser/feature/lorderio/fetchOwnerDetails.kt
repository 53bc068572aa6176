/*
 * Fetches articles for the feed owner code using the initial feed filter, current service status,
 * remote-feature flag and courses.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import feed.FeedFilter
import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.fetchOwnerDetails(scope: CoroutineScope) =
    articleUseCase.getArticles(
        feedOwnerCode,
        serviceStatus.current,
        FeedFilter.initial(),
        this.isRemoteFeatureEnabled(),
        courses
    )
