/*
 * Offers app.common.view's lazy activity binding as a plain function that takes the activity, and
 * its click helper as a View extension.
 */
package util

import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.common.view.onClick as onClickOf
import app.common.view.viewBinding as viewBindingOf

// The screen helpers of app.common.view in the form that their callers here use.

fun <T : ViewBinding> viewBinding(activity: ComponentActivity, inflate: () -> T): Lazy<T> = activity.viewBindingOf(inflate)

fun View.onClick(action: (View) -> Unit) = onClickOf(action)
