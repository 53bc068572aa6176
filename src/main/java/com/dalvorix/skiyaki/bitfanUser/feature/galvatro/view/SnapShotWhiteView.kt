/*
 * Plays a short white flash over its area when a screenshot is taken.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import ui.listeners.AnimationEndListener

/**スクショが撮られた時の白いアニメーション */
class SnapShotWhiteView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun flash() {
        visibility = VISIBLE
        // Fades from 80% opacity to fully transparent over 500 ms. The end listener then sets GONE
        // so the view stops covering content. Calling flash again restarts the fade from 0.8.
        val animation = AlphaAnimation(0.8f, 0.0f)
        animation.duration = 500L
        animation.setAnimationListener(object : AnimationEndListener {
            override fun onEnd() {
                visibility = GONE
            }
        })
        startAnimation(animation)
    }

}
