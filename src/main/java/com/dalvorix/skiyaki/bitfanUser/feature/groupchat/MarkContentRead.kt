package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import ext.orZero
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import util.pause

/**
 * Marks the given [contentId] as read with a debounce window and staleness checks.
 *
 * Behavior:
 * - Skips if [contentId] is not newer than the last read cursor.
 * - Debounces with a random delay in [10..30].
 * - Marks as read only if still the latest requested [contentId] after the debounce.
 * - Swallows exceptions (logs only).
 */
internal class MarkContentRead(private val viewModel: GroupChatViewModel, private val contentId: Long) {
    suspend fun CoroutineScope.invokeOnScope() {
        try {
            Timber.d("readContentId=$contentId currentReadContentId ${viewModel.getCachedTargetId()}")
            // A null cached id counts as zero, so any positive id passes the first time.
            if (contentId <= viewModel.getCachedTargetId().orZero()) return

            // The cursor moves before the delay, so a newer request arriving during the pause
            // overwrites it and this call drops out at the next check.
            viewModel.setCachedTargetId(contentId)

            // Delay is between 10 and 30, inclusive at both ends.
            val randomTime = (10..30).random()
            pause(randomTime)

            // The cursor is not restored when this call is superseded; the newer request owns it.
            if (contentId != viewModel.getCachedTargetId()) return

            viewModel.getGroupChatRepository()
                .markRead(viewModel.getGroupChatKey(), contentId)
        } catch (t: Throwable) {
            Timber.b(t)
        }
    }
}
