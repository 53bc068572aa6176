/*
 * Fetches broadcasts for the owner code, or yields null without calling when that code is empty.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.fetchCourseName(scope: CoroutineScope) =
    if (this.ownerCode.isEmpty()) null
    else broadcastUseCase.getBroadcasts(this.ownerCode, null, this.isRemoteFeatureEnabled(), courses)
