/*
 * Scrolls a ScrollView to its bottom once its queued work runs.
 */
package app.common.util

import android.view.View
import android.widget.ScrollView

fun ScrollView.scrollToBottom() {
  post { scrollDownFully() }
}

private fun ScrollView.scrollDownFully() {
  fullScroll(View.FOCUS_DOWN)
}
