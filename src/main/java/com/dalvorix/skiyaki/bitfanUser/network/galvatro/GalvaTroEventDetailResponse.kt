/*
 * Decodes an event detail response from JSON into one immutable value using kotlinx.serialization,
 * with snake_case keys mapped to camelCase properties through SerialName. Date-times stay as the
 * raw strings received and are not parsed here, and the owner is decoded as a nested
 * RelatedUserResponse.
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so kotlinx.serialization treats each key as optional.
 * For example, a payload without "max_entry" still decodes, with maxEntry set to 0, so callers
 * cannot tell an absent key from a real zero, empty string, false or empty ticketIds list. The key
 * "user_photo_image" fills userImageImage.
 */
@Serializable
data class GalvaTroEventDetailResponse(
    val id: Long = 0,
    @SerialName("subdomain_name") val subdomainName: String = "",
    @SerialName("event_id") val eventId: Long = 0,
    @SerialName("channel_name") val channelName: String = "",
    @SerialName("primary_owner_flag") val primaryOwnerFlag: Boolean = false,
    @SerialName("is_speaker") val isSpeaker: Boolean = false,
    @SerialName("is_moderator") val isModerator: Boolean = false,
    @SerialName("lorderio_name") val lorderioName: String = "",
    @SerialName("icon_image_url") val iconImageUrl: String = "",
    val owner: RelatedUserResponse = RelatedUserResponse(),
    val name: String = "",
    val image: String = "",
    val description: String = "",
    @SerialName("sanitized_description") val sanitizedDescription: String = "",
    @SerialName("talk_time_seconds") val talkTimeSeconds: Long = 0,
    @SerialName("interval_time_seconds") val intervalTimeSeconds: Long = 0,
    @SerialName("max_entry") val maxEntry: Int = 0,
    @SerialName("sold_ticket_count") val soldTicketCount: Int = 0,
    @SerialName("scheduled_start_datetime") val scheduledStartDatetime: String = "",
    @SerialName("scheduled_end_datetime") val scheduledEndDatetime: String = "",
    @SerialName("photo_takable") val photoTakable: Boolean = false,
    @SerialName("owner_photo_image") val ownerPhotoImage: String = "",
    @SerialName("user_photo_image") val userImageImage: String = "",
    @SerialName("talk_start_datetime") val talkStartDateTime: String = "",
    @SerialName("talk_end_datetime") val talkEndDateTime: String = "",
    @SerialName("ticket_number") val ticketNumber: String = "",
    @SerialName("ticket_ids") val ticketIds: List<Long> = listOf(),
    @SerialName("ticket_status") val ticketStatus: String = ""
)
