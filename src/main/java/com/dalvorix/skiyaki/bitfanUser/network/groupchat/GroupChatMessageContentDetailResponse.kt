/*
 * Holds the content of one group chat message as decoded by kotlinx.serialization, with snake_case
 * JSON keys mapped to camelCase properties through SerialName. Parcelize makes it Parcelable so it
 * can travel in Android bundles, and a nested reply of the same type lets a message carry the
 * message it quotes.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import android.os.Parcelable
import androidx.annotation.Keep
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the JSON takes its default: -1 for id, sizes, counts and amount, an empty
 * string for text, and null for reply and user. campaignId defaults to 0 instead, and ownerFlag
 * defaults to false.
 */
@Serializable
@Keep
@Parcelize
data class GroupChatMessageContentDetailResponse(
    val id: Long = -1,
    val type: String = "",
    val status: String = "",
    val body: String = "",
    @SerialName("image_url")
    val imageUrl: String = "",
    @SerialName("image_width")
    val imageWidth: Int = -1,
    @SerialName("image_height")
    val imageHeight: Int = -1,
    @SerialName("video_url")
    val videoUrl: String = "",
    @SerialName("video_thumbnail_url")
    val videoThumbnailUrl: String = "",
    @SerialName("video_width")
    val videoWidth: Int = -1,
    @SerialName("video_height")
    val videoHeight: Int = -1,
    val amount: Float = -1.0f,
    @SerialName("heart_count")
    val heartCount: Int = -1,
    val currency: String = "",
    val reply: GroupChatMessageContentDetailResponse? = null,
    val mentions: List<RelatedUserResponse> = emptyList(),
    val links: List<GroupChatMessageOgpResponse> = emptyList(),
    val reaction: GroupChatActionResponse = GroupChatActionResponse(),
    val user: RelatedUserResponse? = null,
    @SerialName("owner_flag")
    val ownerFlag: Boolean = false,
    @SerialName("created_at")
    val createdAt: String = "",
    @SerialName("campaign_id")
    val campaignId: Long = 0,
) : Parcelable
