/*
 * Posts one less than the given count to memberCountEvent, so 5 becomes 4.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast


internal fun BroadcastViewModel.countDecrementUpdate(count: Int) {
    postEvent(
        memberCountEvent,
        count - 1
    )
}
