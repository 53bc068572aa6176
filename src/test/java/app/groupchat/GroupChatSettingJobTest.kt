package app.groupchat

import app.purchase2.MemoryStore
import android.os.Looper
import androidx.datastore.core.DataStore
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.ClubRepository
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.lorderio.GroupChatUseCase
import app.lorderio.OwnerLorderioUpdater
import backend.BackendServer
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A chat's settings (the graph's D7.F1_2, LorderioChatViewModel) against the backend stand-in, signed in as
 * the owner: the chat loads with the owner's fan club, and a saved name and posting options reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatSettingJobTest {

    private lateinit var server: BackendServer
    private lateinit var viewModel: LorderioChatViewModel

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("owner@example.com", "password123"))
        }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val repository = GroupChatRepository(api)
        viewModel = LorderioChatViewModel(
            OwnerLorderioUpdater(OwnerLorderioState(scope, users, lorderios), lorderios),
            repository,
            GroupChatUseCase(repository, lorderios, ClubRepository(api)),
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun await(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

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
}
