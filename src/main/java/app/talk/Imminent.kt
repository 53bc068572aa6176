/*
 * Gives implementers threshold checks on the remaining seconds; only getSecondsUntilEnd must be
 * supplied, and exactly 10 seconds left still passes isWithinTenSeconds.
 */
package app.talk

import app.time.EventTime
import galvatro.GalvaTroContent

/**
 * ある時刻（トーク開始など）の到来をカウントダウンする状態。
 */
interface Imminent {
    /** [unixSec] において終了まで 10 秒以内か */
    fun isWithinTenSeconds(unixSec: EventTime): Boolean =
        getSecondsUntilEnd(unixSec) <= 10L

    /** [unixSec] において終了まで 5 秒以内か */
    fun isWithinFiveSeconds(unixSec: EventTime): Boolean =
        getSecondsUntilEnd(unixSec) <= 5L

    /** [unixSec] において終了時刻までの秒数 */
    fun getSecondsUntilEnd(unixSec: EventTime): Long

    val content: GalvaTroContent
}
