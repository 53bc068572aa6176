/*
 * Serializes a broadcast enquete answer, nesting the chosen id under answer as choice_id.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastEnqueteRequest(
    val answer: Choice
) {
    @Serializable
    data class Choice(@SerialName("choice_id") val choiceId: Long)

    companion object {
        /**
         * Builds the nested request from a bare id, e.g. 5 serializes as
         * {"answer":{"choice_id":5}}.
         */
        fun forChoiceId(id: Long): BroadcastEnqueteRequest =
            BroadcastEnqueteRequest(
                answer = Choice(choiceId = id)
            )
    }
}
