/*
 * Handles a stream message type. Type 3 forces a stop with BannedByServer. Type 2, for a reserved
 * broadcast that is the user's own, re-fetches the broadcast and stops if the current user is one
 * of its publishers.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.common.view.toErrorInfo
import logging.AppLogger

internal suspend fun BroadcastViewModel.streamStatusCheck(@StreamMessageType event: Int) {
    if (event == 3) {
        callHandleForcedStop(BroadcastViewModel.StopReason.BannedByServer)
    }
    // Type 3 also reaches this check and returns here, because it is not 2.
    if (event != 2) {
        return
    }
    // The re-fetch only runs for an own broadcast that is reserved; any other state ends here
    // silently.
    if (!getBroadcastInfo().isReserved || !isOwnBroadcast()) {
        return
    }
    runCatching {
        broadcastUseCase.fetchBroadcastWithCourse(getReceiveInput().subdomain, getReceiveInput().urlToken, getReceiveInput().stockCode)
    }.onSuccess {
        // 配信のアカウントが自アカウントと一致するデータが含まれる場合
        if (it.hasPublisher(getUserAppModel().userId)) {
            callHandleForcedStop(BroadcastViewModel.StopReason.StreamingStartByOtherDevice)
        }
    }.onFailure {
        // A failed fetch is logged and posted to engineErrorEvent with true.
        AppLogger.e(it)
        postEvent(engineErrorEvent, it.toErrorInfo() to true)
    }
}
