/*
 * Holds one group chat message decoded from JSON: its sender, two flags and its content list.
 * Parcelable lets it be passed between Android components.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import android.os.Parcelable

import androidx.annotation.Keep

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON that omits a key still decodes, giving 0 or false or an empty
 * list.
 */
@Parcelize
@Serializable
@Keep
data class GroupChatMessageDetailResponse(
    val id: Long = 0,
    val user: RelatedUserResponse = RelatedUserResponse(),
    @SerialName("own_flag")
    val ownFlag: Boolean = false,
    @SerialName("owner_flag")
    val ownerFlag: Boolean = false,
    @SerialName("chat_contents")
    val contents: List<GroupChatMessageContentDetailResponse> = emptyList()
) : Parcelable
