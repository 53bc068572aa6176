/*
 * Lets a subclass react to edits by overriding only onAfterTextChanged, which afterTextChanged
 * forwards to with the edited text. The before and during callbacks are empty, and without an
 * override nothing happens at all.
 */
package ui.listeners

import android.text.Editable
import android.text.TextWatcher

/** A text watcher whose users only want to know when the text has changed. */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onAfterTextChanged(s)

    open fun onAfterTextChanged(s: Editable?) {}
}
