/*
 * Bundles a list of action users with its accompanying Meta value.
 */
package app.groupchat2

import app.currency.Meta

data class GroupChatActionUsers(
    val users: List<GroupChatActionUser>,
    val meta: Meta
)
