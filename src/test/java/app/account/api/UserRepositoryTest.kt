/*
 * Exercises UserRepository with a real authenticated client. setUp logs in through AuthRepository,
 * saves the tokens in AppPreferences, and builds an API whose UserAuthInterceptor is given those
 * same preferences. A file-backed DataStore of User? serves as the repository's store, and each
 * test reads or updates the user through the repository. The sign-out test clears the preferences
 * before calling, so the request goes out after the saved tokens are gone.
 */
package app.account.api

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.core.JsonConfig
import backend.BackendRule
import com.google.firebase.FirebaseApp
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import errors.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * The current user and its profile through UserRepository, signed in with the tokens that
 * AuthRepository stored, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var prefs: AppPreferences
    private lateinit var repository: UserRepository

    /**
     * A null user is written as zero bytes and zero bytes read back as null, so a new or empty
     * file means no stored user.
     */
    private object UserSerializer : Serializer<User?> {
        override val defaultValue: User? = null
        /**
         * A non-empty but malformed file throws from decodeFromString rather than returning null.
         */
        override suspend fun readFrom(input: InputStream): User? =
            input.readBytes().decodeToString().takeIf { it.isNotEmpty() }?.let { JsonConfig.createJson().decodeFromString(User.serializer(), it) }
        override suspend fun writeTo(t: User?, output: OutputStream) =
            output.write(t?.let { JsonConfig.createJson().encodeToString(User.serializer(), it) }.orEmpty().toByteArray())
    }

    @Before
    fun setUp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Firebase (analytics and crash reports tag the user) from the app's project values.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        prefs = AppPreferences(app)
        // The tokens are saved before the authenticated client is built, and the interceptor holds
        // this prefs instance, so the repository's calls go out as this user.
        prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123"))
        // SupervisorJob keeps one failed child from cancelling the scope that the repository and
        // the DataStore share.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // System.nanoTime() in the name gives each test its own file. Two active DataStores on one
        // file in the same process fail.
        val dataStore = DataStoreFactory.create(UserSerializer, scope = scope) { File(app.filesDir, "user-${System.nanoTime()}.json") }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        repository = UserRepository(api, scope, dataStore)
    }

    @Test
    fun fetchUserReadsTheSignedInUser() = runBlocking {
        // The assertions expect the server's seeded user with id 1 and a confirmed account.
        val user = repository.fetchUser()

        assertEquals(1L, user.id)
        assertEquals("Fan One", user.nickname)
        assertTrue(user.hasConfirmedAt)
    }

    @Test
    fun profileChangesAreStoredAndReadBack() = runBlocking {
        assertEquals("New Name", repository.updateNickname("New Name").nickname)
        // Sent after the nickname change, so the fetch below has to show both updates together.
        repository.updateInformation(IndividualInformation(country = "JP", firstName = "Taro", lastName = "Yamada", globalZip = "99999"), isDomestic = true)

        val user = repository.fetchUser()
        assertEquals("New Name", user.nickname)
        assertEquals("Taro", user.individualInformation.firstName)
        // A domestic address sends the global fields empty.
        assertEquals("", user.individualInformation.globalZip)
    }

    @Test
    fun aSignedOutCallReachesTheCallerAsUnauthorized() = runBlocking {
        // clearAll removes the tokens saved in setUp, leaving the interceptor built earlier with
        // none to read.
        prefs.clearAll()

        val error = runCatching { repository.fetchUser() }.exceptionOrNull()

        assertTrue(error is HttpException)
        // ErrorMapper.map turns the HttpException into the app's error form, and its status keeps
        // the HTTP code 401.
        assertEquals(401, ErrorMapper.map(error!!).status)
    }
}
