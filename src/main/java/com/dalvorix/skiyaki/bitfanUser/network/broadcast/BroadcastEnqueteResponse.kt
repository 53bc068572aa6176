/*
 * Describes the JSON for a broadcast questionnaire for kotlinx.serialization, where every property
 * has a default, so missing keys decode to zero, empty strings or empty lists.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastEnqueteResponse(
    @SerialName("broadcasting_questionnaire")
    val broadcastingQuestionnaire: BroadcastEnqueteDetailResponse = BroadcastEnqueteDetailResponse(),
) {
    /**
     * finishAt stays an unparsed string, and choices, results and answered all reuse Choice.
     */
    @Serializable
    data class BroadcastEnqueteDetailResponse(
        val id: Long = 0L,
        val title: String = "",
        @SerialName("finish_at")
        val finishAt: String = "",
        val choices: List<Choice> = emptyList(),
        val results: List<Choice> = emptyList(),
        val answered: List<Choice> = emptyList(),
    )

    /**
     * Choice carries rate whether or not the list it sits in fills it.
     */
    @Serializable
    data class Choice(
        val id: Long = 0L,
        val title: String = "",
        val rate: Int = 0,
    )
}
