/*
 * Shows a message that fades in and out with fixed timing arguments, then runs the callback.
 */
package app.ext

import android.widget.TextView
import app.article.format.fadeInOutText

fun TextView.showFadingMessage(message: String, onAnimationEnd: () -> Unit = {}) {
    fadeInOutText(message, 500, 1000, onAnimationEnd)
}
