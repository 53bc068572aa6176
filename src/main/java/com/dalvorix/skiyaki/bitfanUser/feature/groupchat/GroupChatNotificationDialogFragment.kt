package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

/** The chat's notification sheet under the name the chat screen opens it by (see [GroupChatNotificationSheet]). */
typealias GroupChatNotificationDialogFragment = GroupChatNotificationSheet
