/*
 * Request body carrying ticket IDs as one comma-separated string under "ticket_ids".
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalvaTroUseTicketRequest(
    @SerialName("ticket_ids")
    val ticketIds: String
) {
    companion object {
        /**
         * Example: ["12", "34"] joins to "12,34"; an empty list yields an empty string.
         */
        fun fromTicketIds(ticketIds: List<String>): GalvaTroUseTicketRequest {
            return GalvaTroUseTicketRequest(
                ticketIds = ticketIds.joinToString(",")
            )
        }
    }
}
