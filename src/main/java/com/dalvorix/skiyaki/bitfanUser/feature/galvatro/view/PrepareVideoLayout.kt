/*
 * Waiting-screen preview that shows either the local camera or an avatar overlay. setUserState
 * stores the user, video and mute flags. showVideo clears the previous content and builds the view
 * the video flag selects, and startVideo changes that flag and rebuilds. updateMute keeps the
 * overlay in step with the mute flag. setUserState must run before any call that reaches the
 * avatar branch, because user is lateinit and reading it earlier throws.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import androidx.constraintlayout.widget.ConstraintLayout
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroViewIds
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import io.agora.rtc2.video.VideoCanvas
import app.talk.VideoLayoutInput

/**待機画面 */
class PrepareVideoLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var user: RelatedUser
    private var videoEnabled = false
    private var muted = false

    init {
        LayoutInflater.from(context).inflate(
            LayoutIds.prepareVideo,
            this, true
        )
    }

    val muteLayout: PrepareMuteLayout
        get() = findViewById(GalvaTroViewIds.prepareVideoMuteLayout)

    val videoContainer: ConstraintLayout
        get() = findViewById(GalvaTroViewIds.prepareVideoContainer)

    fun clearVideo() {
        videoContainer.visibility = GONE
        // Removing all children drops the previous SurfaceView, so repeated showVideo calls never
        // stack previews.
        videoContainer.removeAllViews()
        muteLayout.dismiss()
    }

    fun setUserState(user: RelatedUser, videoEnabled: Boolean, muted: Boolean) {
        this.user = user
        this.videoEnabled = videoEnabled
        this.muted = muted
    }

    fun showVideo(videoLayoutInput: VideoLayoutInput) {
        clearVideo()
        if (videoEnabled) {
            // ビデオ表示
            videoContainer.visibility = VISIBLE
            val videoView = SurfaceView(videoLayoutInput.context)
            videoContainer.addView(videoView)
            // Hidden render mode fills the container and crops whatever overflows. Uid 0 addresses
            // the local user.
            val vc = VideoCanvas(videoView, VideoCanvas.RENDER_MODE_HIDDEN, 0)
            // When agoraEngine is null, setup and preview are skipped, yet the stored filters
            // are still applied.
            videoLayoutInput.agoraEngine?.setupLocalVideo(vc)
            videoLayoutInput.agoraEngine?.startPreview()
            videoLayoutInput.agoraSetting.applyVideoFilters()
        } else {
            // アバター表示
            muteLayout.show(user.iconUrl, videoLayoutInput.lifecycleOwner, muted)
        }
    }

    fun updateMute(muted: Boolean) {
        this.muted = muted
        // While the overlay is hidden because video is showing, only the stored flag changes. The
        // next avatar show then applies it.
        if (muteLayout.visibility == VISIBLE) {
            muteLayout.setMuted(muted)
        }
    }

    fun startVideo(videoLayoutInput: VideoLayoutInput, enabled: Boolean) {
        videoEnabled = enabled
        showVideo(videoLayoutInput)
    }
}
