package app.settings

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.api.UserRepository
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import app.purchase2.signedInApi

/**
 * The notification switch and the language through UserRepository against the backend stand-in,
 * signed in as the seed's fan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MuteAndNotificationSettingsTest {
    private lateinit var server: BackendServer
    private lateinit var repository: UserRepository

    private object NoUser : Serializer<User?> {
        override val defaultValue: User? = null
        override suspend fun readFrom(input: InputStream): User? = null
        override suspend fun writeTo(t: User?, output: OutputStream) = Unit
    }

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dataStore = DataStoreFactory.create(NoUser, scope = scope) { File(app.filesDir, "user-${System.nanoTime()}.json") }
        repository = UserRepository(signedInApi(), scope, dataStore)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun notificationSwitchAndLanguageAreStoredOnTheUser() = runBlocking {
        repository.updateNotificationSetting(false)
        repository.updateLanguage("en")

        val fan = server.state.table("users").byId(1)!!
        assertFalse(fan.bool("enable_bitfanuser_push"))
        assertEquals("en", fan.string("language"))
    }
}
