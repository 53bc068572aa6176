/*
 * Holds owner and regular member lists with a Meta value. It can join them with owners first, or
 * join them and drop one user by id.
 */
package app.groupchat2

import app.currency.Meta

data class GroupChatMembers(
    val users: List<GroupChatMember> = emptyList(),
    val owners: List<GroupChatMember> = emptyList(),
    val meta: Meta = Meta()
) {
    // Owners come first, followed by regular users
    fun getAllMembers(): List<GroupChatMember> = owners + users

    /**
     * A user who appears in both lists is removed from both.
     */
    fun excludeUser(userId: Long): List<GroupChatMember> = getAllMembers().filter { it.user.id != userId }
}
