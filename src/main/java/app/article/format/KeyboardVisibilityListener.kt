/*
 * Detects the soft keyboard opening or closing by comparing the anchor view's height with its root
 * view's on each global layout pass. Only changes reach the callback; the state starts as closed.
 */
package app.article.format

import android.view.View
import android.view.ViewTreeObserver
import util.dpToPxInt

open class KeyboardVisibilityListener(
    private val anchorView: View?,
    private val onKeyboardToggleAction: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardOpen = false

    override fun onGlobalLayout() {
        val view = anchorView ?: return
        // A height difference above 200dp is taken as an open soft keyboard
        val heightDiff = view.rootView.height - view.height
        val isOpen = heightDiff > dpToPxInt(200)

        // A keyboard already open on the first pass is reported as true once, then again only when
        // it closes.
        if (keyboardOpen != isOpen) {
            onKeyboardToggleAction(isOpen)
            keyboardOpen = isOpen
        }
    }
}
