/*
 * Holds one group chat as decoded from JSON by kotlinx.serialization, with nested stock, course
 * and latest-message objects taken from neighbouring response types. Each @SerialName ties a
 * snake_case JSON key to a camelCase property. The class has no logic of its own.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CourseResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockDetailResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to that default. For
 * example, id and unreadCount become -1 and strings become empty. Stock becomes an empty
 * StockDetailResponse. Flags become false, except tippable, which becomes true. Course, latestChat
 * and latestReadChatContentId become null.
 */
@Serializable
data class GroupChatDetailResponse(
    val id: Long = -1,
    @SerialName(value = "agora_channel_name")
    val agoraChannelName: String = "",
    @SerialName(value = "feed_owner_code")
    val feedOwnerCode: String = "",
    @SerialName(value = "stock")
    val stock: StockDetailResponse = StockDetailResponse(),
    @SerialName(value = "status")
    val status: Boolean = false,
    @SerialName(value = "name")
    val name: String = "",
    @SerialName(value = "thumbnail")
    val thumbnail: String = "",
    @SerialName(value = "course_data")
    val course: CourseResponse? = null,
    @SerialName(value = "multiple_course_flag")
    val multipleCourseFlag: Boolean = false,
    @SerialName(value = "disclosure_scope_code")
    val disclosureScopeCode: String = "",
    @SerialName(value = "unread_count")
    val unreadCount: Int = -1,
    @SerialName(value = "authorized")
    val authorized: Boolean = false,
    @SerialName(value = "notified")
    val notified: Boolean = false,
    @SerialName(value = "latest_chat")
    val latestChat: GroupChatMessageDetailResponse? = null,
    @SerialName(value = "registration_url")
    val registrationUrl: String = "",
    @SerialName(value = "primary_owner_flag")
    val primaryOwnerFlag: Boolean = false,
    @SerialName(value = "subowner_flag")
    val subownerFlag: Boolean = false,
    @SerialName(value = "tippable")
    val tippable: Boolean = true,
    @SerialName(value = "latest_read_chat_content_id")
    val latestReadChatContentId: Long? = null,
    @SerialName(value = "postable_message")
    val postableMessage: Boolean = false,
    @SerialName(value = "postable_image")
    val postableImage: Boolean = false,
    @SerialName(value = "postable_video")
    val postableVideo: Boolean = false,
    @SerialName(value = "members_viewable")
    val membersViewable: Boolean = false,
)
