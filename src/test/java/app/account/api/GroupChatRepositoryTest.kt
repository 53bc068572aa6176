package app.account.api

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.datastore.core.DataStore
import app.groupchat.GroupChatMembersViewModel
import app.groupchat.SignedInChats
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionListViewModel
import app.api.BitfanUserApi
import app.core.MentionTracker
import app.currency.ListPage
import app.groupchat2.GroupChatKey
import app.groupchat2.MessageTimeline
import app.groupchat2.ReactionType
import app.groupchat2.filterVisibleMessages
import app.video.UploadStatus
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The group chat jobs through GroupChatRepository and the real Retrofit API against the backend
 * stand-in, signed in as the fan (user 1) of the seed, or as the owner (user 2) where it says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupChatRepositoryTest {
    private lateinit var server: BackendServer
    private val general = GroupChatKey("owner01", 1)

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    private lateinit var api: BitfanUserApi

    /** The repository on the app's API as its auth interceptor signs it, logged in as the seed's user. */
    private fun repositoryFor(userId: Long): GroupChatRepository {
        val chats = SignedInChats(if (userId == 1L) "fan@example.com" else "owner@example.com")
        api = chats.api
        return chats.repository
    }

    @Test
    fun theListShowsUnreadCountsThatReadingClears() = runBlocking {
        val repository = repositoryFor(1)

        val (chats, _) = repository.getGroupChats("owner01", ListPage.first())
        assertEquals(listOf("General" to 3, "Members only" to 1), chats.map { it.name to it.unreadCount })
        assertEquals("See you tonight", chats.first().latestMessage!!.body)
        assertEquals(4, repository.getUnreadCount("owner01"))

        repository.markRead(general, 5)

        assertEquals(0, repository.fetchGroupChat(general).unreadCount)
        assertEquals(1, repository.getUnreadCount("owner01"))
    }

    @Test
    fun openingAChatShowsTheLatestMessagesAndPagingBackReachesTheOldest() = runBlocking {
        val repository = repositoryFor(1)
        val timeline = MessageTimeline()

        val (latest, meta) = repository.getMessages(general, null, 3, null, null)
        timeline.addMessages(latest, meta)
        assertEquals(listOf(3L, 4L, 5L), timeline.getCurrentMessages().map { it.contentId })
        assertTrue(timeline.hasOlder())

        val (older, olderMeta) = repository.getMessages(general, timeline.getFirstContentId(), 3, null, true)
        val added = timeline.addMessagesFiltered(true, older, olderMeta, 3)

        assertEquals(listOf(1L, 2L), added.map { it.contentId })
        assertEquals((1L..5L).toList(), timeline.getCurrentMessages().map { it.contentId })
        assertFalse(timeline.hasOlder())
    }

    @Test
    fun aTextWithAMentionIsSentTaggedAndShownWithTheName() = runBlocking {
        val repository = repositoryFor(1)
        val tracker = MentionTracker()
        tracker.setText("thanks @own")
        tracker.addMention2("2" to "Owner One", 11, 200)

        val sent = repository.sendMessage(general, tracker.toTaggedText("user_id"), listOf(2), emptyList(), null)

        val message = sent.single()
        assertTrue(message.isOwn)
        assertEquals(listOf("Owner One"), message.mentions.map { it.nickname })
        val shown = MentionTracker.createSpannable(
            message.body, "user_id",
            message.mentions.map { MentionTracker.MentionInput(it.id.toString(), it.nickname, null) },
            0, false,
        )
        assertEquals("thanks @Owner One ", shown.toString())
        // The owner sees it as unread.
        assertEquals(1, repositoryFor(2).fetchGroupChat(general).unreadCount)
    }

    @Test
    fun anImageIsPostedAsAnImageMessageAndAVideoUploadIsPrepared() = runBlocking {
        val repository = repositoryFor(1)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }

        val images = repository.sendImageMessage(RuntimeEnvironment.getApplication(), general, listOf(Uri.fromFile(file)))
        val video = repository.uploadVideo(general, 2)

        assertEquals(1, images.size)
        assertTrue(images.single().type.isImage && images.single().imageUrl.isNotEmpty())
        assertEquals(UploadStatus.Init, video.uploadStatus)
        assertTrue(video.uploadKey.isNotEmpty())
        // A quality above 1 asks for the high-resolution (multipart) upload.
        assertTrue(server.state.table("chat_videos").rows.single().bool("multipart"))
    }

    @Test
    fun aReactionIsCountedAndItsUserListed() {
        val repository = repositoryFor(1)

        runBlocking {
            repository.updateMemberSetting(general, 5, ReactionType.Heart)
            repository.updateGroupChatMember(general, 5, ReactionType.Party)
        }

        // The reactions sheet's view model: the counts and, on the reaction's tab, who reacted.
        val sheet = GroupChatActionListViewModel(repository, general, 5)
        sheet.setTab(ReactionType.Party)
        val users = awaitValue { sheet.pageEvents.value }
        assertEquals(listOf("Fan One"), users.users.map { it.user.nickname })
        sheet.refresh()
        val action = awaitValue { sheet.listEvents.value }
        assertEquals(ReactionType.Party, action.getOwnActionType())
        assertEquals(1, action.getSum())

        runBlocking { repository.deleteMemberSetting(general, 5) }
        assertEquals(0, runBlocking { repository.joinGroupChat(general, 5) }.getSum())
    }

    @Test
    fun aDeletedMessageDropsOutOfTheShownMessages() = runBlocking {
        val repository = repositoryFor(2)

        repository.removeMessage(general, 5)

        val (messages, _) = repository.getMessages(general, null, 10, null, null)
        assertEquals(listOf(1L, 2L, 3L, 4L), messages.filterVisibleMessages().map { it.contentId })
    }

    @Test
    fun theMembersListSearchesByNameAndKeepsOwnersApart() {
        val noUser = object : DataStore<User?> {
            override val data = flowOf<User?>(null)
            override suspend fun updateData(transform: suspend (User?) -> User?) = transform(null)
        }
        val repository = repositoryFor(1)
        val viewModel = GroupChatMembersViewModel(repository, UserRepository(api, CoroutineScope(Dispatchers.IO), noUser))
        viewModel.groupChatKey = general

        viewModel.refreshSearch()
        val all = awaitValue { viewModel.searchResultFlow.value }
        assertEquals(listOf("Owner One"), all.owners.map { it.user.nickname })
        assertEquals(listOf("Owner One", "Fan One"), all.getAllMembers().map { it.user.nickname })

        viewModel.setSearchString("fan")
        val found = awaitValue { viewModel.searchResultFlow.value?.takeIf { it.owners.isEmpty() } }
        assertEquals(listOf("Fan One"), found.getAllMembers().map { it.user.nickname })
    }

    @Test
    fun notificationsCanBeTurnedOffAndOn() = runBlocking {
        val repository = repositoryFor(1)

        repository.updateNotification(general, false)
        assertFalse(repository.fetchGroupChat(general).isNotified())
        repository.updateNotification(general, true)
        assertTrue(repository.fetchGroupChat(general).isNotified())
    }

    /** Runs the main looper until [read] gives a value (the view model's calls end on it). */
    private fun <T : Any> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun anOwnerSeesTheChatsItRunsInTheSettingsList() = runBlocking {
        val (owned, _) = repositoryFor(2).getSettings(ListPage.first())
        assertEquals(listOf("General", "Members only"), owned.map { it.name })
        assertTrue(owned.all { it.isOwner() })

        assertTrue(repositoryFor(1).getSettings(ListPage.first()).first.isEmpty())
    }
}
