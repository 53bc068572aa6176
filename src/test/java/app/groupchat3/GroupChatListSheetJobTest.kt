package app.groupchat3

import android.os.Looper
import app.groupchat.SignedInChats
import app.account.api.GroupChatRepository
import app.account.api.OwnerRepository2
import app.account.api.UserFollowRepository
import app.groupchat2.GroupChatKey
import app.lorderio.UserUseCase
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The owner's group chat list sheet's view model (the graph's P9.G_2) against the backend stand-in, signed in
 * as the seed's fan: the stock's chats with their unread counts, turning a chat's notifications off, and
 * joining a chat by following its owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatListSheetJobTest {

    private lateinit var server: BackendServer
    private lateinit var viewModel: GroupChatViewModel
    private lateinit var repository: GroupChatRepository

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val chats = SignedInChats("fan@example.com")
        repository = chats.repository
        viewModel = GroupChatViewModel(UserUseCase(chats.state, chats.users), repository, UserFollowRepository(chats.api), OwnerRepository2(chats.api), "owner01")
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : Any> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun theSheetListsTheStocksChatsWithUnreadCountsAndFollowsAChatsOwner() {
        viewModel.loadUserInfo()
        val (_, page) = awaitValue { viewModel.pageFlow.value }
        assertEquals(listOf("General" to 3, "Members only" to 1), page.first.map { it.name to it.unreadCount })

        // Notifications of a chat go off only once the server has them off.
        val general = GroupChatKey("owner01", 1)
        viewModel.updateFollow(general, false)
        assertEquals(1L to false, awaitValue { viewModel.followFlow.value })
        assertFalse(runBlocking { repository.fetchGroupChat(general) }.isNotified())

        // Joining a chat follows its owner, then the list is fetched again.
        server.state.table("follows").remove { it.long("user_id") == 1L }
        viewModel.joinGroupChat(page.first.first())
        awaitValue { viewModel.groupChatFlow.value }
        assertTrue(server.state.table("follows").rows.any { it.long("user_id") == 1L && it.string("owner_code") == "owner01" })
    }
}
