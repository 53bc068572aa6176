/*
 * Drives the remote side's video layouts from TalkState, with the given owner fixed as the main
 * view at Small size. During Interval it binds the previous talker's video canvas to the engine
 * but shows only the main view.
 */
package app.galvatro

import app.talk.TalkState
import app.talk.VideoLayoutInput
import app.talk.VideoSizeType
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkVideoLayout
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import rtc.config.VideoCanvasFactory

class RemoteVideoLayoutManager(
    videoLayouts: Map<VideoSizeType, TalkVideoLayout>,
    owner: RelatedUser
) : VideoLayoutManager(videoLayouts, owner, mainVideoType = VideoSizeType.Small) {
    private fun showRemoteUser(info: VideoLayoutInput, remoteUserId: Long?) {
        // Cleared first so a later changeSize does not redraw an earlier opposite user in the
        // partner layout.
        oppositeUser = null

        if (remoteUserId != null) {
            // Skipped when there is no engine or no previous user id.
            info.agoraEngine?.setupRemoteVideo(
                VideoCanvasFactory.INSTANCE.createVideoCanvas(
                    remoteUserId
                )
            )
        }

        showMainUser(info)

        // メイン以外を初期化
        refreshOthers()
    }

    fun updateState(info: VideoLayoutInput, state: TalkState) {
        when (state) {
            is TalkState.Prepare -> {
                showMainUser(info)
            }
            is TalkState.Talk -> {
                showOppositeUser(info, state.content.user, state.content.ticketCanceled)
            }
            is TalkState.Interval -> {
                showRemoteUser(info, state.justBeforeUserId)
            }
            TalkState.EventEnded -> {
                clearOppositeUser()
            }
            else -> {}
        }
    }
}
