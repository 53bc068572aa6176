/*
 * Holds a broadcast survey: its question, end date and rated choices, plus the viewer's chosen
 * answer id, which can change and whose presence marks the survey as answered.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.broadcast

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

data class BroadcastEnquete(
    val enqueteId: Long,
    val question: String,
    val endDate: AppDate,
    val choices: List<Choice>,
    var choiceId: Long?
) {
    data class Choice(
        val id: Long,
        val text: String,
        val rate: Int,
        ) {
    }

    /**
     * アンケートに回答済かどうかを返す.
     */
    fun hasChoiceId(): Boolean {
        return choiceId != null
    }

    /**
     * Checks whether the enquete is valid.
     */
    fun isValid() = enqueteId > 0

    companion object {
        /**
         * Its id of 0 makes isValid return false.
         */
        private val Invalid = BroadcastEnquete(0, "", AppDate(), emptyList(), null)
    }
}
