/*
 * Fetches statistics for the feed owner code from garreZaRepository.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.fetchStatistics(scope: CoroutineScope) =
    garreZaRepository.getStatistics(feedOwnerCode)
