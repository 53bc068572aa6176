/*
 * Holds one entry decoded from JSON by kotlinx.serialization, with @SerialName mapping the
 * snake_case keys to properties.
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so a key missing from the JSON decodes as 0 or an empty string
 * instead of failing.
 */
@Serializable
data class GalvaTroUserResponse(
    @SerialName("bitfan_id")
    val bitfanId: Long = 0,

    @SerialName("display_name")
    val displayName: String = "",

    @SerialName("profile_image")
    val profileImage: String = "",

    @SerialName("ticket_count")
    val ticketCount: Int = 0,

    @SerialName("ticket_number")
    val ticketNumber: String = "",

    @SerialName("ticket_status")
    val ticketStatus: String = "",

    @SerialName("talk_start_datetime")
    val talkStartDatetime: String = "",

    @SerialName("talk_time_seconds")
    val talkTimeSeconds: Int = 0
)
