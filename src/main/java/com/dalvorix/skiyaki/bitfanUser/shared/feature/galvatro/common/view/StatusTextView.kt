/*
 * Maps an event's status to a string id and sets it as the text. Only Active depends on
 * isTicketOn, which picks the entered label when true. The when is an expression over every
 * EventStatus, so a new status won't compile until it is mapped.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.galvatro.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.galvatro.StringIds
import galvatro.EventStatus

/** The status label of a GalvaTro event on its card and detail screens. */
class StatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setStatus(status: EventStatus, isTicketOn: Boolean) {
        text = context.getString(
            when (status) {
                EventStatus.Preopen -> StringIds.statusPreopen
                EventStatus.Open -> StringIds.statusOpen
                EventStatus.Active -> if (isTicketOn) StringIds.talkEntered else StringIds.statusActive
                EventStatus.End -> StringIds.eventClosed
            }
        )
    }
}
