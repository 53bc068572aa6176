/*
 * Inflates a mute-state panel into itself and drives it through the PlayerSheetView calls.
 * showUser makes the panel visible and loads the user's icon twice: once blurred as a backdrop,
 * and once into the image layout. dismiss hides the panel again. setMuted switches a waiting group
 * and a spinning dot ring, and setFullscreen and showLoading drive the video mute ring and the
 * sound ring. setVideoSizeType re-anchors the image layout for compact sizes. Every child is
 * looked up by id on each access, so all calls rely on the inflation in init having already run.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import extensions.cancelAnimation
import app.common.res.DrawableRes
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroViewIds
import app.player.PlayerSheetView
import app.talk.VideoSizeType
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import app.player.SpinAnimations

class TalkMuteStandardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), PlayerSheetView {

    /**
     * Each of these getters runs findViewById on every access instead of caching the view, so it
     * always returns the child from the current inflated layout.
     */
    val soundRing: SoundDetectImageView
        get() = findViewById(GalvaTroViewIds.muteStandardSoundRing)

    val dotRing: ImageView
        get() = findViewById(GalvaTroViewIds.muteStandardDotRing)

    val imageLayout: MuteImageLayout
        get() = findViewById(GalvaTroViewIds.muteStandardImageLayout)

    val blurImage: UrlImageView
        get() = findViewById(GalvaTroViewIds.muteStandardBlurImage)

    val videoMuteRing: ImageView
        get() = findViewById(GalvaTroViewIds.muteStandardVideoMuteRing)

    val waitConnectionGroup: Group
        get() = findViewById(GalvaTroViewIds.muteStandardWaitConnectionGroup)

    private val imageLayoutLayout: ConstraintLayout
        get() = findViewById(GalvaTroViewIds.muteStandardImageLayoutLayout)

    private var videoSizeType: VideoSizeType = VideoSizeType.Full

    init {
        // With attachToRoot set to true, the inflated children are added directly under this
        // ConstraintLayout. This must happen before any getter is used, because the getters
        // declare non-null types.
        LayoutInflater.from(context).inflate(LayoutIds.talkMuteStandard, this, true)
    }

    override fun showUser(user: RelatedUser, lifecycleOwner: LifecycleOwner) {
        visibility = VISIBLE
        blurImage.loadBlur(user.iconUrl, DrawableRes.iconPlaceholder, lifecycleOwner)
        imageLayout.loadImage(user.iconUrl, lifecycleOwner)
    }

    override fun dismiss() {
        visibility = GONE
    }

    override fun setControlsVisible(isVisible: Boolean) {
        imageLayout.setMicrophoneVisible(isVisible)
    }

    override fun setFullscreen(isFullscreen: Boolean) {
        videoMuteRing.visibility = if (isFullscreen) VISIBLE else GONE
        // Only the non-fullscreen case touches the sound ring. Entering fullscreen shows the video
        // mute ring but leaves the sound ring in whatever state it was.
        if (!isFullscreen) soundRing.hide()
    }

    override fun setMuted(isMuted: Boolean) {
        // The visibility of the waiting group doubles as the stored muted flag. For example,
        // calling setMuted(true) twice returns early the second time, so the spin animation is not
        // restarted.
        if (isMuted == (waitConnectionGroup.visibility == VISIBLE)) return

        if (isMuted) {
            waitConnectionGroup.visibility = VISIBLE
            // Cancelling before starting leaves only one infinite spin attached to the dot ring.
            dotRing.cancelAnimation()
            dotRing.startAnimation(SpinAnimations.INSTANCE.createInfiniteSpin())
        } else {
            // The spin is stopped before the group is hidden, so nothing keeps animating while it
            // is out of view.
            dotRing.cancelAnimation()
            waitConnectionGroup.visibility = GONE
        }
    }

    override fun setVideoSizeType(videoSizeType: VideoSizeType) {
        this.videoSizeType = videoSizeType
        // Only compact size types change the constraints. A later non-compact value stores the new
        // type but leaves the bottom connection made here in place.
        if (videoSizeType.isCompact) {
            // clone copies the current constraints of the inner layout, connect pins the image
            // layout's bottom to the parent's bottom, and applyTo writes the result back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(imageLayoutLayout)
            constraintSet.connect(imageLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(imageLayoutLayout)
        }
    }

    override fun showLoading() {
        // Loading is shown by pulsing the sound ring. TalkVideoLayout also calls this when it
        // detects sound from the current user.
        soundRing.pulse()
    }

}
