/*
 * Drives the host-side video layouts from the talk phase, keeping the host's own user as main view
 * at Small size and showing the owner as the opposite party.
 */
package app.galvatro

import app.talk.TalkPhase
import app.talk.VideoLayoutInput
import app.talk.VideoSizeType
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkVideoLayout
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

class HostVideoLayoutManager(
    videoLayouts: Map<VideoSizeType, TalkVideoLayout>,
    private val owner: RelatedUser,
    selfUser: RelatedUser
): VideoLayoutManager(
    videoLayouts,
    selfUser,
    VideoSizeType.Small
) {

    private fun showOwner(info: VideoLayoutInput, isCanceled: Boolean) {
        showOppositeUser(info, owner, isCanceled)
    }

    /**
     * Wait shows only the main user, Talk adds the owner beside it, End resets every layout, and
     * None leaves the views untouched.
     */
    fun updateState(info: VideoLayoutInput, state: TalkPhase) {
        when(state) {
            is TalkPhase.Wait -> {
                showMainUser(info)
            }
            is TalkPhase.Talk -> {
                // The ticket's cancel flag is handed to the owner's layout.
                showOwner(info, state.content.ticketCanceled)
            }
            is TalkPhase.End -> {
                clearOppositeUser()
            }
            TalkPhase.None -> {}
        }
    }

}
