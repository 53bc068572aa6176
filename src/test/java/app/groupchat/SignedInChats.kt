package app.groupchat

import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.ClubRepository
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.api.BitfanUserApi
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.lorderio.GroupChatUseCase
import app.lorderio.OwnerLorderioUpdater
import app.purchase2.MemoryStore
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment

/**
 * The group chat screens' data side signed in as one of the seed's users (the owner or the fan), as the app's
 * auth interceptor signs its calls: the API, the user and owner-lorderio repositories over one state, the group
 * chat repository and the use cases the chat view models take.
 */
internal class SignedInChats(email: String) {
    val api: BitfanUserApi
    val scope = CoroutineScope(Dispatchers.Unconfined)

    init {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken(email, "password123"))
        }
        api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
    }

    val users = UserRepository(api, scope, MemoryStore(null))
    val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
    val state = OwnerLorderioState(scope, users, lorderios)
    val repository = GroupChatRepository(api)

    fun lorderioUpdater() = OwnerLorderioUpdater(state, lorderios)

    fun useCase() = GroupChatUseCase(repository, lorderios, ClubRepository(api))
}
