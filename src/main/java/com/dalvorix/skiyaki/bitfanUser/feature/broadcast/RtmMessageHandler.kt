/*
 * Parses the text of an incoming RTM message into a BroadcastRtmMessage and routes it by type. A
 * finish message forces a stop, and an enquete update goes to the listener and raises a refresh
 * event. A cancel message re-fetches the stream detail, and comments or tips from users who are
 * not excluded are stored. A null message returns at once, and any other type does nothing.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import androidx.lifecycle.viewModelScope
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage
import io.agora.rtm.RtmMessage
import logging.AppLogger

internal fun BroadcastViewModel.rtmMessageHandler(message: RtmMessage?) {
    if (message == null) {
        return
    }
    AppLogger.d("RTM receive json=[${message.text}]")
    when (val msg = BroadcastRtmMessage.parse(message.text)) {
        is BroadcastRtmMessage.Finish -> {
            callHandleForcedStop(BroadcastViewModel.StopReason.StreamingFinish)
        }
        is BroadcastRtmMessage.Enquete -> {
            // The summary is built inside the Enquete companion's scope so that its toSummary
            // extension resolves.
            val summary = with(BroadcastRtmMessage.Enquete) { msg.toSummary() }
            getBroadcastListener()?.updateEnquete(summary)
            // This is posted even when no listener is attached, because the listener call above is
            // null-safe.
            postEvent(enqueteRefreshedEvent, Unit)
        }
        is BroadcastRtmMessage.EnqueteCancel -> {
            fetchStreamDetail()
        }
        is BroadcastRtmMessage.CommentOrTip -> {
            // ブロック済みユーザーかどうか
            if (msg.account.id in chatSettings.excludedUserIds) {
                return
            }

            val comment = msg.toComment()

            // Every comment that passes the filter is stored, tipped or not.
            getCommentRepository().addComment(comment, viewModelScope)

            // Tipsコメントのみ表示する
            if (comment.hasTips) {
                postEvent(tipSentEvent, comment to false)
            }
        }
        else -> {}
    }
}
