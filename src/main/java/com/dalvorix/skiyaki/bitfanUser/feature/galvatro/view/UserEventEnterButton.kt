/*
 * Binds an event's open status and the user's entry permission to the button's visibility, enabled
 * state, style and label.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import app.article.format.styleAsOutline
import app.article.format.styleAsPrimary
import app.galvatro.StringIds
import galvatro.EventStatus

class UserEventEnterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * The style depends only on canEnter, whereas enabled state and label also depend on whether
     * the event is open.
     */
    fun bindState(state: EventStatus, canEnter: Boolean, isHidden: Boolean) {
        // Visibility
        visibility = if (isHidden) View.GONE else View.VISIBLE
        // Enabled state
        isEnabled = !state.isOpen() || canEnter
        // Style
        if (canEnter) {
            styleAsOutline()
        } else {
            styleAsPrimary()
        }
        // Text
        val enterTextResource = when {
            // Cases: a closed event is enabled and shows eventClosed; an open event with canEnter
            // is enabled, outlined and shows enterNow; an open event without canEnter is disabled,
            // primary and shows enterLocked.
            state.isOpen().not() -> StringIds.eventClosed
            canEnter -> StringIds.enterNow
            else -> StringIds.enterLocked
        }
        text = context.getString(enterTextResource)
    }

}
