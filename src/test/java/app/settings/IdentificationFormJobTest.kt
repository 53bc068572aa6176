package app.settings

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.account.api.AddressClient
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.api.BitfanUserApi
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.verify.DocumentItem
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The identification form's jobs through AddressViewModel, AddressClient, UserInfoUploader and the
 * real Retrofit API against the backend stand-in: a postal code fills the address, and the chosen
 * document with its photo goes for review; a code with no address and a missing photo reach the
 * form as the server's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentificationFormJobTest {
    private lateinit var server: BackendServer
    private lateinit var api: BitfanUserApi
    private lateinit var users: UserRepository
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        api = signedInApi()
    }

    @After
    fun tearDown() = server.stop()

    private fun form(): AddressViewModel {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        return AddressViewModel(UserInfoUploader(app, api), AddressClient(api), app, state)
    }

    /** Runs the main looper until [read] gives a value (the view model's calls go to the stand-in). */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    @Test
    fun aPostalCodeFillsTheAddressAndTheDocumentGoesForReview() {
        val form = form()
        form.searchAddress("1000001")
        await { form.individualInformation.domesticCity.ifEmpty { null } }
        assertEquals("13", form.individualInformation.domesticPrefectureId)
        assertEquals("Chiyoda", form.individualInformation.domesticAddress1)

        val photo = File(app.cacheDir, "document.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        form.selectedAddress = DocumentItem(DocumentItem.Type("driver_license"), nameRes = 1)
        form.photoUri.value = Uri.fromFile(photo)
        form.submit(app)

        await { form.successEvent.value }
        val stored = server.state.table("identifications").rows.single()
        assertEquals("driver_license", stored.string("doc_type1"))
        assertEquals("100", stored.string("zip1"))
        assertEquals("0001", stored.string("zip2"))
        assertEquals("Chiyoda-ku", stored.string("city"))
        assertTrue(stored.string("image1").endsWith("(64 bytes)"))
        assertEquals("unconfirmed", runBlocking { users.fetchUser() }.identificationStatusCode)
    }

    @Test
    fun anUnknownPostalCodeAndAMissingPhotoReachTheFormAsMessages() {
        val form = form()
        form.searchAddress("9999999")
        assertEquals("No address has this postal code", await { form.errorEvent.value })
        assertEquals("", form.individualInformation.domesticCity)

        form.selectedAddress = DocumentItem(DocumentItem.Type("driver_license"), nameRes = 1)
        form.submit(app)
        assertEquals("Add a photo of the document", await { form.errorEvent.value?.takeIf { it.startsWith("Add") } })
        assertTrue(server.state.table("identifications").rows.isEmpty())
    }
}
