/*
 * Window, view and input extensions for the live publish screen. Each works on its receiver at
 * once and keeps no state, except showMessage's delayed hide.
 */
package extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

// Screen helpers of the live publish screen, under the names it calls.

/** Full screen: the system bars are hidden (they come back with a swipe). */
fun FragmentActivity.applySystemBars() {
    // Hides the status and navigation bars together.
    WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
}

/** A screen whose shorter side is at least 600dp. */
fun FragmentActivity.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** The context to build views and lists with. */
fun FragmentActivity.uiContext(): Context = this

/** The view's top-left corner on the screen, as (x, y). */
fun View.screenPosition(): Pair<Int, Int> {
    val location = IntArray(2)
    // Fills location with x, then y, in screen pixels.
    getLocationOnScreen(location)
    return location[0] to location[1]
}

/** The view's bounds on the screen, where a popup is placed next to it. */
fun View.anchorRect(): Rect {
    val (x, y) = screenPosition()
    // A view at (100, 200) sized 300 by 50 gives Rect(100, 200, 400, 250); before layout, width
    // and height are 0.
    return Rect(x, y, x + width, y + height)
}

fun EditText.clearInputFocus() = clearFocus()

/** Focuses the field and opens the keyboard for it. */
fun EditText.showKeyboard() {
    requestFocus()
    // SHOW_IMPLICIT marks the request as not made explicitly by the user.
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.setHintRes(@StringRes hint: Int) = setHint(hint)

/**
 * Null text becomes empty, so the result is never null.
 */
fun EditText.trimmedText(): String = text?.toString().orEmpty().trim()

/** A one-line input whose keyboard action closes the keyboard. */
fun EditText.setupInput() {
    maxLines = 1
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) clearFocus()
        // Returning false leaves the action unconsumed, so the default handling still runs after
        // focus clears.
        false
    }
}

/** The camera preview fills its container and keeps the screen on while it shows. */
fun RelativeLayout.setupCameraPreview(activity: FragmentActivity, isPortrait: Boolean) {
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // With no params yet, nothing is set and layoutParams stays null.
    layoutParams = layoutParams?.apply {
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        height = RelativeLayout.LayoutParams.MATCH_PARENT
    }
}

/** Shows [message] on this view for three seconds. */
fun TextView.showMessage(message: String) {
    text = message
    visibility = View.VISIBLE
    // Hides the view after 3000 ms through the view's message queue.
    postDelayed({ visibility = View.GONE }, 3000L)
}
