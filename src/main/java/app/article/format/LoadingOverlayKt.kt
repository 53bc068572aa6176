/*
 * Adds and removes a full-size loading overlay, found by a fixed tag, on a ViewGroup, an
 * Activity's content view or a Fragment's root view. The show helpers remove any tagged overlay
 * before adding a new one.
 */
package app.article.format

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.article.list.LoadingView

private const val LOADING_VIEW_TAG = "loading_6fc75408-15af-51fc-dfd0-c2529c1dcf7c"

fun ViewGroup.showLoading(context: Context) {
    // Clearing first keeps repeated calls from stacking overlays.
    removeLoading()
    addView(
        LoadingView( context).apply {
            tag = LOADING_VIEW_TAG
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            requestLayout()
        }
    )
}

fun ViewGroup.removeLoading() {
    // The overlay is found by tag rather than by a held reference, so any caller can hide an
    // overlay another caller showed.
    removeView(findViewWithTag(LOADING_VIEW_TAG))
}

/** The loading overlay over the screen's whole content. */
fun Activity.showLoading() = findViewById<ViewGroup>(android.R.id.content).showLoading(this)

fun Activity.hideLoading() = findViewById<ViewGroup>(android.R.id.content).removeLoading()

/** The loading overlay over the fragment's own view, while it has one. */
fun Fragment.showLoading() {
    (view as? ViewGroup)?.showLoading(requireContext())
}

/**
 * Does nothing when the fragment has no view or its root is not a ViewGroup.
 */
fun Fragment.hideLoading() {
    (view as? ViewGroup)?.removeLoading()
}
