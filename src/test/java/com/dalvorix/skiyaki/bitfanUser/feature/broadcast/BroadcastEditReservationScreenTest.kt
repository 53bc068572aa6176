package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.os.Looper
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.fragment.app.FragmentActivity
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.api.BitfanUserApi
import app.auth2.BaseAuthInterceptor
import app.broadcast.CommentVisibility
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.lorderio.LorderioBroadcastLoader
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The owner edits a reservation on its screen (injected through its Hilt base with ScreenGraphApp's
 * activity graph, by the setters the graph calls): the screen loads the reservation from the
 * backend stand-in, the platform is picked in its bottom sheet, the title and description come
 * back from their editors, and saving stores them and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class BroadcastEditReservationScreenTest {
    private lateinit var server: BackendServer
    private var idToken = ""

    private class MemoryStore<T>(private val value: T) : DataStore<T> {
        override val data: Flow<T> = flowOf(value)
        override suspend fun updateData(transform: suspend (t: T) -> T) = transform(value)
    }

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    private fun await(what: String, condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("not reached: $what")
    }

    @Test
    fun theOwnerEditsAReservation() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val api = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(object : BaseAuthInterceptor({ idToken }, { "ja" }) {}).build())
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(BitfanUserApi::class.java)
        idToken = runBlocking {
            AuthRepository(api, AuthSettingProvider(), AppPreferences(app)).loginWithToken("owner@example.com", "password123").idToken
        }
        val scope = CoroutineScope(Dispatchers.IO)
        val users = UserRepository(api, scope, MemoryStore<User?>(null))
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val repository = BroadcastRepository(api)
        val loader = LorderioBroadcastLoader(repository, ClubRepository(api), lorderios)
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, BroadcastEditReservationInjector {
                override fun inject(activity: BroadcastEditReservationActivity) {
                    BroadcastEditReservationSetters.setUserAppModel(activity, OwnerLorderioState(scope, users, lorderios))
                    BroadcastEditReservationSetters.setAssistedFactory(activity, object : BroadcastEditReservationViewModel.AssistedFactory {
                        override fun create(input: BroadcastEditReservationViewModel.InputData) =
                            BroadcastEditReservationViewModel(repository, loader, input)
                    })
                }
            }
        }

        val intent = BroadcastEditReservationActivity.createIntent(app, "resv0002")
        val activity = Robolectric.buildActivity(BroadcastEditReservationActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        await("the reservation's title") { title.text.toString() == "Next week's talk" }
        assertEquals("Public", activity.findViewById<TextView>(R.id.platformText).text.toString())

        // The platform row opens the platform sheet; the pick reaches the screen when it closes.
        activity.findViewById<android.view.View>(R.id.platformLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<PlatformBottomSheetFragment>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.platformLimitedLayout).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.backButton).performClick()
        await("the picked platform") { activity.findViewById<TextView>(R.id.platformText).text.toString() == "Limited" }

        activity.onTitleChanged("Moved talk")
        activity.onValue("Moved to the next month")
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        await("the screen closing") { activity.isFinishing }

        val saved = runBlocking { repository.getBroadcastByKey("resv0002") }
        assertEquals("Moved talk", saved.title)
        assertEquals("Moved to the next month", saved.description)
        assertEquals(CommentVisibility.Limited, saved.platform)
        assertTrue(saved.showViewCount)
    }
}
