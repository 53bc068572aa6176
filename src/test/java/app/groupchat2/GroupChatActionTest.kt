/*
 * Drives GroupChatAction's reaction bookkeeping through apply, which returns whether an operation
 * was accepted. It checks the total from getSum, the per-type counts and the owners list after own
 * choices, after another member's reaction and after rejected changes. It also checks how unknown
 * wire keys map to ChangeType and ReactionType.
 */
package app.groupchat2

import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GroupChatActionTest {
    private val me = RelatedUser(1, "me")
    private val other = RelatedUser(2, "other")
    private val members = listOf(me, other)

    /**
     * Maps each count entry's type to its count. associate keeps the last entry for a repeated
     * type, so a duplicate type would show up as a single key here.
     */
    private fun GroupChatAction.counts() = actions.associate { it.type to it.getCount() }

    @Test
    fun choosingAReactionCreatesThenSwitchesThenTogglesItOff() {
        // The action starts with no own reaction, a zero total and empty count and owner lists.
        val action = GroupChatAction(ReactionType.None, 0, mutableListOf(), mutableListOf())

        assertTrue(action.apply(members, true, action.createOperation(1, ReactionType.Heart)))
        assertEquals(ReactionType.Heart, action.getOwnActionType())
        assertEquals(mapOf(ReactionType.Heart to 1), action.counts())

        // Switching from Heart to Sad moves the single reaction. The total stays 1 and Heart drops
        // out of the counts rather than staying at zero.
        assertTrue(action.apply(members, true, action.createOperation(1, ReactionType.Sad)))
        assertEquals(1, action.getSum())
        assertEquals(mapOf(ReactionType.Sad to 1), action.counts())
        assertEquals(listOf(ReactionType.Sad), action.owners.map { it.type })

        // createOperation is given the type the user already holds, which toggles it off. The
        // total returns to 0 and both lists empty.
        assertTrue(action.apply(members, true, action.createOperation(1, ReactionType.Sad)))
        assertEquals(0, action.getSum())
        assertEquals(ReactionType.None, action.getOwnActionType())
        assertTrue(action.actions.isEmpty() && action.owners.isEmpty())
    }

    @Test
    fun anotherMembersReactionCountsWithoutChangingMineAndIsNotCountedTwice() {
        val action = GroupChatAction(ReactionType.Heart, 1, mutableListOf(GroupChatActionCount(ReactionType.Heart, 1)),
            mutableListOf(GroupChatActionUser(me, ReactionType.Heart, true)))
        // Member 2 creates Heart, coming from no reaction.
        val create = GroupChatActionOperation(2, ChangeType.Create, ReactionType.Heart, ReactionType.None)

        assertTrue(action.apply(members, false, create))
        // The identical operation applied again is refused, so the total below is 2, not 3.
        assertFalse(action.apply(members, false, create))

        assertEquals(2, action.getSum())
        assertEquals(ReactionType.Heart, action.getOwnActionType())
        assertEquals(mapOf(ReactionType.Heart to 2), action.counts())
        // The other member is appended after the existing owner.
        assertEquals(listOf(me, other), action.owners.map { it.user })
    }

    @Test
    fun changesToAReactionNobodyHoldsAreRejected() {
        val action = GroupChatAction(ReactionType.None, 0, mutableListOf(), mutableListOf())
        // A Delete that names Party, a reaction no owner holds in this empty action.
        val delete = GroupChatActionOperation(2, ChangeType.Delete, ReactionType.None, ReactionType.Party)

        assertFalse(action.apply(members, false, delete))
        assertEquals(0, action.getSum())
    }

    @Test
    fun unknownWireKeysFallBack() {
        // An unrecognised change key falls back to Delete, and an unrecognised reaction key falls
        // back to None.
        assertEquals(ChangeType.Delete, ChangeType.fromKey("remove"))
        assertEquals(ReactionType.None, ReactionType.fromKey("wow"))
        assertEquals(ReactionType.Good, ReactionType.fromKey("good"))
    }
}
