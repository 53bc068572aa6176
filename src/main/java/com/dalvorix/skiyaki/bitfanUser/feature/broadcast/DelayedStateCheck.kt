/*
 * Waits three seconds, then posts the value to connectionEvent unless a stop was requested during
 * the wait.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import kotlinx.coroutines.delay

internal suspend fun BroadcastViewModel.delayedStateCheck(value: Int) {
    delay(3_000)
    if (isStopRequested()) {
        return
    }
    postEvent(
        connectionEvent,
        value
    )
}
