/*
 * Decodes a group chat owner's details, with defaults for every field, so a missing key yields a
 * null stock, a false primary owner flag or no chatrooms.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockDetailResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatOwnerDetailResponse(
    val stock: StockDetailResponse? = null,
    @SerialName("primary_owner_flag")
    val primaryOwnerFlag: Boolean = false,
    val chatrooms: List<GroupChatDetailResponse> = emptyList()
)
