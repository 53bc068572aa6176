/*
 * Lets a caller supply an animation listener by writing only onEnd: the start and repeat callbacks
 * do nothing, and onAnimationEnd forwards to onEnd.
 */
package ui.listeners

import android.view.animation.Animation

/**
 * An animation listener that only cares about the end of the animation.
 */
interface AnimationEndListener : Animation.AnimationListener {
    fun onEnd()

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) = onEnd()

    override fun onAnimationRepeat(animation: Animation?) {}
}
