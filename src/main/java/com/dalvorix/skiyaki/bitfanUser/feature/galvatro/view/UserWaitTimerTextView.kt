/*
 * Shows the seconds remaining in a ticket's Wait phase, and is visible only when that phase
 * reports the end is soon.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import util.isTrue
import app.galvatro.StringIds
import app.talk.TalkPhase
import app.talk.TalkTicket

class UserWaitTimerTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    fun setTalk(talk: TalkTicket) {
        // Any other phase becomes null, which hides the view and formats the text with 0.
        val state = talk.phase as? TalkPhase.Wait
        val urgency = state?.urgencyAt(talk.timer.eventTime)

        visibility = if (urgency?.isSoon.isTrue()) VISIBLE else GONE
        val waitText = state?.getSecondsUntilEnd(talk.timer.eventTime) ?: 0L
        text = context.getString(StringIds.waitTimer, waitText)
    }
}
