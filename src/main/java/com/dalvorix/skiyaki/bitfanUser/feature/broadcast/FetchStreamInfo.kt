/*
 * Fetches the broadcast with its course through broadcastUseCase, using the subdomain, urlToken
 * and stockCode of the receive input.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.broadcast.Broadcast

internal suspend fun BroadcastViewModel.fetchStreamInfo(): Broadcast {
    return broadcastUseCase.fetchBroadcastWithCourse(getReceiveInput().subdomain, getReceiveInput().urlToken, getReceiveInput().stockCode)
}
