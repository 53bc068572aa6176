/*
 * Subclass of the Material text input field that passes every pre-IME key event to
 * EditTextUtils.handleBackKey first, then returns the parent's own onKeyPreIme result.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText as GoogleTextInputEditText
import app.article.format.EditTextUtils

class TextInputEditText constructor(
    context: Context,
    attrs: AttributeSet?,
) : GoogleTextInputEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        EditTextUtils.handleBackKey(this, keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }
}
