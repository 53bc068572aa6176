/*
 * Reports when the dropdown closes, whether or not an item was chosen. performClick marks a click
 * as pending, and the next time the window regains focus while that flag is set, the flag is
 * cleared and the close listener, if one is set, is called.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

/**
 * ドロップダウンを表示したとき、選択しなくても閉じた状態であることを検出するための Spinner。
 */
class MSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    private var clickPending = false
    private var closeListener: OnSpinnerCloseListener? = null

    interface OnSpinnerCloseListener {
        fun onSpinnerClose(spinnerView: Spinner)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (clickPending && hasWindowFocus) {
            notifyClosed()
        }
    }

    override fun performClick(): Boolean {
        clickPending = true
        return super.performClick()
    }

    private fun notifyClosed() {
        clickPending = false
        closeListener?.onSpinnerClose(this)
    }

    fun setOnSpinnerCloseListener(listener: OnSpinnerCloseListener?) {
        closeListener = listener
    }
}
