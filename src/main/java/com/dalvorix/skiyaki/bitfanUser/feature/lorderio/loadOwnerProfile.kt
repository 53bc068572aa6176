/*
 * Returns the result of the view model's fetchGroupChatsOf() call unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.loadOwnerProfile(scope: CoroutineScope) =
    fetchGroupChatsOf()
