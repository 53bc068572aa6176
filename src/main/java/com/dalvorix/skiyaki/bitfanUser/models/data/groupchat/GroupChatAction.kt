/*
 * Tracks the reaction tallies on a group chat message: a total count, a per-type count list kept
 * sorted by type, the current user's own reaction and a list of users who reacted. createOperation
 * turns a tap on a reaction type into a Create, Update or Delete operation. apply then checks it
 * against the current state, adjusts the counts and the user's own type, and finally updates the
 * owner list. The state round-trips through a Parcel with a hand-written field order.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.groupchat

import android.os.Parcel
import android.os.Parcelable
import util.clampNonNegative
import app.groupchat2.ChangeType
import app.groupchat2.GroupChatActionCount
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.GroupChatActionUser
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import kotlinx.parcelize.parcelableCreator

data class GroupChatAction(

        private var ownActionType : ReactionType,
        private var sum: Int,
        val actions: MutableList<GroupChatActionCount>,
        val owners: MutableList<GroupChatActionUser>) : Parcelable {

    /**
     * Orders count entries by their reaction type using its natural ordering, so the list order
     * does not depend on the order in which types were added.
     */
    class ActionTypeComparator : Comparator<GroupChatActionCount> {
        override fun compare(a: GroupChatActionCount, b: GroupChatActionCount): Int = compareValues(a.type, b.type)
    }

    fun getSum(): Int {
        return sum
    }

    fun getOwnActionType(): ReactionType {
        return ownActionType
    }

    /**
     * Changes the owner list only for users present in stockUsers. Update and Delete drop that
     * user's existing entry, and Create and Update append a fresh entry with the new type. Update
     * does both, replacing the entry. The first call cannot throw because membership was checked
     * above.
     */
    private fun updateOwners(stockUsers: List<RelatedUser>, groupChatActionOperation: GroupChatActionOperation)
    {
        if(!stockUsers.map { stockUser -> stockUser.id }.contains(groupChatActionOperation.userId))
        {
            return
        }

        if(groupChatActionOperation.type.isUpdateOrDelete) {
            owners.removeIf { groupChatActionUser: GroupChatActionUser -> groupChatActionUser.user.id == groupChatActionOperation.userId }
        }
        if(groupChatActionOperation.type.isCreateOrUpdate) {
            val relatedUser = stockUsers.first { relatedUser -> relatedUser.id == groupChatActionOperation.userId }
            owners.add(GroupChatActionUser(relatedUser, groupChatActionOperation.newActionType, true))
        }
    }

    /**
     * The type is chosen as a toggle. With no own reaction, any tap is a Create. Tapping the type
     * already held is a Delete. Tapping a different type is an Update.
     */
    fun createOperation(userId: Long, selectedType: ReactionType) : GroupChatActionOperation
    {
        val type:ChangeType = when{
            !hasOwnAction() -> ChangeType.Create
            selectedType == ownActionType -> ChangeType.Delete
            else -> ChangeType.Update
        }

        val oldActionType:ReactionType = when(type)
        {
            ChangeType.Create,ChangeType.Update -> selectedType
            ChangeType.Delete -> ReactionType.None
        }
        val newActionType:ReactionType  = when(type)
        {
            ChangeType.Create -> ReactionType.None
            ChangeType.Update -> ownActionType
            ChangeType.Delete -> selectedType
        }
        return GroupChatActionOperation(userId,type,oldActionType,newActionType)
    }

    fun hasOwnAction() = ownActionType.hasReaction

    /**
     * Returns true to reject an operation. An Update or Delete whose old type has no count entry
     * is always rejected. Other checks apply only to users in the given list: a Create is rejected
     * if the user already owns a reaction, an Update is rejected if their recorded type already
     * equals the new type, and a Delete is rejected unless the user appears among the owners.
     */
    private fun isBlocked(blockedUsers: List<RelatedUser>, groupChatActionOperation: GroupChatActionOperation) : Boolean
    {

        if(groupChatActionOperation.type.isUpdateOrDelete && !getActionTypes().contains(groupChatActionOperation.oldActionType))
        {
            return true
        }

        if(!blockedUsers.map { blockedUser -> blockedUser.id }.contains(groupChatActionOperation.userId))
        {
            return false
        }

        if(groupChatActionOperation.type.isCreate && owners.any { r:GroupChatActionUser -> r.user.id == groupChatActionOperation.userId} )
        {
            return true
        }

        if(groupChatActionOperation.type.isUpdate) {
            if (owners.firstOrNull { r: GroupChatActionUser -> r.user.id == groupChatActionOperation.userId }?.type == groupChatActionOperation.newActionType) {
                return true
            }
        }

        if(groupChatActionOperation.type.isDelete && owners.isEmpty())
        {
            return  true
        }

        if(groupChatActionOperation.type.isDelete) {
            for (r in owners) {
                if (r.user.id == groupChatActionOperation.userId) {
                    return false
                }
            }
            return true
        }

        return false
    }

    /**
     *
     * @return 実際にアクションの更新を行ったかどうか
     */
    fun apply(stockUsers: List<RelatedUser>,isOwnAction: Boolean,groupChatActionOperation: GroupChatActionOperation):Boolean
    {
        // isBlocked must read owners before updateOwners changes them. A rejected operation
        // returns false and leaves every field untouched.
        if(isBlocked(stockUsers,groupChatActionOperation))
        {
            return false
        }

        when(groupChatActionOperation.type)
        {
            ChangeType.Create,ChangeType.Update -> applyCreateOrUpdate(isOwnAction,groupChatActionOperation)
            ChangeType.Delete -> applyDelete(isOwnAction,groupChatActionOperation.oldActionType)
        }
        updateOwners(stockUsers,groupChatActionOperation)

        return true
    }

    /**
     * The total is clamped so that a Delete arriving at zero leaves it at 0 rather than -1.
     */
    private fun applyDelete(isOwnAction: Boolean, oldAction: ReactionType)
    {
        sum = clampNonNegative(sum - 1)
        decrementAction(oldAction)

        if(isOwnAction)
        {
            ownActionType = ReactionType.None
        }
    }

    /**
     * Does nothing when no entry matches. An entry at count 1 is removed rather than kept at 0, so
     * getActionTypes only lists types with live counts. For example, a count of 3 becomes 2.
     */
    private fun decrementAction(oldAction: ReactionType)
    {
        val decrAction = actions.firstOrNull { action -> action.type == oldAction } ?: return
        if(decrAction.getCount() == 1)
        {
            actions.remove(decrAction)
        }
        else {
            decrAction.setCount(clampNonNegative(decrAction.getCount() - 1))
        }
    }

    /**
     * A Create adds one to the total. An Update leaves the total alone and only moves one count
     * from the old type to the new type.
     */
    private fun applyCreateOrUpdate(isOwnAction: Boolean, actionOperation: GroupChatActionOperation)
    {
        if(actionOperation.type.isCreate)
        {
            sum++
        }
        else
        {
            decrementAction(actionOperation.oldActionType)
        }

        if(isOwnAction)
        {
            ownActionType = actionOperation.newActionType
        }

        // An existing entry is incremented, for example 2 to 3. A new type gets an entry with
        // count 1, and the list is re-sorted so it stays ordered by type.
        if(getActionTypes().contains(actionOperation.newActionType)) {
            actions.first { action -> action.type == actionOperation.newActionType }.apply {
                setCount(getCount() + 1)
            }
        }
        else {
            actions.add(GroupChatActionCount(actionOperation.newActionType, 1))
            if(actions.size > 1) {
                actions.sortWith(ActionTypeComparator())
            }
        }
    }

    fun getActionTypes():List<ReactionType> = actions.map { it.type }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel: own type name, total,
     * then the action count and each action, then the owner count and each owner. Each list is
     * prefixed by its size so the reader knows how many items to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ownActionType.name)
        dest.writeInt(sum)
        dest.writeInt(actions.size)
        for(action in actions)
        {
            action.writeToParcel(dest, flags)
        }
        dest.writeInt(owners.size)
        for(owner in owners)
        {
            owner.writeToParcel(dest, flags)
        }
    }

    companion object {

        val empty = GroupChatAction(ReactionType.None, 0, ArrayList(), ArrayList())

        @JvmField
        val CREATOR:Parcelable.Creator<GroupChatAction> = object : Parcelable.Creator<GroupChatAction> {

            override fun createFromParcel(source: Parcel): GroupChatAction {
                // valueOf throws if the stored name is not a ReactionType constant, and the
                // non-null assertion throws on a null string.
                val ownActionType = ReactionType.valueOf(source.readString()!!)
                val sum = source.readInt()
                val actionsSize = source.readInt()
                val actions = ArrayList<GroupChatActionCount>(actionsSize)
                repeat(actionsSize) {
                    actions.add(GroupChatActionCount.CREATOR.createFromParcel(source))
                }
                val ownersSize = source.readInt()
                val owners = ArrayList<GroupChatActionUser>(ownersSize)
                repeat(ownersSize) {
                    owners.add(parcelableCreator<GroupChatActionUser>().createFromParcel(source))
                }
                return GroupChatAction(ownActionType,sum,actions,owners)
            }

            override fun newArray(size: Int): Array<GroupChatAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
