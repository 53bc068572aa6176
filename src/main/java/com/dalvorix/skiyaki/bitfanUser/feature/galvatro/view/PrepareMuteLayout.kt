/*
 * Avatar overlay for the waiting screen, used when video is off. It inflates its own children once
 * in init. show then loads the same url into a blurred image and into the mute image layout, and
 * sets the microphone indicator from the muted flag. dismiss hides the whole layout without
 * clearing the images.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroViewIds
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import app.common.res.DrawableRes

/**ミュートレイアウト */
class PrepareMuteLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(
            LayoutIds.prepareMute,
            this, true
        )
    }

    /**
     * Looked up by id on every access among the children that init inflated with this layout as
     * parent.
     */
    val blurImage: UrlImageView
        get() = findViewById(GalvaTroViewIds.prepareMuteBlurImage)

    val muteImageLayout: MuteImageLayout
        get() = findViewById(GalvaTroViewIds.prepareMuteImageLayout)

    fun show(url: String, lifecycleOwner: LifecycleOwner, muted: Boolean) {
        visibility = VISIBLE
        blurImage.loadBlur(url, DrawableRes.userIconPlaceholder, lifecycleOwner)
        muteImageLayout.loadImage(url, lifecycleOwner)
        setMuted(muted)
    }

    fun dismiss() {
        visibility = GONE
    }

    fun setMuted(muted: Boolean) {
        // Inverted on purpose: muted true hides the microphone indicator, and false shows it.
        muteImageLayout.setMicrophoneVisible(!muted)
    }
}
