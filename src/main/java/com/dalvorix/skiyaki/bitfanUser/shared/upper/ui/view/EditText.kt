/*
 * EditText that hands every pre-IME key event to EditTextUtils.handleBackKey and then always
 * returns the superclass's result, so the helper's outcome never decides this method's return
 * value.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.article.format.EditTextUtils

open class EditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // 共通処理を EditTextUtils に移譲。
        EditTextUtils.handleBackKey(this, keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }

}
