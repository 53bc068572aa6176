/*
 * Serializable request body with one notified flag, which is false whenever construction or
 * decoding leaves it unset.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import kotlinx.serialization.Serializable

@Serializable
data class GroupChatNotificationRequest(
    val notified: Boolean = false
)
