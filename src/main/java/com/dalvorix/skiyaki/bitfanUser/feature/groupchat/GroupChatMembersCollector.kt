/*
 * Fetches the current user through the view model's user use case; GroupChatLoader reads its
 * isMember flag.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import kotlinx.coroutines.CoroutineScope

internal class GroupChatMembersCollector(
        private val viewModel: GroupChatViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) =
            viewModel.userUseCase.fetchCurrentUser()

}
