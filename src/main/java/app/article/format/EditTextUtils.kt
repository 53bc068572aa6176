/*
 * Gives EditText small behaviors: clearing and resetting text, a Done key that drops focus, moving
 * focus to the parent on Back, and scrolling inside a NestedScrollView. Each function acts only on
 * the view it extends, and EditTextUtils exposes two of them statically.
 */
package app.article.format

import android.text.InputType
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView

fun EditText.clearText() {
    text?.clear()
}

fun EditText.setDoneAction() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    // Done drops focus, but the listener returns false, so the view's default Done handling still
    // runs.
    setOnEditorActionListener { v, actionId, event -> v.clearFocusOnDone(actionId) }
}

private fun TextView.clearFocusOnDone(actionId: Int) : Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
       clearFocus()
    }
    return false
}

fun EditText.handleBackKey(keyCode: Int, event: KeyEvent) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
        (parent as View).apply {
            setFocusable(true)
            isFocusableInTouchMode = true
            requestFocus()
        }
    }
}

fun EditText.setSingleLineInput() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
}

fun EditText.moveCursorToEnd() {
    setSelection(this.text.length)
}

fun EditText.resetText() {
    setText(this.getPlainText(), TextView.BufferType.NORMAL)
}

fun EditText.attachScrollTouchHandler(scrollView: NestedScrollView) {
    setOnTouchListener { v, event ->
        scrollView.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }
}

/** The helpers above under the class name that the edit text views call (`EditTextUtils.handleBackKey(this, ...)`). */
object EditTextUtils {
    @JvmStatic
    fun handleBackKey(editText: EditText, keyCode: Int, event: KeyEvent) = editText.handleBackKey(keyCode, event)

    @JvmStatic
    fun moveCursorToEnd(editText: EditText) = editText.moveCursorToEnd()
}
