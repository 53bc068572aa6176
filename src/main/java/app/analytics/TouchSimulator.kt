/*
 * Sends a synthetic tap to a view, an ACTION_DOWN followed by an ACTION_UP, after a 100 ms delay
 * through the companion. The companion also formats integers with separators for labels.
 */
package app.analytics

import android.view.MotionEvent
import android.view.View
import app.common.util.formatWithSeparators

// Simulates touch events on views
abstract class TouchSimulator {

    companion object TouchEventHelper {

        // Touch event generation functions
        fun simulateTap(view: View) {
            view.postDelayed({
                sendTouchPair(view)
            }, 100)
        }

        private fun sendTouchPair(view: View) {
            view.dispatchTouchEvent(createTouchEvent(MotionEvent.ACTION_DOWN))
            view.dispatchTouchEvent(createTouchEvent(MotionEvent.ACTION_UP))
        }

        /**
         * Coordinates are 0,0, which is the view's top-left corner in its own coordinates, and the
         * down time and event time are both the current time.
         */
        private fun createTouchEvent(action: Int): MotionEvent {
            return MotionEvent.obtain(
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                action,
                0f,
                0f,
                0
            )
        }

        // Formatting and utility functions
        fun toLabel(value: Int): String {
            return value.formatWithSeparators()
        }
    }
}
