package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvorix.skiyaki.bitfanUser.R
import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.OwnerLorderioState
import app.account.api.OwnerRepository2
import app.account.api.UserRepository
import app.core.CrashReporter
import app.core.LanguagePreferences
import app.lorderio.UserProfileUseCase
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import app.account.api.AuthRepository
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.SessionRepository
import app.api.AuthApi
import app.api.BitfanUserApi
import app.auth2.BaseAuthInterceptor
import app.broadcast.BroadcastArchiveInputData
import app.broadcast.BroadcastPlatform
import app.broadcast.StatusKind
import app.contract.AgoraSettingProvider
import app.campaign.CampaignStore
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.lorderio.LorderioBroadcastLoader
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Preparing and starting a broadcast (BroadcastPrepareViewModel, BroadcastViewModel2) and the archive jobs through the view models the graph gives their screens, on the backend stand-in:
 * the owner's list of own broadcasts (BroadcastViewModel4), a fan watches an archive with its comments (BroadcastViewModel5), the owner edits
 * an archive (BroadcastViewModel3), and the edits are read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BroadcastEditAndArchiveJobsTest {
    private lateinit var server: BackendServer
    private var idToken = ""
    private lateinit var retrofit: Retrofit
    private lateinit var api: BitfanUserApi
    private lateinit var repository: BroadcastRepository
    private lateinit var loader: LorderioBroadcastLoader
    private lateinit var noStoredLorderio: DataStore<OwnerLorderio?>

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        retrofit = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(object : BaseAuthInterceptor({ idToken }, { "ja" }) {}).build())
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
        api = retrofit.create(BitfanUserApi::class.java)
        repository = BroadcastRepository(api)
        noStoredLorderio = object : DataStore<OwnerLorderio?> {
            override val data: Flow<OwnerLorderio?> = flowOf(null)
            override suspend fun updateData(transform: suspend (t: OwnerLorderio?) -> OwnerLorderio?) = transform(null)
        }
        loader = LorderioBroadcastLoader(repository, ClubRepository(api),
            OwnerLorderioRepository(api, CoroutineScope(Dispatchers.IO), noStoredLorderio))
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(email: String) = runBlocking {
        idToken = AuthRepository(api, AuthSettingProvider(), AppPreferences(RuntimeEnvironment.getApplication()))
            .loginWithToken(email, "password123").idToken
    }

    private fun <T> awaitValue(data: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        fail("no value")
        throw AssertionError()
    }

    @Test
    fun aFanWatchesAnArchiveWithItsComments() {
        signIn("fan@example.com")
        runBlocking { repository.postBroadcastComment("owner01", "arch0003", "Thanks for the talk") }
        val viewModel = BroadcastViewModel5(repository, loader,
            SessionRepository(retrofit.create(AuthApi::class.java)), CampaignStore())
        viewModel.inputData = BroadcastArchiveInputData(false, "arch0003", false, "owner01", "Owner", "")

        viewModel.refreshBroadcastData()
        val broadcast = awaitValue(viewModel.broadcastState)
        val (comments, _) = awaitValue(viewModel.resultState)

        assertEquals("https://media.invalid/archive/arch0003.mp4", broadcast.archive.url)
        assertEquals(listOf("Thanks for the talk"), comments.map { it.body })
    }

    @Test
    fun theOwnerListsOwnBroadcastsWithTheWaitingReservations() {
        signIn("owner@example.com")
        val viewModel = BroadcastViewModel4(repository, loader)

        viewModel.reloadBroadcasts()
        val state = awaitValue(viewModel.stateEvents).peekContent() as BroadcastListViewState

        assertEquals(listOf("live0001", "resv0002", "arch0003"), state.broadcasts.map { it.urlToken })
        assertEquals(listOf("resv0002"), state.reservationBroadcasts.map { it.urlToken })
    }

    @Test
    fun theOwnersListShowsItsRowsUnderTheReservationPager() {
        signIn("owner@example.com")
        val viewModel = BroadcastViewModel4(repository, loader)
        viewModel.reloadBroadcasts()
        val state = awaitValue(viewModel.stateEvents).peekContent() as BroadcastListViewState
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 4000))
        val adapter = BroadcastListAdapter(activity, "", true, true, {}, { _, _ -> }, { _, _ -> })
        list.adapter = adapter

        adapter.submitLists(BroadcastLists(state.broadcasts, state.meta, state.reservationBroadcasts))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4, adapter.itemCount)
        val titles = (1 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.headlineText).text.toString() }
        assertEquals(listOf("Live talk", "Next week's talk", "Last month's talk"), titles)
    }

    @Test
    fun theOwnerEditsAnArchiveAndHidesIt() {
        signIn("owner@example.com")
        val viewModel = BroadcastViewModel3(repository, loader)
        viewModel.updateUrlToken("arch0003")

        viewModel.loadBroadcast()
        val loaded = awaitValue(viewModel.detailState)!!
        assertTrue(loaded.archive.showStatus)
        viewModel.description = "Edited"
        viewModel.submitBroadcast(RuntimeEnvironment.getApplication(), "Renamed", false, true)
        awaitValue(viewModel.successEvent)

        val saved = runBlocking { repository.getBroadcastByKey("arch0003") }
        assertEquals("Renamed", saved.title)
        assertEquals("Edited", saved.description)
        assertFalse(saved.archive.showStatus)
    }

    @Test
    fun theOwnerPreparesABroadcastOnceNoneIsOnAir() {
        signIn("owner@example.com")
        val app = RuntimeEnvironment.getApplication()
        val viewModel = BroadcastPrepareViewModel(repository, loader, AgoraSettingProvider(), AppPreferences(app),
            BroadcastPrepareViewModel.InputData.forImmediate(false))
        viewModel.description = "Songs and talk"
        viewModel.platform = BroadcastPlatform.Limited

        // The owner's live0001 is on air: nothing is created and the screen is told so.
        viewModel.startBroadcast(app, "Evening talk", true)
        assertTrue(awaitValue(viewModel.updateResult).first)

        runBlocking { repository.finishBroadcast("live0001", 0) }
        viewModel.startBroadcast(app, "Evening talk", true)
        val (onAir, created) = awaitValue(viewModel.updateResult) { !it.first }

        val saved = runBlocking { repository.getBroadcastByKey(created.urlToken) }
        assertFalse(onAir)
        assertEquals(listOf("Evening talk", "Songs and talk"), listOf(saved.title, saved.description))
        assertEquals(BroadcastPlatform.Limited, saved.platform)
        assertTrue(saved.isPortrait)
        assertEquals(StatusKind.Reservation, saved.status)
    }

    @Test
    fun theOwnerStartsTheReservedBroadcastOnAir() {
        signIn("owner@example.com")
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        val scope = CoroutineScope(Dispatchers.IO)
        val users = UserRepository(api, scope, object : DataStore<User?> {
            override val data: Flow<User?> = flowOf(null)
            override suspend fun updateData(transform: suspend (t: User?) -> User?) = transform(null)
        })
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, noStoredLorderio))
        val reserved = runBlocking { repository.getBroadcastByKey("resv0002") }
        val viewModel = BroadcastViewModel2(repository, loader, AgoraTokenClient(api), UserProfileUseCase(users, OwnerRepository2(api)),
            CampaignStore(), AgoraSettingProvider(), CrashReporter(app, state, LanguagePreferences(prefs)), prefs, prefs,
            BroadcastViewModel2.Input(reserved, "stock01", "owner01", 2))

        viewModel.startBroadcast(app)
        awaitValue(viewModel.startedEvent)

        assertEquals(StatusKind.Streaming, runBlocking { repository.getBroadcastByKey("resv0002") }.status)
    }
}
