/*
 * Keeps only messages whose status is active, in their original order.
 */
package app.groupchat2

import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage

fun List<GroupChatMessage>.filterVisibleMessages(): List<GroupChatMessage> = filter { it.status.isActive }
