package ui.listeners

import android.view.View
import android.widget.EditText
import app.article.format.hideKeyboard

/**
 * OnClickListener that ignores clicks arriving within 300 ms of the last handled click (the timestamp is shared by all instances).
 */
abstract class SafeClickListener : View.OnClickListener {

    private val debounceMillis = 300

    override fun onClick(view: View?) {
        view ?: return

        val timeNow = System.currentTimeMillis()
        // Strictly greater than: a click exactly 300 ms after the last handled one is still
        // dropped.
        if(timeNow - lastClickTime > debounceMillis) {
            // Only handled clicks update the shared timestamp, so rapid repeated taps do not keep
            // extending the window.
            lastClickTime = timeNow
            // Hide the keyboard unless an EditText was clicked.
            if (view !is EditText) {
                hideKeyboard(view, view.context)
            }

            onSafeClick(view)
        }
    }

    abstract fun onSafeClick(view: View?)

    companion object {
        // Shared by every instance, so a click on one view also suppresses clicks on other views
        // for 300 ms.
        private var lastClickTime : Long = 0
    }
}
