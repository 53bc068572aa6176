/*
 * Tracks one ticket holder's phase. The first content whose non-empty ticket number matches is
 * picked once at construction, and computePhase maps a time to Wait, Talk, End or None against
 * that content. getSnapshot is the polling entry: it asks the timer for a changed time and only
 * then recomputes, storing the new phase and returning it when it differs. phaseNow computes a
 * phase from the clock without storing anything.
 */
package app.talk

import app.common.util.BooleanUtils
import app.common.util.NullChecks
import app.time.EventTime
import app.time.ServerClock
import app.time.TimeChangeTracker
import app.format.TimeFormatter
import galvatro.GalvaTroContent
import java.util.concurrent.TimeUnit

class TalkTicket(
    ticketNumber: String,
    private val startTime: EventTime,
    contents: List<GalvaTroContent>,
    private val currentTime: ServerClock,
) {
    var phase: TalkPhase = TalkPhase.None
        private set

    val timer: TimeChangeTracker = TimeChangeTracker(this.currentTime)

    // チケット番号が空でなく一致する最初のコンテンツ
    private val ticket: GalvaTroContent? = contents.firstOrNull { content: GalvaTroContent ->
        content.ticketNumber.isNotEmpty() && content.ticketNumber == ticketNumber
    }

    /**
     * 計算されたフェーズが前回と異なる場合のみそのフェーズを返す（同じなら null）
     */
    private fun updatePhase(param1: EventTime): TalkPhase? {
        val computePhase: TalkPhase = computePhase(param1)
        // Talk compares by content index only, so a recomputed Talk for the same content counts as
        // unchanged and yields null.
        if (computePhase != this.phase) {
            this.phase = computePhase
            return computePhase
        } else {
            return null
        }
    }

    fun getSnapshot(): Pair<EventTime?, TalkPhase?> {
        val nextTimeIfChanged = this.timer.tickIfChanged()
        if (nextTimeIfChanged == null) {
            return Pair(null, null)
        }
        return Pair(
            nextTimeIfChanged,
            updatePhase(nextTimeIfChanged)
        )
    }

    /**
     * 開始時刻からの経過時間テキスト
     */
    val startCountdownText: String
        get() = TimeFormatter.format(
            (timer.getCurrent() - startTime).toSeconds()
        )

    fun phaseNow(): TalkPhase {
        return computePhase(
            EventTime(currentTime.currentMillis())
        )
    }

    val isInProgress: Boolean
        get() = BooleanUtils.isTrue((phase as? Countable)?.isInProgress(timer.getCurrent()))

    val millisUntilStart: Long
        get() {
            val content: GalvaTroContent? = ticket
            if (content == null) {
                return 0L
            }

            // Counts down to one minute before the content start. For example, a start of 600,000
            // ms and a current time of 500,000 ms give 40,000 ms, and a point already passed
            // clamps to 0.
            return ((content.startTime.milliSec - TimeUnit.SECONDS.toMillis(60L)) -
                    currentTime.currentMillis()).coerceAtLeast(0L)
        }

    /**
     * フェーズに応じたカウントダウンテキスト
     */
    val phaseText: String
        get() = TimeFormatter.format(phase.computeEnd(timer.getCurrent()).ceilSeconds())

    private fun computePhase(
        nowTime: EventTime,
    ): TalkPhase {
        val content: GalvaTroContent = ticket ?: return TalkPhase.None

        return if (nowTime.compareMillis(content.startTime) < 0) {
            TalkPhase.Wait(content.startTime, content)
        } else if (content.isInDuration(nowTime)) {
            TalkPhase.Talk(content)
        } else if (nowTime.compareMillis(content.endTime) >= 0) {
            TalkPhase.End(content.isExecutePhoto)
        } else {
            // Reached when the time is at or after the start, not within content.isInDuration, and
            // before the end.
            TalkPhase.None
        }
    }
}
