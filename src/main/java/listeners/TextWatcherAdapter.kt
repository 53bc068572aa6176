/*
 * Lets a text listener react only after an edit by overriding one hook, while the other two
 * TextWatcher callbacks do nothing.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose subclasses override only the callback they need; afterTextChanged hands on
 * to onAfterTextChanged.
 */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * A subclass that overrides afterTextChanged itself bypasses onAfterTextChanged.
     */
    override fun afterTextChanged(s: Editable?) = onAfterTextChanged(s)

    open fun onAfterTextChanged(editable: Editable?) = Unit
}
