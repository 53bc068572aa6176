/*
 * Builds StartupViewModel over real repositories, the unsigned API and a RemoteConfigManager, with
 * FakeAppUpdateManager as the store. startup first writes the served version into the backend's
 * remote_config row. Each case calls refreshRemoteConfig and waits for mainEvent. Once there is no
 * store update, and once the store has an update but an old served version, the start goes on and
 * no update event is raised.
 */
package app.startup

import app.purchase2.MemoryStore
import android.app.Application
import androidx.datastore.core.DataStore
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.CampaignSource
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.RemoteConfigManager
import app.account.api.RemoteConfigSettings
import app.account.api.ServerDateFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.campaign.CampaignStore
import app.contract.AuthSettingProvider
import app.lorderio.CampaignSyncUseCase
import app.lorderio.SharedInfoLoader
import app.lorderio.UserUseCase
import app.purchase2.awaitValue
import app.purchase2.crashReporter
import app.time.ClockHolder
import backend.BackendRule
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The splash's update rule (StartupViewModel.refreshRemoteConfig): with no store update, or with one but a served
 * version not past the minimum, the start goes on (AppGraphStartTest shows the forced-update dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupRoutingTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var app: Application
    private lateinit var store: FakeAppUpdateManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The fake manager starts with no update available. The second case turns one on later.
        store = FakeAppUpdateManager(app)
    }

    private fun startup(servedVersion: String): StartupViewModel {
        // The row is changed before the view model is built, so the config fetch sees the new
        // version. !! fails the test if the seed has no such row.
        server.state.table("remote_config").find { it.string("key") == "bitfanUser_android_version" }!!["value"] = servedVersion
        val api = bitfanUserApi()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        val prefs = AppPreferences(app)
        val loader = SharedInfoLoader(
            UserUseCase(state, users),
            CampaignSyncUseCase(CampaignSource(api), ServerDateFetcher(api), CampaignStore(), ClockHolder()),
        )
        // The config is initialized before it is handed to the view model.
        val config = RemoteConfigManager(RemoteConfigSettings(0)).also { it.initRemoteConfig() }
        return StartupViewModel(loader, AuthRepository(api, AuthSettingProvider(), prefs), config, store, prefs, crashReporter(api))
    }

    @Test
    fun withoutAStoreUpdateOrWithAnOldServedVersionTheStartGoesOn() {
        val noUpdate = startup("5.16.0")
        noUpdate.refreshRemoteConfig()
        // mainEvent holding Unit means the start went on. A null updateEvent means no update
        // prompt was raised.
        assertEquals(Unit, awaitValue(noUpdate.mainEvent))
        assertNull(noUpdate.updateEvent.value)

        // This marks an update available at version code 2. The same store is passed to the next
        // view model.
        store.setUpdateAvailable(2)
        val oldVersion = startup("5.15.9")
        oldVersion.refreshRemoteConfig()
        // Even though the store has an update, the served "5.15.9" does not force one, so the
        // start goes on.
        assertEquals(Unit, awaitValue(oldVersion.mainEvent))
        assertNull(oldVersion.updateEvent.value)
    }
}
