/*
 * Stacks two children built in code: a full-size URL image and, over its bottom-end corner, a
 * fixed-size microphone icon that callers show or hide.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.common.res.DrawableRes
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView

/**
 * The round image of a user whose video is off, with a microphone mark while their microphone is on.
 */
class MuteImageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Added first, so the icon added next draws on top of it.
     */
    private val image = UrlImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val microphoneIcon = ImageView(context).also {
        it.setImageResource(R.drawable.galvatro_microphone)
        // The icon is square, with its side taken from galvatro_microphone_size.
        val size = resources.getDimensionPixelSize(R.dimen.galvatro_microphone_size)
        addView(it, LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
    }

    /**
     * The user-icon placeholder stands in until the image loads, and the load is bound to the
     * given lifecycle owner.
     */
    fun loadImage(url: String, lifecycleOwner: LifecycleOwner) {
        // -1 crops the image to a circle.
        image.load(url, DrawableRes.userIconPlaceholder, radius = -1, lifecycleOwner = lifecycleOwner)
    }

    fun setMicrophoneVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space.
        microphoneIcon.visibility = if (isVisible) VISIBLE else GONE
    }
}
