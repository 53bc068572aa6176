/*
 * Zooms by setting the view's own scale within a range taken from three levels, and feeds touches
 * to a GestureDetector so that a double-tap listener can react. setZoomLevels rebuilds the range
 * and reclamps the current scale without animating. setZoom clamps the value, records it in scale
 * and applies it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms between the levels it is given: [setZoom] scales the image about its
 * centre (clamped to the lowest and highest level), and double taps go to the listener set with
 * [setOnDoubleTapListener].
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private var minZoom = 1f
    private var maxZoom = 1f
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Taking the press lets the rest of the gesture (and so a double tap) reach this view.
        override fun onDown(e: MotionEvent): Boolean = true
    })

    /** The current zoom (1 is the image fitted to the view). */
    var scale = 1f
        private set

    fun setZoomLevels(min: Float, mid: Float, max: Float) {
        // The order of the arguments does not matter. For example, setZoomLevels(3f, 1f, 2f) gives
        // a range of 1 to 3, and mid counts only when it is the lowest or highest value.
        minZoom = minOf(min, mid, max)
        maxZoom = maxOf(min, mid, max)
        setZoom(scale.coerceIn(minZoom, maxZoom), false)
    }

    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener) {
        gestures.setOnDoubleTapListener(listener)
    }

    fun setZoom(zoom: Float, animate: Boolean) {
        // scale is stored at once, so during an animation it reports the target, not what is on
        // screen. Until setZoomLevels runs, both bounds are 1 and every zoom becomes 1.
        scale = zoom.coerceIn(minZoom, maxZoom)
        if (animate) {
            animate().scaleX(scale).scaleY(scale)
        } else {
            scaleX = scale
            scaleY = scale
        }
    }

    /**
     * When the detector consumes an event, super.onTouchEvent is skipped for it. Because onDown
     * returns true, a press is always consumed here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)
}
