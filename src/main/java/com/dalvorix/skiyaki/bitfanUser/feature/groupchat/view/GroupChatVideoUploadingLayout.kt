/*
 * Draws a thin progress bar: a 104 dp by 2 dp strip pinned to the top-start corner that slides
 * right in an endless three-second loop. Starting or resetting cancels any earlier AnimatorSet
 * first, so only one loop runs at a time.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.cancelAnimation
import app.account2.ThemeColors
import util.dpToPxInt

class GroupChatVideoUploadingLayout : ConstraintLayout {

    private val bar: View

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    )

    init {
        bar = View(getContext())
        bar.setBackgroundColor(ThemeColors.colorPrimary)
        setupBar()
        addView(bar)
    }

    private fun setupBar() {
        val layoutParams = ConstraintLayout.LayoutParams(barWidth, dpToPxInt(2))
        // 0 attaches the constraints to the parent
        layoutParams.startToStart = 0
        layoutParams.topToTop = 0
        bar.layoutParams = layoutParams
        bar.requestLayout()
    }

    private val barWidth: Int
        get() = dpToPxInt(104)

    fun resetBar() {
        // The lateinit check avoids an exception when reset is called before any animation has
        // started.
        if (::barAnimator.isInitialized) barAnimator.cancel()
        bar.cancelAnimation()
    }

    fun startBarAnimation() {
        val animators = buildList {
            // The width is read when the animation starts, so it is zero if this runs before
            // layout. With a 360 px layout and a 104 px bar, the strip travels 464 px and ends a
            // full bar width past the right edge.
            val offset = (width + barWidth).toFloat()
            val animator = ObjectAnimator.ofFloat(bar, TRANSLATION_X, 0f, offset)
            animator.duration = 3000
            animator.repeatCount = ValueAnimator.INFINITE
            add(animator)
        }
        if (::barAnimator.isInitialized) barAnimator.cancel()
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animators)
        barAnimator = animatorSet
        animatorSet.start()
    }

    private lateinit var barAnimator: Animator
}
