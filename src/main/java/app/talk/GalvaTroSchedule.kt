/*
 * Tracks which phase a timed list of contents is in, against a server clock. tick advances the
 * shared timeline, recomputes the phase for the new time and caches it in _state, returning the
 * state only when it changed. The other readers use that cached state and the timeline's current
 * time, so tick has to run first, as _state starts at None. getStateNow alone computes straight
 * from the clock without updating _state.
 */
package app.talk

import app.common.util.indexOfFirstOrNull
import app.common.util.orFalse
import app.format.TimeFormatter
import app.time.EventTime
import app.time.ServerClock
import app.time.TimeChangeTracker
import galvatro.GalvaTroContent

class GalvaTroSchedule(
    private val startTime: EventTime,
    val contents: List<GalvaTroContent>,
    private val currentTime: ServerClock,
) {
    val timeline = TimeChangeTracker(currentTime)
    private var _state: TalkState = TalkState.None

    /**
     * @return 新しい時刻と、状態が変化した場合はその時のstateをまとめて返す
     */
    fun tick(): Pair<EventTime?, TalkState?> {
        // When the tracker reports no change, both values are null and the state is not
        // recomputed.
        val newTime = timeline.tickIfChanged() ?: return null to null
        val newState = updateState(newTime)
        return newTime to newState
    }

    private fun updateState(newTime: EventTime): TalkState? {
        val newState = computeState(newTime)
        return if (newState != _state) {
            _state = newState
            newState
        } else {
            null
        }
    }

    private fun computeState(time: EventTime): TalkState {
        val talkingContent = contents.firstOrNull { it.isInDuration(time) }
        val nextContentIndex = contents.indexOfFirstOrNull { matchesTime(time, it) }
        val nextContent = nextContentIndex?.let { contents[it] }
        // User of the content just before the next one; when the next content is at index 0, this
        // is null.
        val beforeUserId = nextContentIndex?.let {
            contents.getOrNull(it - 1)?.user?.id
        }

        // Order matters: a time before startTime is Prepare even if a content window covers it,
        // and a time at or after the last end is EventEnded. contents must be non-empty, since
        // first() and last() throw otherwise.
        return when {
            time < startTime -> TalkState.Prepare(
                startUnixSec = startTime,
                content = contents.first(),
            )

            time >= contents.last().endTime -> TalkState.EventEnded

            talkingContent != null -> TalkState.Talk(content = talkingContent)
            nextContent != null -> TalkState.Interval(
                justBeforeUserId = beforeUserId,
                content = nextContent,
            )
            else -> TalkState.None
        }
    }

    private fun matchesTime(time: EventTime, content: GalvaTroContent): kotlin.Boolean {
        return content.isInInterval(time)
    }

    fun formatElapsed(): String {
        val current = timeline.current
        val elapsed = current - startTime
        return TimeFormatter.format(elapsed.toSeconds())
    }

    /**
     * 現在の局面を返します
     */
    fun getState(): TalkState = _state

    val state: TalkState @JvmName("currentState") get() = _state

    /**
     * 現在の局面が Countable の場合、その判定結果を返す
     */
    fun isEnabledNow(): kotlin.Boolean {
        // Any state that is not Countable gives false.
        return (_state as? Countable)?.isInProgress(timeline.current).orFalse()
    }

    fun getStateNow(): TalkState {
        // 現在時刻から局面を計算する（保持している局面は更新しない）
        return computeState(EventTime(currentTime.currentMillis()))
    }

    fun isRunning(): kotlin.Boolean {
        return (_state as? Imminent)?.isWithinFiveSeconds(
            timeline.current
        ).orFalse()
    }

    fun formatState(): String {
        val end = _state.computeEnd(timeline.current)
        return TimeFormatter.format(end.ceilSeconds())
    }
}
