/*
 * Lets an implementer supply the current content, then checks whether a time, floored to seconds,
 * sits two seconds before that content ends.
 */
package app.talk

import app.time.EventTime
import galvatro.GalvaTroContent

/**
 * 「現在のコンテンツ」を提供するインターフェース。
 */
interface ContentSource {
    /**
     * 現在のコンテンツを提供
     */
    val content: GalvaTroContent

    /**
     * 指定の時刻（秒単位）が、コンテンツ終了の [DefaultTime.defaultTime] 前と一致するか判定
     */
    fun isAt(current: EventTime): Boolean {
        return current.floorSeconds() == contentStart().toSeconds()
    }

    private fun contentStart(): EventTime {
        // An end at 100 s gives 98 s, so isAt matches times whose floor is 98 s.
        return content.endTime - DefaultTime.defaultTime
    }

    object DefaultTime {
        private val DEFAULT_TIME = EventTime.fromSeconds(2L)

        @JvmStatic
        val defaultTime: EventTime get() = DEFAULT_TIME
    }
}
