/*
 * Forwards the view-binding, text and click helpers to app.common.view without adding logic.
 */
package extensions

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.common.view.onClick as onClickOf
import app.common.view.textString as textStringOf
import app.common.view.viewBinding as viewBindingOf

// The screen helpers of app.common.view under the package name that their callers import.

fun <T : ViewBinding> ComponentActivity.viewBinding(inflate: () -> T): Lazy<T> = viewBindingOf(inflate)

fun TextView.textString(): String = textStringOf()

fun View.onClick(action: (View) -> Unit) = onClickOf(action)

/**
 * This is a second name for onClick, and both reach the same app.common.view target.
 */
fun View.setOnClick(action: (View) -> Unit) = onClickOf(action)
