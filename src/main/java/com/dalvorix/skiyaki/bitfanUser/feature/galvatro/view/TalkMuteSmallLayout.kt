/*
 * Small mute view driven through the PlayerSheetView interface. showUser makes it visible and
 * loads the user's icon url twice, once blurred into blurImage and once into image. dismiss hides
 * the view, and setControlsVisible shows or removes the microphone icon. The remaining interface
 * methods have empty bodies here, so calls for fullscreen, loading, mute and size type leave this
 * view as it is.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroViewIds
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import app.common.res.DrawableRes
import app.article.format.loadImageOrEmptyAlt
import app.player.PlayerSheetView
import app.talk.VideoSizeType

/**推しミュート小さい画面 */
class TalkMuteSmallLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlayerSheetView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(
            LayoutIds.talkMuteSmall,
            this, true
        )
    }

    /**
     * Child views come from the layout inflated in init and are looked up by id on each access.
     */
    val blurImage: UrlImageView
        get() = findViewById(GalvaTroViewIds.muteSmallBlurImage)
    val image: UrlImageView
        get() = findViewById(GalvaTroViewIds.muteSmallImage)
    val microphoneIcon: ImageView
        get() = findViewById(GalvaTroViewIds.muteSmallMicrophoneIcon)

    override fun showUser(user: RelatedUser, lifecycleOwner: LifecycleOwner) {
        visibility = VISIBLE
        blurImage.loadBlur(user.iconUrl, DrawableRes.userIconPlaceholder, lifecycleOwner)
        image.loadImageOrEmptyAlt(user.iconUrl, lifecycleOwner)
    }

    override fun dismiss() {
        visibility = GONE
    }

    override fun setControlsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the icon frees its space while controls are hidden.
        microphoneIcon.visibility = if (visible) VISIBLE else GONE
    }

    override fun setFullscreen(fullscreen: Boolean) {
    }

    override fun showLoading() {
    }

    override fun setMuted(muted: Boolean) {

    }

    override fun setVideoSizeType(videoSizeType: VideoSizeType) {

    }
}
