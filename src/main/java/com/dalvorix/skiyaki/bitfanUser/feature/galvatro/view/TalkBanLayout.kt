/*
 * Ban screen that shows the banned user's icon in the talk area. The size type set by
 * setVideoSizeType decides whether show displays anything and whether the image content is pinned
 * to the bottom of its layout. Set the size type before calling show, because show reads the
 * stored value and a later change does not hide a layout that is already visible.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroViewIds
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import app.common.res.DrawableRes
import app.talk.VideoSizeType

/**BAN画面 */
class TalkBanLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Small until setVideoSizeType is called.
     */
    private var sizeType: VideoSizeType = VideoSizeType.Small

    init {
        LayoutInflater.from(context).inflate(
            LayoutIds.talkBan,
            this, true
        )
    }

    private val imageLayout: ConstraintLayout
        get() = findViewById(GalvaTroViewIds.talkImageLayout)
    private val imageView: UrlImageView
        get() = findViewById(GalvaTroViewIds.talkUserImage)

    fun show(user: RelatedUser, lifecycleOwner: LifecycleOwner) {
        if (sizeType.hidesImage()) return
        visibility = VISIBLE
        imageView.load(user.iconUrl, DrawableRes.userIconPlaceholder, lifecycleOwner = lifecycleOwner)
    }

    fun dismiss() {
        visibility = GONE
    }

    fun setVideoSizeType(videoSizeType: VideoSizeType) {
        this.sizeType = videoSizeType
        if (videoSizeType.alignsImageBottom()) {
            val constraints = ConstraintSet()
            constraints.clone(imageLayout)
            // Copies imageLayout's current constraints and adds a link from the content's bottom
            // to the parent's bottom (target 0 is ConstraintSet.PARENT_ID). It then applies them
            // back, so all other inflated constraints stay as they were.
            constraints.connect(GalvaTroViewIds.talkImageContent, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
            constraints.applyTo(imageLayout)
        }
    }
}
