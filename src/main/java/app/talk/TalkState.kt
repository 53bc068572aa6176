/*
 * Describes the event-wide state as a sealed hierarchy: None, Prepare, Interval, Talk and
 * EventEnded. As with the ticket phases, each subclass supplies computeEnd, and getSecondsUntilEnd
 * rounds that remainder to seconds for describe. Interval and Talk take their equality from
 * HasContent, so two values of the same class with the same content index are equal even if their
 * other fields differ.
 */
package app.talk

import app.time.EventTime
import galvatro.GalvaTroContent
import java.util.Objects

sealed class TalkState {

    data object None : TalkState() {
        override val label = ""
        override fun describe(unixSec: EventTime) = ""
        override fun computeEnd(unixSec: EventTime) = EventTime.zero()
    }

    /**
     * イベント終了
     */
    object EventEnded : TalkState() {
        override val label: String = "イベント終了"
        override fun describe(unixSec: EventTime) = "イベント終了"
        override fun computeEnd(unixSec: EventTime) = EventTime.zero()
    }

    sealed interface HasContent {
        val content: GalvaTroContent

        /** クラス名とコンテンツの index が一致すれば等しいとみなす */
        fun equalsByContent(other: Any?): Boolean {
            if (this === other) return true
            // The class-name check stops an Interval and a Talk for the same content index from
            // comparing equal.
            return other is HasContent &&
                    this::class.java.name == other::class.java.name &&
                    content.index == other.content.index
        }

        /**
         * Uses the same two values that equalsByContent compares, so equal objects hash alike.
         */
        fun hashByContent(): Int =
            Objects.hash(this::class.java.name, content.index)
    }

    /**
     * トークまでのインターバル中
     *
     * @property content 次に登壇予定のトーク情報
     * @property justBeforeUserId 登壇直前のユーザーID（存在しない場合は null）
     */
    data class Interval(
        override val content: GalvaTroContent,
        val justBeforeUserId: Long?,
    ) : TalkState(), Imminent, HasContent {

        override val label = "インターバル中(to ${content.turnNumber}人目)"

        override fun describe(unixSec: EventTime) =
            "インターバル中(to ${content.turnNumber}人目) 開始まで${getSecondsUntilEnd(unixSec)}秒"

        /**
         * Interval counts down to content.startTime rather than to an end time.
         */
        override fun computeEnd(unixSec: EventTime) = content.startTime - unixSec

        override fun equals(other: Any?): Boolean = equalsByContent(other)

        override fun hashCode(): Int = hashByContent()
    }

    /**
     * 開場後、最初のトーク開始まで
     *
     * @property startUnixSec 開始予定時刻
     * @property content 登壇予定のトーク情報
     */
    data class Prepare(
        val startUnixSec: EventTime,
        override val content: GalvaTroContent,
    ) : TalkState(), Imminent, HasContent {

        override val label = "開場後(to 1人目)"

        override fun describe(unixSec: EventTime) =
            "開場後 開始まで${getSecondsUntilEnd(unixSec)}秒"

        /**
         * Prepare does not route equals through HasContent, so its data-class equality compares
         * both startUnixSec and content.
         */
        override fun computeEnd(unixSec: EventTime): EventTime = startUnixSec - unixSec
    }

    /**
     * トーク中
     *
     * @property content このフェーズで配信中のトーク情報
     */
    data class Talk(
        override val content: GalvaTroContent,
    ) : TalkState(), Timed, Countable, ContentSource, HasContent {

        override val label = "トーク中(${content.turnNumber}人目)"

        override val duration: EventTime
            get() = content.endTime - content.startTime

        override fun describe(unixSec: EventTime) =
            "トーク中(${content.turnNumber}人目) 終了まで${getSecondsUntilEnd(unixSec)}秒"

        override fun computeEnd(unixSec: EventTime): EventTime = content.endTime - unixSec

        override fun equals(other: Any?): Boolean = equalsByContent(other)

        override fun hashCode(): Int = hashByContent()
    }

    abstract fun describe(unixSec: EventTime): String

    abstract fun computeEnd(unixSec: EventTime): EventTime

    fun getSecondsUntilEnd(unixSec: EventTime): Long = computeEnd(unixSec).ceilSeconds()

    abstract val label: String

    val isInterval: Boolean get() = this is Interval
    val isTalk: Boolean get() = this is Talk
    /**
     * isPreparing is true for both Interval and Prepare because both implement Imminent; None,
     * Talk and EventEnded give false.
     */
    val isPreparing: Boolean get() = this is Imminent
    /**
     * EventEnded is a plain object without its own equals, so this comparison is reference
     * identity with the single instance.
     */
    val isEventEnded: Boolean get() = this == EventEnded
}
