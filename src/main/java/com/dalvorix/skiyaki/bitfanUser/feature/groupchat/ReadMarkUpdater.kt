/*
 * Moves the view model's lastContentId forward to a newer read position. After a short random
 * throttle, it reports that position to the repository only if no later call has changed it. Any
 * exception is logged instead of thrown.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import util.throttleDelay
import kotlin.random.Random

internal class ReadMarkUpdater(
        private val readContentId: Long,
        private val viewModel: GroupChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            AppLogger.d("readContentId=${readContentId} currentReadContentId ${viewModel.lastContentId}")

            // A null lastContentId counts as 0, so a readContentId of 5 goes ahead, while an id
            // that is equal or older does nothing.
            if (readContentId > (viewModel.lastContentId ?: 0)) {
                viewModel.lastContentId = readContentId

                // スロットリング：10〜30 のランダム遅延
                val initialDelay = (10..30).random(Random)
                throttleDelay(initialDelay)

                // 最終確認：ViewModel状態を再チェック
                val update = viewModel.lastContentId

                // If another call set lastContentId to 9 during the delay, this call with 5 skips
                // markRead.
                if (update != null && readContentId == update) {
                    viewModel.groupChatRepository.markRead(viewModel.groupChatKey, update)
                }
            }
        }.onFailure {
            AppLogger.e(it)
        }
    }
}
