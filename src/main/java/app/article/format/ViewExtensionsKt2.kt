/*
 * Small View helpers for layout params, geometry, keyboard hiding, click throttling and
 * window-inset padding. The geometry helpers pair a view's size with a chosen top-left point to
 * build a Rect. applyWindowInsetPadding captures the view's padding once, when it is installed. On
 * each insets dispatch it adds the current insets to that captured padding.
 */
package app.article.format

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.common.view.plus
import kotlin.math.max

fun View.setTopMargin(topMargin: Int) {
    // Throws ClassCastException if the params are not MarginLayoutParams; assigning them back
    // makes the view request a new layout.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = topMargin
    this.layoutParams = layoutParams
}

fun View.cancelAnimation() {
    // The listener is cleared before cancel, so the old listener gets no callback from this
    // cancellation.
    this.animation?.setAnimationListener(null)
    this.animation?.cancel()
    this.clearAnimation()
}

/**
 * Size comes from this view and position from the given point: a 100x40 view at (10, 20) gives
 * Rect(10, 20, 110, 60).
 */
fun View.rectAt(topLeft: Pair<Int, Int>): Rect =
    Rect(topLeft.first, topLeft.second, topLeft.first + width, topLeft.second + height)

val View.screenLocation: Pair<Int, Int>
    get() = intArrayOf(0, 0)
        .also { getLocationOnScreen(it) }
        .let { Pair(it[0], it[1]) }

val View.screenBounds: Rect get() = rectAt(screenLocation)

// Hides the keyboard and lets the EditText handle the touch without showing the soft input
private val hideKeyboardListener = View.OnTouchListener { v: View?, event: MotionEvent? ->
    if (v is EditText) {
        hideKeyboard(v, v.context)
        val inputType = v.inputType
        // With inputType set to 0 the EditText handles the touch, and inputType is put back right
        // after.
        v.inputType = 0
        v.onTouchEvent(event)
        v.inputType = inputType
    }
    // Returning true consumes every touch, so the view's own touch handling never runs, even for
    // views that are not an EditText.
    true
}

fun View.installKeyboardHider() {
    setOnTouchListener(hideKeyboardListener)
    setOnLongClickListener(null)
}

fun hideKeyboard(view: View?, context: Context) {
    // Returns silently when the view is null or the service is not an InputMethodManager.
    if (view == null) return
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
    if (manager !is InputMethodManager) return

    // HIDE_NOT_ALWAYS leaves a keyboard up if it was shown with SHOW_FORCED.
    val hideFlags = InputMethodManager.HIDE_NOT_ALWAYS
    val windowToken = view.windowToken
    manager.hideSoftInputFromWindow(windowToken, hideFlags)
}

/**
 * x and y include translation and are truncated to Int.
 */
val View.viewPosition get() =
    x.toInt() to y.toInt()

val View.windowLocation get() =
    IntArray(2)
        .also { getLocationInWindow(it) }
        .let { it[0] to it[1] }

/**
 * Combines base's screen location with this view's x and y through the imported plus, then applies
 * this view's size.
 */
infix fun View.rectRelativeTo(base: View): Rect =
    rectAt(base.screenLocation + viewPosition)

@Suppress("NOTHING_TO_INLINE")
inline fun View.setLayoutHeight(height: Int) =
    layoutParams.let {
        it.height = height
        layoutParams = it
    }

@Suppress("NOTHING_TO_INLINE")
inline fun View.setLayoutWidth(width: Int) =
    layoutParams.let {
        it.width = width
        layoutParams = it
    }

// Click With Action

fun View.setClickAction(body: (View) -> Unit) =
    setOnClickListener(ThrottledClickListener(body))

/**
 * Passes 700L as ThrottledClickListener's second argument, where setClickAction uses the
 * one-argument constructor.
 */
fun View.setThrottledClickAction(body: (View) -> Unit) =
    setOnClickListener(ThrottledClickListener(body, 700L))

/**
 * Padding is captured once here, so each dispatch sets the captured value plus the inset rather
 * than piling insets up. Example: a top padding of 8 with a status bar of 24 gives 32 on every
 * dispatch.
 */
fun View.applyWindowInsetPadding(
    shouldApplyTopPadding: Boolean = false,
    shouldApplyBottomPadding: Boolean = false,
    shouldApplyBackgroundOnTop: Int? = null,
    withImeType: Boolean = false,
) = paddingTop.let { originalPaddingTop ->
    paddingBottom.let { originalPaddingBottom ->
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            if (shouldApplyTopPadding) {
                val newPaddingTop = originalPaddingTop + insets.statusBarsTop
                // The background is set only when the top padding changes, so repeated dispatches
                // with the same insets do not reload the drawable.
                if (paddingTop != newPaddingTop) {
                    setPadding(paddingLeft, newPaddingTop, paddingRight, paddingBottom)
                    shouldApplyBackgroundOnTop?.also {
                        background = AppCompatResources.getDrawable(context, it)
                    }
                }
            }
            if (shouldApplyBottomPadding) {
                // With withImeType the larger of the navigation-bar and keyboard insets is used.
                // Example: a navigation bar of 48 with a keyboard of 300 adds 300.
                val newPaddingBottom = originalPaddingBottom + if (withImeType) {
                    max(insets.navigationBarsBottom, insets.imeBottom)
                } else insets.navigationBarsBottom
                if (paddingBottom != newPaddingBottom) {
                    setPadding(paddingLeft, paddingTop, paddingRight, newPaddingBottom)
                }
            }
            // The insets are returned unconsumed, so they continue on to children.
            insets
        }
    }
}

private val WindowInsetsCompat.navigationBarsBottom get() =
    getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

private val WindowInsetsCompat.statusBarsTop get() =
    getInsets(WindowInsetsCompat.Type.statusBars()).top

private val WindowInsetsCompat.imeBottom get() =
    getInsets(WindowInsetsCompat.Type.ime()).bottom

/**
 * INVISIBLE keeps the view's space in the layout, unlike GONE.
 */
fun View.setVisibleOrHidden(value: Boolean) = setVisibility(
    if (value) View.VISIBLE else View.INVISIBLE
)

/** A click that ignores taps in quick succession, as [setClickAction] does. */
fun View.setOnSafeClickListener(body: (View) -> Unit) = setClickAction(body)
