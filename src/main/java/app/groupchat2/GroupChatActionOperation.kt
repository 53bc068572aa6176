/*
 * Describes one user's change to their reaction as a create, update or delete, with the reaction
 * type after and before the change. invert builds the operation that undoes it, and equality
 * covers all four fields.
 */
package app.groupchat2

class GroupChatActionOperation(
    val userId: Long,
    val type: ChangeType,
    val newActionType: ReactionType,
    val oldActionType: ReactionType
) {

    /**
     * Create with new Heart inverts to Delete with new None and old Heart, Update with old Sad and
     * new Good inverts to Update with old Good and new Sad, and Delete with old Good inverts to
     * Create with new Good and old None; a Create's own old type and a Delete's own new type are
     * dropped, and because the when has no else, every ChangeType needs a branch here.
     */
    fun invert(): GroupChatActionOperation {
        return when (type) {
            ChangeType.Create -> GroupChatActionOperation(userId, ChangeType.Delete, ReactionType.None, newActionType)
            ChangeType.Update -> GroupChatActionOperation(userId, ChangeType.Update, oldActionType, newActionType)
            ChangeType.Delete -> GroupChatActionOperation(userId, ChangeType.Create, oldActionType, ReactionType.None)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChatActionOperation) return false

        if (userId != other.userId) return false
        if (type != other.type) return false
        if (newActionType != other.newActionType) return false
        if (oldActionType != other.oldActionType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + newActionType.hashCode()
        result = 31 * result + oldActionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupChatActionOperation(userId=$userId, type=$type, newActionType=$newActionType, oldActionType=$oldActionType)"
    }
}
