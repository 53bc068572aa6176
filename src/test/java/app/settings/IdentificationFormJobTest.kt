/*
 * Drives AddressViewModel, built over the real API, AddressClient, UserInfoUploader and
 * repositories on in-memory stores, against the test backend. A postal-code search and a submit
 * run through the view model, and the local await polls its errorEvent or its address fields on
 * the main looper. One test checks that an unknown code and a missing photo reach the form as the
 * server's messages. The other inserts the missing postal code between two searches to show that a
 * failed lookup is retried.
 */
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
import backend.BackendRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The identification form's error paths through AddressViewModel, AddressClient, UserInfoUploader and
 * the real Retrofit API against the backend stand-in: a code with no address and a missing photo reach
 * the form as the server's messages (the form's job is in SettingScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentificationFormJobTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var api: BitfanUserApi
    private lateinit var users: UserRepository
    /**
     * This getter reads the Robolectric application again on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        api = signedInApi()
    }

    /**
     * Each call builds a new scope, new repositories and a new view model, and it reassigns users,
     * so users holds a value only after form() has run.
     */
    private fun form(): AddressViewModel {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        return AddressViewModel(UserInfoUploader(app, api), AddressClient(api), app, state)
    }

    /** Runs the main looper until [read] gives a value (the view model's calls go to the stand-in). */
    private fun <T> await(read: () -> T?): T {
        // 200 rounds, each advancing the looper 50 ms and sleeping 20 ms, give at least 4 s of
        // real time before "no value". Because repeat is inline, return it leaves await itself.
        repeat(200) {
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    @Test
    fun anUnknownPostalCodeAndAMissingPhotoReachTheFormAsMessages() {
        val form = form()
        form.searchAddress("9999999")
        assertEquals("No address has this postal code", await { form.errorEvent.value })
        // After the failed lookup, domesticCity is still an empty string.
        assertEquals("", form.individualInformation.domesticCity)

        form.selectedAddress = DocumentItem(DocumentItem.Type("driver_license"), nameRes = 1)
        form.submit(app)
        // errorEvent still holds the postal-code error, so takeIf accepts only a message starting
        // with "Add". That makes await wait for the submit's own answer.
        assertEquals("Add a photo of the document", await { form.errorEvent.value?.takeIf { it.startsWith("Add") } })
        // No identifications row exists, so the submit stopped before anything was stored.
        assertTrue(server.state.table("identifications").rows.isEmpty())
    }

    @Test
    fun aPostalCodeIsLookedUpAgainAfterItsLookupFailed() {
        val form = form()
        form.searchAddress("1500001")
        assertEquals("No address has this postal code", await { form.errorEvent.value })
        // zip1 "150" plus zip2 "0001" spell the searched "1500001". The row is added only after
        // the first lookup has failed.
        server.state.table("zipcodes").insert("zip1" to "150", "zip2" to "0001", "prefecture_id" to "13", "city" to "Shibuya-ku", "address" to "Jingumae")

        form.searchAddress("1500001")
        // ifEmpty turns an empty city into null, so await keeps polling until the second lookup
        // fills it.
        assertEquals("Shibuya-ku", await { form.individualInformation.domesticCity.ifEmpty { null } })
    }
}
