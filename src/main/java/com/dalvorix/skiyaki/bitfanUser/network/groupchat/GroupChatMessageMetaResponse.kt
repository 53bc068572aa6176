/*
 * Describes group chat message metadata, mapping snake_case JSON keys to properties through
 * kotlinx.serialization.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as -1 for the count and ID bounds, and as null for the oldest and latest
 * IDs.
 */
@Serializable
data class GroupChatMessageMetaResponse(
    @SerialName("current_count")
    val currentCount: Int = -1,
    @SerialName("min_id")
    val minId: Long = -1,
    @SerialName("max_id")
    val maxId: Long = -1,
    @SerialName("oldest_id")
    val oldestId: Long? = null,
    @SerialName("latest_id")
    val latestId: Long? = null,
)
