/*
 * Returns the result of the view model's fetchContentsOf() call unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.loadLatestNews(scope: CoroutineScope) =
    fetchContentsOf()
