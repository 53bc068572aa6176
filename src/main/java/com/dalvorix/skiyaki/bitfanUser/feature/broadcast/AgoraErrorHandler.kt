/*
 * Takes an Agora error code on BroadcastViewModel: code 123 is ignored, and any other code clears
 * the loading state, reports an AgoraException and posts its error info with false to
 * engineErrorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException
import app.common.view.toErrorInfo

internal fun BroadcastViewModel.agoraErrorHandler(errorCode: Int) {
    when (errorCode) {
        123 -> {
            // 処理なし
        }
        else -> {
            updateLoadingState(loadingState, false)
            val ex = AgoraException(errorCode)
            callReportError(ex)
            postEvent(engineErrorEvent, ex.toErrorInfo() to false)
        }
    }
}
