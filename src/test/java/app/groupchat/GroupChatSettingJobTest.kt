package app.groupchat

import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * A chat's settings (the graph's D7.F1_2, LorderioChatViewModel) against the backend stand-in, signed in as
 * the owner: the chat loads with the owner's fan club, and a saved name and posting options reach the server;
 * from the settings list's add, a new chat is created in the owner's stock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatSettingJobTest {

    private lateinit var server: BackendServer
    private lateinit var viewModel: LorderioChatViewModel

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val chats = SignedInChats("owner@example.com")
        viewModel = LorderioChatViewModel(chats.lorderioUpdater(), chats.repository, chats.useCase())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theOwnerEditsAChatsNameAndPostingOptions() {
        viewModel.setLorderioId(1)
        viewModel.refreshLorderio()
        await { viewModel.lorderioResultFlow.value != null || viewModel.errorFlow.value != null }
        assertEquals("General", viewModel.lorderioResultFlow.value?.name)
        assertEquals("owner01", viewModel.ownerLorderio.feedOwnerCode)

        viewModel.createGroupChat(RuntimeEnvironment.getApplication(), true, "General news", true, false, true, true)
        await { viewModel.followFlow.value != null || viewModel.errorFlow.value != null }
        assertEquals("General news", viewModel.followFlow.value?.name)
        val room = server.state.table("chatrooms").byId(1)!!
        assertEquals("General news", room.string("name"))
        assertFalse(room.bool("postable_image"))
    }

    @Test
    fun theOwnerCreatesAChat() {
        viewModel.setLorderioId(null)
        viewModel.refreshLorderio()
        await { viewModel.lorderioResultFlow.value != null || viewModel.errorFlow.value != null }

        viewModel.createGroupChat(RuntimeEnvironment.getApplication(), true, "Fan talk", true, true, false, true)
        await { viewModel.followFlow.value != null || viewModel.errorFlow.value != null }
        assertEquals(null, viewModel.errorFlow.value)
        val room = server.state.table("chatrooms").rows.single { it.string("name") == "Fan talk" }
        assertEquals("owner01", room.string("stock_code"))
        assertFalse(room.bool("postable_video"))
        assertTrue(server.state.table("chatroom_members").rows.any { it.long("chatroom_id") == room.long("id") && it.long("user_id") == 2L && it.bool("primary_owner_flag") })
    }
}
