/*
 * A FrameLayout with a centred ProgressBar that consumes every touch that reaches it.
 */
package app.article.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A spinner over the screen that takes the touches meant for the views under it while it shows. */
class LoadingView(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Returning true claims each touch its children leave, so the views beneath get none while
     * this view is shown. Once it is removed or gone, it blocks nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = true
}
