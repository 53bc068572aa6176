/*
 * Opens ImageViewerDialog for one image URL and drives its photo view with synthetic touch events.
 * doubleTap() sends two down/up pairs straight to the view, so the view's own gesture handling
 * decides the zoom. The test reads the view's scale after each double tap. It then presses close
 * and idles the main looper so the dismissal has run.
 */
package app.dialogs

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.ImageViewerBinding
import com.dalvorix.skiyaki.bitfanUser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat image viewer: a double tap zooms in to 2x and back, and close shuts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageViewerDialogTest {
    /**
     * Two taps 100 ms apart at the same point, each lifting 20 ms after its press, fall inside the
     * platform's double-tap timeout.
     */
    private fun View.doubleTap() {
        val start = SystemClock.uptimeMillis()
        for (offset in longArrayOf(0, 100)) {
            val time = start + offset
            // obtain takes downTime, eventTime, action, x, y and metaState; each press starts its
            // own gesture, because downTime equals its own time.
            dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
    }

    @Test
    fun doubleTapTogglesTheZoomAndCloseDismisses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = ImageViewerDialog.create("https://img.test/a.png")
        dialog.show(activity.supportFragmentManager, "image")
        shadowOf(Looper.getMainLooper()).idle()
        val binding = ImageViewerBinding.bind(dialog.requireView())

        // The photo opens unzoomed at scale 1 and switches between 1 and 2 on each double tap.
        assertEquals(1f, binding.photo.scale)
        binding.photo.doubleTap()
        assertEquals(2f, binding.photo.scale)
        binding.photo.doubleTap()
        assertEquals(1f, binding.photo.scale)

        binding.close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Close removes the dialog from its fragment manager, so isAdded turns false.
        assertFalse(dialog.isAdded)
    }
}
