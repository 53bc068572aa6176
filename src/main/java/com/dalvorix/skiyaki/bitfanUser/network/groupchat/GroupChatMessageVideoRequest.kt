/*
 * Serializable video message request body that holds only a multipart flag.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.Serializable

@Serializable
data class GroupChatMessageVideoRequest(
    val multipart: Boolean
)
