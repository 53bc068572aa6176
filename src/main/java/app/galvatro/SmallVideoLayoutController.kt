/*
 * Small-size video layout manager that reacts to talk state. Prepare shows the local user, talk
 * shows the opposite user with their canceled flag, an interval rebinds the previous user's remote
 * video, and event end clears the opposite user.
 */
package app.galvatro

import app.talk.TalkState
import app.talk.VideoLayoutInput
import app.talk.VideoSizeType
import app.util.isValidId
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkVideoLayout
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import rtc.config.VideoCanvasFactory

class SmallVideoLayoutController(
    videoLayouts: Map<VideoSizeType, TalkVideoLayout>,
    selfUser: RelatedUser
) : VideoLayoutManager(
    videoLayouts,
    selfUser,
    VideoSizeType.Small
){
    /**
     * Clears the opposite user and attaches remote video only for a valid uid. It then redraws the
     * main user and the others if the layout is currently large, or switches back to small
     * otherwise.
     */
    private fun updateRemoteVideo(videoLayoutInput: VideoLayoutInput, uid: Long?) {
        oppositeUser = null

        if(uid.isValidId()) {
            videoLayoutInput.engine?.setupRemoteVideo(VideoCanvasFactory.createVideoCanvas(uid))
        }

        if(getSizeType().isLarge()) {
            showMainUser(videoLayoutInput)
            refreshOthers()
        }else {
            changeSize(videoLayoutInput, VideoSizeType.Small)
        }
    }


    fun onStateChanged(videoLayoutInput: VideoLayoutInput, state: TalkState) {
        when(state) {
            is TalkState.Prepare -> {
                showMainUser(videoLayoutInput)
            }
            is TalkState.Talk -> {
                showOppositeUser(
                    videoLayoutInput,
                    state.content.user,
                    state.content.ticketCanceled
                )
            }
            is TalkState.Interval -> {
                updateRemoteVideo(videoLayoutInput, state.justBeforeUserId)
            }
            TalkState.EventEnded -> {
                clearOppositeUser()
            }
        }
    }
}
