/*
 * Returns whatever the view model's user repository loads as its state, which GroupChatRefresher
 * assigns to seenIds.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import kotlinx.coroutines.CoroutineScope

/**
 * seenIds の更新に使うユーザーID集合を読み込んで返します。
 */

internal class ChatStateCollector(
    private val viewModel: GroupChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) : Any? {
        return viewModel.userRepository.loadState()
    }

}
