/*
 * Fetches history for the feed owner code from the owner repository.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.fetchHistory(scope: CoroutineScope) =
    ownerRepository.getHistory(feedOwnerCode)
