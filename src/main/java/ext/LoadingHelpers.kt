/*
 * Four one-line forwarders for activities and fragments that add no state or checks. The aliased
 * imports keep each call off the wrapper of the same name.
 */
package ext

import android.app.Activity
import androidx.fragment.app.Fragment
import app.article.format.hideLoading as hideLoadingOf
import app.article.format.showLoading as showLoadingOf

// The loading overlay of app.article.format under the package name that its callers import.

fun Activity.showLoading() = showLoadingOf()

fun Activity.hideLoading() = hideLoadingOf()

fun Fragment.showLoading() = showLoadingOf()

fun Fragment.hideLoading() = hideLoadingOf()
