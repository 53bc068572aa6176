/*
 * Builds a GroupChatRepository for the fan (user 1) or the owner (any other id), all against one
 * server, so a write by one user is seen by the other. Tests check unread counts and their
 * clearing, sending a mention and rendering it back, and hiding deleted messages. Chat 1 of
 * owner01 is the chat used throughout.
 */
package app.account.api

import android.app.Application
import app.core.MentionTracker
import app.currency.ListPage
import app.groupchat2.GroupChatKey
import app.groupchat2.filterVisibleMessages
import app.purchase2.signedInApi
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the group chat jobs rest on, through GroupChatRepository and the real Retrofit API against the
 * backend stand-in, signed in as the fan (user 1) of the seed, or as the owner (user 2) where it says so:
 * unread counting, mention tracking and the filter of deleted messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupChatRepositoryTest {
    @get:Rule
    val server = BackendRule()
    private val general = GroupChatKey("owner01", 1)

    /** The repository on the app's API as its auth interceptor signs it, logged in as the seed's user. */
    private fun repositoryFor(userId: Long): GroupChatRepository {
        // Any id other than 1 signs in as the owner, so repositoryFor(3) would also give the
        // owner.
        return GroupChatRepository(signedInApi(if (userId == 1L) "fan@example.com" else "owner@example.com"))
    }

    @Test
    fun theListShowsUnreadCountsThatReadingClears() = runBlocking {
        val repository = repositoryFor(1)

        val (chats, _) = repository.getGroupChats("owner01", ListPage.first())
        // General has 3 unread messages and Members only has 1, which makes the total of 4.
        assertEquals(listOf("General" to 3, "Members only" to 1), chats.map { it.name to it.unreadCount })
        assertEquals("See you tonight", chats.first().latestMessage!!.body)
        assertEquals(4, repository.getUnreadCount("owner01"))

        // Marking read up to message 5 clears General's 3 unread, leaving the 1 in Members only.
        repository.markRead(general, 5)

        assertEquals(0, repository.fetchGroupChat(general).unreadCount)
        assertEquals(1, repository.getUnreadCount("owner01"))
    }

    @Test
    fun aTextWithAMentionIsSentTaggedAndShownWithTheName() = runBlocking {
        val repository = repositoryFor(1)
        val tracker = MentionTracker()
        // "thanks @own" is 11 characters long, so 11 is the end of the text, where the partial
        // mention sits.
        tracker.setText("thanks @own")
        tracker.addMention2("2" to "Owner One", 11, 200)

        // The tagged text carries the mention by user_id, and listOf(2) names user 2 as the
        // mentioned user.
        val sent = repository.sendMessage(general, tracker.toTaggedText("user_id"), listOf(2), emptyList(), null)

        val message = sent.single()
        assertTrue(message.isOwn)
        assertEquals(listOf("Owner One"), message.mentions.map { it.nickname })
        val shown = MentionTracker.createSpannable(
            message.body, "user_id",
            message.mentions.map { MentionTracker.MentionInput(it.id.toString(), it.nickname, null) },
            0, false,
        )
        // createSpannable turns the tag back into @ followed by the nickname and a space.
        assertEquals("thanks @Owner One ", shown.toString())
        // The owner sees it as unread.
        assertEquals(1, repositoryFor(2).fetchGroupChat(general).unreadCount)
    }

    @Test
    fun aDeletedMessageDropsOutOfTheShownMessages() = runBlocking {
        val repository = repositoryFor(2)

        // The owner deletes message 5; filterVisibleMessages is what leaves only 1 to 4 in the
        // shown list.
        repository.removeMessage(general, 5)

        val (messages, _) = repository.getMessages(general, null, 10, null, null)
        assertEquals(listOf(1L, 2L, 3L, 4L), messages.filterVisibleMessages().map { it.contentId })
    }
}
