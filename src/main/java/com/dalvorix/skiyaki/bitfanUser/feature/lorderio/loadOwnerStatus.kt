/*
 * Returns the result of the view model's fetchBroadcastListOf() call unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.loadOwnerStatus(scope: CoroutineScope) =
    fetchBroadcastListOf()
