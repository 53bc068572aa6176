/*
 * Countdown label fed by two talk sources. Each setTalk overload pulls an enabled flag, an event
 * time and a phase from its source, and updateText turns them into visibility and text.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.talk.Countable
import app.talk.GalvaTroSchedule
import app.talk.TalkTicket
import app.time.EventTime

/**テキストラベル */
class SnapshotTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setTalk(talk: GalvaTroSchedule) {
        updateText(
            talk.isEnabledNow(), talk.timeline.eventTime,
            talk.state as? Countable
        )
    }

    fun setTalk(talk: TalkTicket) {
        updateText(
            talk.isInProgress, talk.timer.eventTime,
            talk.phase as? Countable
        )
    }

    private fun updateText(isEnabled: Boolean, time: EventTime, phase: Countable?) {
        visibility = if (isEnabled) VISIBLE else GONE
        // A phase that is not Countable gives an empty string instead of leaving stale text. The
        // text is updated even when the view is being hidden.
        text = phase?.describeRemaining(time) ?: ""
    }

}
