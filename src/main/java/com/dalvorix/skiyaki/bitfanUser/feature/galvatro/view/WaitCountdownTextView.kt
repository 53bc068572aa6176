/*
 * Shows a plain countdown of seconds for an Imminent state or phase. Both overloads feed the same
 * update with their own current time.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.talk.Imminent
import app.talk.GalvaTroSchedule
import app.talk.TalkTicket
import app.time.EventTime

class WaitCountdownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    fun setTalk(talk: GalvaTroSchedule) {
        updateCountdown(talk.state as? Imminent, talk.timeline.eventTime)
    }

    fun setTalk(talk: TalkTicket) {
        updateCountdown(talk.phase as? Imminent, talk.timer.eventTime)
    }

    private fun updateCountdown(countdown: Imminent?, now: EventTime) {
        // A state that is not Imminent casts to null, which hides the view and empties the text.
        // An Imminent state is shown only once isWithinFiveSeconds holds.
        visibility = if (countdown?.isWithinFiveSeconds(now) == true) VISIBLE else GONE
        text = countdown?.getSecondsUntilEnd(now)?.toString() ?: ""
    }

}
