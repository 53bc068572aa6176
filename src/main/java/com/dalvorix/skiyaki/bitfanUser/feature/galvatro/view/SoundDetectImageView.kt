/*
 * Pulsing microphone icon that signals detected sound. Each pulse shows the icon and plays one
 * grow-and-fade cycle. Calls that arrive while a cycle is running are folded into a single replay
 * through the pending flag. A burst of sound events therefore never queues more than one extra
 * cycle.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import format.cancelAnimation
import ui.listeners.AnimationEndListener

/**音量のマイクアニメーション */
class SoundDetectImageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set when pulse is called while a cycle is running. Any number of such calls still yields one
     * replay.
     */
    private var pending = false

    fun pulse() {
        if (visibility == VISIBLE) {
            pending = true
            return
        }
        visibility = VISIBLE
        // Grows to 110% around the centre over 500 ms, then shrinks back over another 500 ms on
        // its one reversed repeat, so a cycle lasts 1 s. The alpha below fades out and back in on
        // the same timing.
        val scale = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 500L
        scale.repeatCount = 1
        scale.repeatMode = Animation.REVERSE

        val alpha = AlphaAnimation(1f, 0f)
        alpha.duration = 500L
        alpha.repeatCount = 1
        alpha.repeatMode = Animation.REVERSE

        // Passing true makes both animations share the set's interpolator.
        val set = AnimationSet(true)
        set.addAnimation(scale)
        set.addAnimation(alpha)
        set.setAnimationListener(object : AnimationEndListener {
            override fun onEnd() {
                visibility = GONE
                if (pending) {
                    pending = false
                    pulse()
                }
            }
        })
        startAnimation(set)
    }

    fun hide() {
        cancelAnimation()
        visibility = GONE
    }
}
