/*
 * Each of the three callbacks does nothing by default, so an object expression can override just
 * onAnimationEnd, for example.
 */
package anim

import android.view.animation.Animation

/** An [Animation.AnimationListener] whose callers override only what they need. */
interface SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
