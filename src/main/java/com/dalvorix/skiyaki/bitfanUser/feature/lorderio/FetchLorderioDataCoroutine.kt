/*
 * Fetches the first page of articles for the view model's feed owner, using its current service
 * status, remote-feature flag and course settings.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope
import paging.PageInfo

internal class FetchLorderioDataCoroutine(
    private val fetch: Boolean,
    private val viewModel: OwnerViewModel
) {

    /**
     * A false fetch yields null and sends no request.
     */
    suspend operator fun invoke(scope: CoroutineScope) = if (!fetch) null else with(viewModel) {
        articleUseCase.fetchArticles(
            feedOwnerCode,
            serviceStatus.current(),
            PageInfo.initial(),
            isRemoteFeatureEnabled,
            coursesOf,
        )
    }
}
