/*
 * Shows one selected participant's tile as exactly one of four panels: a ban panel, a canceled
 * panel, a live video surface or a mute panel. Updates for any user are stored in maps keyed by
 * user id, but only changes for currentUserId cause a redraw. configure must run before any call
 * that reads videoSizeType, because that property is lateinit and also decides which mute view
 * muteLayout returns. render clears everything through resetView and then picks a panel in
 * priority order: ban, canceled, video, muted.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.setVisibleOrHidden
import util.isTrue
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroViewIds
import app.player.PlayerSheetView
import app.talk.GalvaTroMicrophoneState
import app.talk.PersonalVideoState
import app.talk.VideoLayoutInput
import app.talk.VideoSizeType
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import io.agora.rtc2.video.VideoCanvas
import rtc.config.VideoCanvasFactory

class TalkVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val videoContainer: ConstraintLayout
        get() = findViewById(GalvaTroViewIds.talkVideoContainer)

    /**
     * Picks the full or the standard mute view by videoSizeType. This throws if configure has not
     * run yet.
     */
    val muteLayout: PlayerSheetView
        get() = findViewById<View>(if (videoSizeType.isFull) GalvaTroViewIds.talkVideoMuteFull else GalvaTroViewIds.talkVideoMuteStandard) as PlayerSheetView

    val banLayout: TalkBanLayout
        get() = findViewById(GalvaTroViewIds.talkVideoBanLayout)

    val canceledLayout: TalkCanceledLayout
        get() = findViewById(GalvaTroViewIds.talkVideoCanceledLayout)

    val blackCover: ImageView
        get() = findViewById(GalvaTroViewIds.talkVideoBlackCover)

    val userName: TextView
        get() = findViewById(GalvaTroViewIds.talkVideoUserName)

    private lateinit var videoSizeType: VideoSizeType

    private var userNameEnabled = false

    private var canceled = false

    private var screenShared = false

    /**
     * The value -1 marks "no user", both here and in currentUserId. isRemoteUser explicitly
     * excludes -1.
     */
    private var localUserId = -1L

    private var currentUserId = -1L

    /**
     * Keeps every user passed to showUser, so targetUser can resolve whichever id is current.
     */
    private var targetUsers: MutableMap<Long, RelatedUser> = LinkedHashMap()

    private var videoEnabled: MutableMap<Long, Boolean> = LinkedHashMap()

    private val videoStates = LinkedHashMap<Long, PersonalVideoState>()

    private val microphoneEnabled = LinkedHashMap<Long, Boolean>()

    /**
     * Entries are only ever added, through configure or onBanStateChanged. reset does not clear
     * them.
     */
    private val bannedUserIds = LinkedHashSet<Long>()

    init {
        LayoutInflater.from(context).inflate(LayoutIds.talkVideo, this, true)
    }

    private fun resetView() {
        setVisibleOrHidden(false)
        videoContainer.visibility = GONE
        // Dropping the previous SurfaceView means each render leaves at most one video surface in
        // the container.
        videoContainer.removeAllViews()
        muteLayout.dismiss()
        banLayout.dismiss()
        canceledLayout.dismiss()
        userName.visibility = GONE
        userName.text = ""
    }

    private fun showVideoView(viewInput: VideoLayoutInput) {
        videoContainer.visibility = VISIBLE
        val surfaceView = SurfaceView(viewInput.context)
        // In full size, the surface is placed above other surface views in the window.
        if (videoSizeType.isFull) surfaceView.setZOrderMediaOverlay(true)
        videoContainer.addView(surfaceView)
        // The local user's preview is bound with uid 0 and started, and the sound ring is pulsed.
        // A remote user is bound with currentUserId. If agoraEngine is null, these calls are
        // skipped.
        if (isLocalUser) {
            viewInput.agoraEngine?.setupLocalVideo(VideoCanvasFactory.INSTANCE.createVideoCanvas(0L))
            viewInput.agoraEngine?.setupLocalVideo(surfaceView.prepareVideoCanvas(0L))
            viewInput.agoraEngine?.startPreview()
            muteLayout.showLoading()
        } else {
            viewInput.agoraEngine?.setupRemoteVideo(surfaceView.prepareVideoCanvas(currentUserId))
        }
    }

    private fun SurfaceView.prepareVideoCanvas(userId: Long): VideoCanvas {
        // The Long id is narrowed with toInt, so ids outside the Int range wrap.
        // RENDER_MODE_HIDDEN fills the view and crops the overflow.
        return VideoCanvas(this, VideoCanvas.RENDER_MODE_HIDDEN, userId.toInt())
    }

    private fun isCurrentVideoEnabled(): Boolean {
        return videoEnabled[currentUserId].isTrue()
    }

    private val isRemoteUser: Boolean
        get() = currentUserId != -1L && !isLocalUser

    /**
     * Before any configure or showUser call, both ids are -1, so this is true.
     */
    private val isLocalUser: Boolean
        get() = currentUserId == localUserId

    private fun render(viewInput: VideoLayoutInput) {
        resetView()
        setVisibleOrHidden(true)
        refreshUserName()
        // For example, a banned user who also has playing video still gets the ban panel, because
        // ban is checked first.
        when {
            banned -> showBanned(viewInput)
            canceled -> showCanceled(viewInput)
            showVideo -> showVideoView(viewInput)
            else -> showMuted(viewInput)
        }
    }

    private fun showBanned(viewInput: VideoLayoutInput) {
        banLayout.show(targetUser, viewInput.lifecycleOwner)
    }

    private fun showCanceled(viewInput: VideoLayoutInput) {
        canceledLayout.show(targetUser, viewInput.lifecycleOwner)
    }

    private fun showMuted(viewInput: VideoLayoutInput) {
        muteLayout.showUser(targetUser, viewInput.lifecycleOwner)
        updateMuteState()
        updateMicrophoneState()
        updateMicRingState()
    }

    private fun updateMuteState() {
        // The waiting overlay appears only for a remote user whose video is disabled. The local
        // user is never shown as waiting.
        muteLayout.setMuted(isRemoteUser && !isCurrentVideoEnabled())
    }

    private fun updateMicrophoneState() {
        // Controls are shown only when the current user's microphone is off. Example: the local
        // user with the mic off shows controls, while a remote user with video on and the mic on
        // hides them.
        val controlVisible = (isLocalUser || (isRemoteUser && isCurrentVideoEnabled())) && !enableMicrophone
        muteLayout.setControlsVisible(controlVisible)
    }

    private fun updateMicRingState() {
        // The video mute ring appears only for a remote user with both video and microphone
        // enabled.
        val isFullscreen = isRemoteUser && isCurrentVideoEnabled() && enableMicrophone
        muteLayout.setFullscreen(isFullscreen)
    }

    private fun refreshUserName() {
        // The name shows only when names are enabled, the size is not full, the user is remote and
        // no screen is shared. In every other case the text is cleared as well.
        userName.visibility = if (userNameEnabled && !videoSizeType.isFull && isRemoteUser && !screenShared) VISIBLE else GONE
        userName.text = if (userName.visibility == VISIBLE) {
            targetUser.nickname
        } else {
            ""
        }
    }

    /**
     * The ban is recorded even for other users, so a later showUser of that user renders the ban
     * panel directly.
     */
    fun onBanStateChanged(videoLayoutInput: VideoLayoutInput, targetUserId: Long) {
        bannedUserIds.add(targetUserId)
        if (targetUserId != currentUserId) return
        render(videoLayoutInput)
    }

    /**
     * Only the selection and the canceled flag are cleared. The stored users, video and microphone
     * maps, and bans all remain.
     */
    fun reset() {
        currentUserId = -1
        canceled = false
        resetView()
    }

    fun configure(
        videoSizeType: VideoSizeType,
        userNameEnabled: Boolean,
        localUserId: Long,
        audienceReceiveVideo: Boolean,
        enableMicrophone: Boolean,
        screenShared: Boolean,
        bannedUserIds: Set<Long>,
    ) {
        this.videoSizeType = videoSizeType
        this.userNameEnabled = userNameEnabled
        this.localUserId = localUserId
        // The local user's video state comes from fromFlag with the inverse of
        // audienceReceiveVideo.
        videoStates[localUserId] = PersonalVideoState.fromFlag(localUserId, !audienceReceiveVideo)
        this.microphoneEnabled[localUserId] = enableMicrophone
        this.screenShared = screenShared
        // addAll merges with the bans already recorded rather than replacing them.
        this.bannedUserIds.addAll(bannedUserIds)
        blackCover.visibility = if (videoSizeType.isFull) GONE else VISIBLE
        muteLayout.setVideoSizeType(videoSizeType)
        banLayout.setVideoSizeType(videoSizeType)
        canceledLayout.setVideoSizeType(videoSizeType)
    }

    /**
     * The flag is stored for any user, but only the current user's mute panel is refreshed. This
     * does not re-render, so it cannot switch between panels on its own.
     */
    fun setVideoEnabled(userId: Long, isVideoEnabled: Boolean) {
        videoEnabled[userId] = isVideoEnabled
        if (userId != currentUserId) return
        updateMuteState()
        updateMicrophoneState()
        updateMicRingState()
    }

    fun setMicrophoneState(microphoneState: GalvaTroMicrophoneState) {
        microphoneEnabled[microphoneState.userId] = microphoneState.enable
        if (microphoneState.userId != currentUserId) return
        updateMicrophoneState()
        updateMicRingState()
    }

    fun onSoundDetected(userId: Long) {
        if (userId != currentUserId) return
        muteLayout.showLoading()
    }

    fun setScreenShared(enabled: Boolean) {
        screenShared = enabled
        refreshUserName()
    }

    /**
     * A null isCanceled keeps the previous flag. Showing the same user again only updates the
     * stored user and returns without rendering, so a new canceled value takes effect at the next
     * render.
     */
    fun showUser(videoLayoutInput: VideoLayoutInput, user: RelatedUser, isCanceled: Boolean? = null) {
        if (isCanceled != null) canceled = isCanceled
        targetUsers[user.id] = user
        val shouldUpdate = user.id != currentUserId
        currentUserId = user.id
        if (!shouldUpdate) return
        render(videoLayoutInput)
    }

    private val enableMicrophone: Boolean
        get() = microphoneEnabled[currentUserId].isTrue()

    private val videoState: PersonalVideoState?
        get() = videoStates[currentUserId]

    private val showVideo: Boolean
        get() {
            val state = videoState ?: return false
            // With no stored state, no video is shown. Otherwise video shows if the state is
            // playing, or if it is not a mute view and the user's video flag is on.
            return state.playing || (!state.isMuteView && isCurrentVideoEnabled())
        }

    private val banned: Boolean
        get() = currentUserId in bannedUserIds

    fun onVideoStateChanged(videoLayoutInput: VideoLayoutInput, videoState: PersonalVideoState) {
        // showVideo is compared before and after storing the state, so only a switch between video
        // and no video triggers a render.
        val previousShowVideo = showVideo
        videoStates[videoState.userId] = videoState
        if (previousShowVideo == showVideo) return
        render(videoLayoutInput)
    }

    private val targetUser: RelatedUser
        get() = targetUsers[currentUserId] ?: RelatedUser()

    companion object

}
