package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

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
import app.groupchat2.GroupChatChannel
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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The owner's chat settings list's view model (the graph's D7.B1_2) against the backend stand-in, signed in as
 * the owner: the owner's chats, and deleting one, after which the list is fetched again without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatSettingListJobTest {

    private lateinit var server: BackendServer
    private lateinit var viewModel: GroupChatSettingListViewModel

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
        viewModel = GroupChatSettingListViewModel(
            OwnerLorderioUpdater(OwnerLorderioState(scope, users, lorderios), lorderios),
            repository,
            GroupChatUseCase(repository, lorderios, ClubRepository(api)),
        )
    }

    @After
    fun tearDown() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun awaitNames(expected: List<String>): List<String> {
        var names = emptyList<String>()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            names = (viewModel.settingState.value?.first as? List<GroupChatChannel>)?.map { it.name }.orEmpty()
            if (names == expected && viewModel.loadingState.value == false) return names
            Thread.sleep(10)
        }
        return names
    }

    @Test
    fun theOwnersChatsAreListedAndADeletedChatLeavesTheList() {
        viewModel.reload()
        assertEquals(listOf("General", "Members only"), awaitNames(listOf("General", "Members only")))

        viewModel.loadGroupChatSetting(1)
        assertEquals(listOf("Members only"), awaitNames(listOf("Members only")))
        assertNull(server.state.table("chatrooms").byId(1))
    }
}
