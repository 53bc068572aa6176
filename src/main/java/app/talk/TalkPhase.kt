/*
 * Models one ticket's phase as a sealed hierarchy: None, Wait before its start, Talk during it and
 * End after it. Each subclass supplies computeEnd, the time left from a given instant. The shared
 * getSecondsUntilEnd turns that into whole seconds, which feed the describe texts and Wait's
 * urgency levels. None and End report a zero remainder.
 */
package app.talk

import app.time.EventTime
import galvatro.GalvaTroContent
import java.util.Objects

sealed class TalkPhase {
    data object None : TalkPhase() {
        override val label = ""
        override fun describe(unixSec: EventTime) = ""
        override fun computeEnd(unixSec: EventTime) = EventTime.zero()
    }

    data class Wait(
        val startUnixSec: EventTime,
        override val content: GalvaTroContent,
    ) : TalkPhase(), Imminent {

        override val label = "待ち(自分は${content.turnNumber}人目)"

        /**
         * More than 30 seconds left gives Still, 6 to 30 gives Soon, and 5 or fewer, including
         * negative values, gives Countdown; for example, 12 seconds left is Soon.
         */
        fun urgencyAt(unixSec: EventTime): Urgency {
            val secondsUntilStart = getSecondsUntilEnd(unixSec)
            return when {
                secondsUntilStart > 30 -> Urgency.Still
                secondsUntilStart > 5 -> Urgency.Soon
                else -> Urgency.Countdown
            }
        }

        enum class Urgency {
            Still, Soon, Countdown;
            /**
             * Relies on declaration order: Soon and Countdown compare at or above Soon, so
             * reordering the constants changes this result.
             */
            val isSoonOrCloser: Boolean
                get() = this >= Soon
            val isSoon: Boolean get() = this == Soon
            val isStill: Boolean get() = this == Still
        }

        override fun describe(unixSec: EventTime) =
            "待ち 開始まで${getSecondsUntilEnd(unixSec)}秒"

        override fun computeEnd(unixSec: EventTime): EventTime = startUnixSec - unixSec
    }

    data class Talk(
        override val content: GalvaTroContent,
    ) : TalkPhase(), Timed, Countable, ContentSource {

        override val label = "トーク中(自分は${content.turnNumber}人目)"

        override val duration: EventTime
            get() = content.endTime - content.startTime

        override fun describe(unixSec: EventTime) =
            "トーク中(${content.turnNumber}人目) 終了まで${getSecondsUntilEnd(unixSec)}秒"

        override fun computeEnd(unixSec: EventTime): EventTime = content.endTime - unixSec

        // コンテンツの index のみで比較する
        override fun equals(other: Any?): Boolean =
            this === other || other is Talk && content.index == other.content.index

        /**
         * Hashing the class name with content.index keeps hashCode consistent with equals, which
         * compares only the content index.
         */
        override fun hashCode(): Int = Objects.hash(Talk::class.java.name, content.index)
    }

    data class End(
        val executePhoto: Boolean,
    ) : TalkPhase() {
        override val label = "トーク終了"
        override fun describe(unixSec: EventTime) = "トーク終了"
        override fun computeEnd(unixSec: EventTime) = EventTime.zero()
    }

    abstract val label: String
    abstract fun describe(unixSec: EventTime): String

    abstract fun computeEnd(unixSec: EventTime): EventTime
    fun getSecondsUntilEnd(unixSec: EventTime): Long = computeEnd(unixSec).ceilSeconds()

    val isWait: Boolean get() = this is Wait
    val isTalk: Boolean get() = this is Talk
    val isEnded: Boolean get() = this is End
}
