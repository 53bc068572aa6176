/*
 * Acts on event 1 only, and other events do nothing. The first uid that arrives while no owner is
 * set and the broadcast type does not skip user joins becomes the owner. A retry is then posted
 * with that uid. For a broadcast that is not on air, the broadcast info is refreshed before the
 * retry is posted.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.currency.ApiError

internal suspend fun BroadcastViewModel.remoteUserJoinHandler(@AgoraCallBackState event: Int, uid: Int) {
    when (event) {
        1 -> {
            // Only the first qualifying uid is kept, so later calls return here.
            if (ownerUserId != null) {
                return
            }
            if (getBroadcastInfo().type.skipsUserJoined()) {
                return
            }

            setOwnerUserId(uid)
            // An on-air broadcast retries at once without refreshing its info.
            if (getBroadcastInfo().isOnAir) {
                postEvent(retryEvent, uid)
                return
            }

            val result = callRefreshBroadcastInfo()
            // A failed refresh posts a generic error with true and leaves the owner set without
            // any retry.
            if (!result) {
                // ステータスの取得に失敗
                postEvent(engineErrorEvent, Pair(ApiError(message = "Error"), true))
                return
            }

            postEvent(retryEvent, uid)
        }
    }
}
