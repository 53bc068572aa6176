/*
 * Loads a profile from the user use case using the view model's current search keyword.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import kotlinx.coroutines.CoroutineScope

internal class FetchByKey(private val viewModel: GroupChatViewModel) {
    suspend fun CoroutineScope.invokeOnScope() = viewModel.getUserUseCase().loadProfile(viewModel.getSearchKeyword())
}
