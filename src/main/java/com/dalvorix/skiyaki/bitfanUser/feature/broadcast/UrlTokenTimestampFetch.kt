/*
 * Requests a subscriber token from agoraRepository for the receive input's URL token and
 * userAppModel's current milliseconds, returning the string as received.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import kotlinx.coroutines.CoroutineScope

class UrlTokenTimestampFetch(private val viewModel: BroadcastViewModel) : BroadcastCommand<String> {
    override suspend fun runWithScope(scope: CoroutineScope): String {
        val urlToken = viewModel.receiveInput.urlToken
        val timeStamp = viewModel.userAppModel.currentMillis()

        return viewModel.agoraRepository.getSubscriberToken(urlToken, timeStamp)
    }
}
