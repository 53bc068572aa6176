/*
 * Defines a countdown window that closes a fixed offset before the content's end time, and only
 * counts when content.isExecutePhoto is set. isInProgress and isAtEnd both build the window from
 * the two private helpers, and describeRemaining reports the seconds left until the window's end.
 */
package app.talk

import app.time.EventTime
import galvatro.GalvaTroContent

/**
 * 終了時刻の直前の区間をカウント対象とするインターフェイス。
 *
 * 区間は「終了時刻 - ([Constants.startOffset] + [Constants.endOffset])」から
 * 「終了時刻 - [Constants.endOffset]」まで。写真撮影があるトークのみ対象。
 */
interface Countable {
    val content: GalvaTroContent

    /** [current] が区間に含まれるか */
    fun isInProgress(current: EventTime): Boolean =
        content.isExecutePhoto && current in computeWindowStart()..computeWindowEnd()

    /** [current] から区間の終端までの秒数（切り上げ）のテキスト */
    fun describeRemaining(current: EventTime): String =
        (computeWindowEnd() - current).ceilSeconds().toString()

    /** [current] の秒が区間の終端の秒と一致するか */
    fun isAtEnd(current: EventTime): Boolean =
        content.isExecutePhoto && current.floorSeconds() == computeWindowEnd().toSeconds()

    /**
     * With both offsets at 5 seconds and an end time of 100 s, the window runs from 90 s to 95 s
     * inclusive.
     */
    private fun computeWindowStart(): EventTime =
        content.endTime.minus(Constants.startOffset + Constants.endOffset)

    private fun computeWindowEnd(): EventTime =
        content.endTime - Constants.endOffset

    object Constants {
        /**
         * 区間の開始オフセット
         */
        val startOffset: EventTime = EventTime.fromSeconds(5L)

        /**
         * 区間の終了オフセット
         */
        val endOffset: EventTime = EventTime.fromSeconds(5L)
    }
}
