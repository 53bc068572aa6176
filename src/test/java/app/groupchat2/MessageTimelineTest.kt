/*
 * Exercises MessageTimeline's paging. Pages are merged by message id. A page that does not touch
 * the loaded run is kept apart until a bridging page joins the parts in order. hasOlder, hasNewer
 * and isAtLatest are judged against the oldest and latest ids in the meta. The tests also cover
 * live appends, reaction operations on loaded messages and filtering of deactivated messages.
 */
package app.groupchat2

import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageTimelineTest {
    /**
     * Each test message uses the same number for its message id and its content id, is active and
     * carries an empty action.
     */
    private fun message(id: Long) = GroupChatMessage.createEmpty().copy(
        messageId = id,
        contentId = id,
        status = MemberStatus.Active,
        action = GroupChatAction(ReactionType.None, 0, mutableListOf(), mutableListOf()),
    )

    private fun messages(ids: LongRange) = ids.map { message(it) }

    /**
     * Only the last two arguments vary: the conversation's oldest and latest message ids.
     */
    private fun meta(oldest: Long, latest: Long) = GroupChatMessageMeta(0, 0L, 0L, oldest, latest)

    private fun List<GroupChatMessage>.ids() = map { it.messageId }

    @Test
    fun pagingBackMergesTheOlderPageInFrontAndStopsAtTheOldest() {
        val timeline = MessageTimeline()
        // addMessages returns the messages it took in, here ids 11 to 20.
        assertEquals((11L..20L).toList(), timeline.addMessages(messages(11L..20L), meta(1, 20)).ids())
        // Older messages exist because the first loaded id, 11, is above the meta's oldest id, 1.
        assertTrue(timeline.hasOlder())

        // Pages backwards (true) from id 11. The result holds only the newly merged ids, 1 to 10.
        val older = timeline.addMessagesFiltered(true, messages(1L..10L), meta(1, 20), 11)

        assertEquals((1L..10L).toList(), older.ids())
        assertEquals((1L..20L).toList(), timeline.getCurrentMessages().ids())
        // The loaded run now starts at 1, the meta's oldest id, and ends at 20, its latest id.
        assertFalse(timeline.hasOlder())
        assertTrue(timeline.isAtLatest())
    }

    @Test
    fun aDistantPageStandsApartUntilABridgingPageJoinsThePartsInOrder() {
        val timeline = MessageTimeline()
        timeline.addMessages(messages(31L..40L), meta(1, 40))

        // Ids 1 to 10 do not touch 31 to 40, so they become the current messages while 31 to 40
        // are held apart.
        timeline.addMessages(messages(1L..10L), meta(1, 40))
        assertEquals((1L..10L).toList(), timeline.getCurrentMessages().ids())
        assertTrue(timeline.hasNewer())

        // Pages forwards (false) from id 10. The bridging page 11 to 30 joins the held part, so
        // the result runs 11 to 40.
        val newer = timeline.addMessagesFiltered(false, messages(11L..30L), meta(1, 40), 10)

        assertEquals((11L..40L).toList(), newer.ids())
        assertEquals((1L..40L).toList(), timeline.getCurrentMessages().ids())
        assertFalse(timeline.hasNewer())
    }

    @Test
    fun liveMessagesAppendAtTheLatestEndOnceEach() {
        val timeline = MessageTimeline()
        timeline.addMessages(messages(1L..10L), meta(1, 10))

        timeline.appendMessages(listOf(message(11)))
        // A second delivery of id 11 is not appended again.
        timeline.appendMessages(listOf(message(11)))

        assertEquals((1L..11L).toList(), timeline.getCurrentMessages().ids())
        assertEquals(11L, timeline.getLastContentId())
    }

    @Test
    fun reactionsApplyOnlyToLoadedMessagesAndDeletedOnesAreFilteredOut() {
        val me = RelatedUser(7, "me")
        val timeline = MessageTimeline()
        // The stock users let the operation's user id 7 resolve to this RelatedUser in the owners
        // list.
        timeline.setStockUsers(listOf(me))
        timeline.addMessages(messages(1L..3L), meta(1, 3))
        val operation = GroupChatActionOperation(7, ChangeType.Create, ReactionType.Heart, ReactionType.None)

        val reacted = timeline.applyOperation(2, true, operation)

        assertEquals(1, reacted!!.action.getSum())
        assertEquals(listOf(me), reacted.action.owners.map { it.user })
        // Id 99 was never loaded, so applyOperation returns null instead of a message.
        assertNull(timeline.applyOperation(99, true, operation))

        timeline.deactivateMessage(2)
        // After deactivating message 2, filterVisibleMessages keeps only messages 1 and 3.
        assertEquals(listOf(1L, 3L), timeline.getCurrentMessages().filterVisibleMessages().ids())
    }
}
