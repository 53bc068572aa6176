/*
 * Shows a talk's state text and colours it by how much of a timed state is left. The two setTalk
 * overloads turn either a schedule or a ticket into the same text, time and state triple. The view
 * is visible only for a Countable state that is not in progress at the given time.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.account2.ThemeColors
import app.common.res.ColorResources
import app.talk.Countable
import app.talk.GalvaTroSchedule
import app.talk.TalkTicket
import app.talk.Timed
import app.time.EventTime

class TalkTimerTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    fun setTalk(talk: GalvaTroSchedule) {
        showTalkText(talk.formatState(), talk.timeline.eventTime, talk.state)
    }

    fun setTalk(talk: TalkTicket) {
        showTalkText(talk.phaseText, talk.timer.eventTime, talk.phase)
    }

    /**
     * The branches are checked in order. With a duration of 60: remaining 60 gives idle, remaining
     * 5 gives urgent, and remaining 30 gives normal. Because equality is tested first, a 5-second
     * state with all 5 seconds left is still idle.
     */
    private fun pickTextColor(duration: Long, remaining: Long): Int {
        return when {
            remaining == duration -> context.getColor(ColorResources.colorIdle)
            remaining <= 5 -> context.getColor(ColorResources.colorUrgent)
            else -> context.getColor(ColorResources.colorNormal)
        }
    }

    private fun showTalkText(text: String, now: EventTime, state: Any?) {
        // A state that is not Countable, including null, always hides the view, although its text
        // and colour are still updated.
        visibility = if (state is Countable && !state.isInProgress(now)) VISIBLE else GONE

        setText(text)

        // Only Timed states get a countdown colour. Every other state falls back to
        // ThemeColors.colorOnSurface.
        val textColor = when (state) {
            is Timed -> {
                val duration = state.duration.toSeconds()
                val remaining = state.remainingAt(now).ceilSeconds()
                pickTextColor(duration, remaining)
            }

            else -> ThemeColors.colorOnSurface
        }

        setTextColor(textColor)
    }

}
