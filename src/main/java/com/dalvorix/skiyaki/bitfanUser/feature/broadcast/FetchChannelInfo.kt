/*
 * Loads the broadcast for the receive input's subdomain and urlToken through
 * broadcastRepository.getBroadcastComments, passing the flags true and false.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.broadcast.Broadcast

internal suspend fun BroadcastReceiveViewModel.fetchChannelInfo(): Broadcast {
    return broadcastRepository.getBroadcastComments(receiveInput.subdomain, receiveInput.urlToken, true, false)
}
