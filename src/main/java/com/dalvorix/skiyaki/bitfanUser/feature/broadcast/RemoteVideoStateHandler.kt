/*
 * Acts on event 2 only. It claims the first remote uid as owner and marks the channel joined,
 * unless the channel is already joined, an owner exists or the broadcast type skips remote video.
 * It then posts rtmLeaveEvent with the uid and a flag that asks for the activity to be recreated.
 * If streaming had started initially, the flag is false and no refresh is made. Otherwise it
 * refreshes the broadcast info, and the flag is true only for a non-portrait broadcast.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.currency.ApiError
import logging.AppLogger

internal suspend fun BroadcastViewModel.remoteVideoStateHandler(
    @AgoraCallBackState event: Int,
    uid: Int
) {
    when (event) {
        2 -> {
            if (isJoinedChannel()) {
                return
            }
            if (ownerUserId != null) {
                // すでにリモートが入室している
                return
            }

            if (getBroadcastInfo().type.skipsRemoteVideo()) {
                return
            }

            // Both values are set before the suspending refresh, so a second call made during the
            // refresh returns at the isJoinedChannel check.
            setJoinedChannel(true)
            setOwnerUserId(uid)
            AppLogger.d("Agora onRemoteVideoStateChanged ownerUserId=$ownerUserId")
            if (isInitiallyBroadcasting()) {
                AppLogger.d(" onRemoteVideoStateChanged isStartedStreaming")
                postEvent(rtmLeaveEvent, uid to false)
                return
            }

            val result = callRefreshBroadcastInfo()
            // On failure, the joined flag and the owner stay set, and no rtmLeaveEvent is posted.
            if (!result) {
                // ステータスの取得に失敗
                postEvent(engineErrorEvent, Pair(ApiError(message = "Error"), true))
                return
            }

            AppLogger.d(" onRemoteVideoStateChanged isPortrait=${isBroadcastPortrait()}")

            val requestRecreateActivity = !isBroadcastPortrait()
            AppLogger.d(" onRemoteVideoStateChanged requestRecreateActivity=$requestRecreateActivity")
            postEvent(rtmLeaveEvent, uid to requestRecreateActivity)
        }
    }
}
