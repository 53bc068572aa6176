/*
 * Replaces newlines in the EditText's text after every edit, then restores the caret shifted by
 * however much the length changed.
 */
package app.purchase2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.common.util.replaceNewlines

class FormattingTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val originalss = s.toString()
        val newss = originalss.replaceNewlines()

        if (originalss != newss) {
            val beforeLength = editText.length()
            val selection = editText.selectionStart
            editText.setText(newss)
            val afterLength = editText.length()

            // setText re-enters afterTextChanged, and the inequality check above ends that loop.
            // For example, a caret at 7 with length 12 shrinking to 11 lands at 6, capped at the
            // new length.
            editText.setSelection((selection + afterLength - beforeLength).coerceAtMost(editText.length()))
        }
    }
}
