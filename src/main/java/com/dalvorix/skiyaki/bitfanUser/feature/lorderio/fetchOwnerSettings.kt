/*
 * Fetches owner settings for the group chat owner code from the group chat repository.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

private suspend fun OwnerViewModel.fetchOwnerSettings(scope: CoroutineScope) =
    groupChatRepository.getOwnerSettings(groupChatOwnerCode)
