/*
 * Exercises MentionTracker's cycle of query, insert and edit. The text is set, the query after @
 * is read, a member is inserted under a length limit, and each later edit is reported through
 * updateMentionIndices so that the stored mention ranges follow the text. toTaggedText then swaps
 * each mention for a [key:id] tag, and createSpannable turns received tags back into names.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MentionTrackerTest {
    private fun trackerWithAnn(): MentionTracker {
        val tracker = MentionTracker()
        tracker.setText("hi @an")
        // getSearchString2(6) reads the query typed after the @, up to the cursor at 6.
        assertEquals("an", tracker.getSearchString2(6))
        // Inserting Ann at 6 under a limit of 100 succeeds, and 8 is the position reported back.
        assertEquals(Pair(true, 8), tracker.addMention2("7" to "Ann", 6, 100))
        // The text change that the insertion itself causes is ignored once.
        tracker.updateMentionIndices(3, 3, 5)
        return tracker
    }

    @Test
    fun aPickedMemberReplacesTheQueryAndIsSentAsATag() {
        val tracker = trackerWithAnn()
        tracker.setText("hi @Ann thanks")
        // Six characters, thanks, added at 8 lie past the mention, so its range stays put.
        tracker.updateMentionIndices(8, 0, 6)

        assertEquals("hi @Ann thanks", tracker.getText())
        assertEquals(listOf("7"), tracker.getMentionKeys())
        assertEquals("hi [user_id:7] thanks", tracker.toTaggedText("user_id"))
    }

    @Test
    fun editsBeforeAMentionMoveItAndDeletingItsWholeRangeDropsIt() {
        val tracker = trackerWithAnn()
        tracker.setText("oh hi @Ann ")
        // Three characters inserted at 0 shift the mention from 3 to 6, as the tagged text shows.
        tracker.updateMentionIndices(0, 0, 3)
        assertEquals("oh hi [user_id:7] ", tracker.toTaggedText("user_id"))

        tracker.setText("oh ")
        // Removing 8 characters from 3 takes out hi @Ann and its space whole, so the mention is
        // dropped.
        tracker.updateMentionIndices(3, 8, 0)
        assertTrue(tracker.getMentions().isEmpty())
    }

    @Test
    fun aMentionThatWouldPassTheLengthLimitIsRefused() {
        val tracker = MentionTracker()
        tracker.setText("@a")

        // @Annabelle would pass the limit of 8, so the text stays unchanged and no position is
        // returned.
        assertEquals(Pair(false, null), tracker.addMention2("7" to "Annabelle", 2, 8))
        assertEquals("@a", tracker.getText())
    }

    @Test
    fun receivedTagsShowTheMentionedNamesOrTheDefault() {
        // Tag 9 has no entry in the inputs, so it shows defaultName, while tag 7 shows Ann.
        val text = MentionTracker.createSpannable(
            "[user_id:7] and [user_id:9] hi",
            "user_id",
            listOf(MentionTracker.MentionInput("7", "Ann", null)),
            0,
            false,
            defaultName = "someone",
        )

        assertEquals("@Ann and @someone hi", text.toString())
    }
}
