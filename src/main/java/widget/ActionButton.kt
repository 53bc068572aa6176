/*
 * A text view that is clickable and focusable from the moment it is built, so it takes taps and
 * focus without any layout attributes.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A menu's action cell: a tappable text with an optional end icon. */
class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass constructor has applied the XML attributes, so these values
     * override any clickable or focusable setting from the layout.
     */
    init {
        isClickable = true
        isFocusable = true
    }
}
