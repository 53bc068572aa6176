package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.os.Looper
import androidx.datastore.core.DataStore
import app.account.api.GalvaTroRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.ServerDateFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.api.GalvaTroApi
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.galvatro.GalvaTroOwnerEventInjector
import app.galvatro.GalvaTroPhotoInjector
import app.galvatro.GalvaTroUserEventInjector
import android.widget.TextView
import app.lorderio.TalkSyncer
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.purchase2.signedInClient

/** The GalvaTro screens through their bases and injectors, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GalvaTroScreensTest {
    private lateinit var server: BackendServer
    private lateinit var useCase: TalkSyncer
    private lateinit var state: OwnerLorderioState

    private class Empty<T> : DataStore<T?> {
        override val data = flowOf<T?>(null)
        override suspend fun updateData(transform: suspend (T?) -> T?) = transform(null)
    }

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start().pointAppHere()
        val client = signedInClient()
        val galvaTroApi = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(GalvaTroApi::class.java)
        useCase = TalkSyncer(GalvaTroRepository(bitfanUserApi(client), galvaTroApi), ServerDateFetcher(bitfanUserApi(client)))
        val scope = CoroutineScope(Dispatchers.IO)
        state = OwnerLorderioState(
            scope,
            UserRepository(bitfanUserApi(client), scope, Empty<User>()),
            OwnerLorderioRepository(bitfanUserApi(client), scope, Empty<OwnerLorderio>())
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, GalvaTroPhotoInjector, GalvaTroUserEventInjector,
                GalvaTroOwnerEventInjector {
                override fun inject(target: GalvaTroPhotoActivity) {
                    GalvaTroPhotoActivityInjector.injectFirstDependency(target, object : GalvaTroPhotoViewModel.AssistedFactory {
                        override fun create(ticket: GalvaTroTicket) = GalvaTroPhotoViewModel(useCase, ticket)
                    })
                    GalvaTroPhotoActivityInjector.injectSecondDependency(target, state)
                }

                override fun inject(target: GalvaTroOwnerEventActivity) {
                    GalvaTroOwnerEventActivityInjector.injectFirstDependency(target, object : GalvaTroOwnerEventViewModel.AssistedFactory {
                        override fun create(eventKey: GalvaTroEventKey, eventId: Long) = GalvaTroOwnerEventViewModel(useCase, eventKey, eventId)
                    })
                    GalvaTroOwnerEventActivityInjector.injectSecondDependency(target, state)
                }

                override fun inject(target: GalvaTroUserEventActivity) {
                    com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventInjector.injectEventHandler(
                        target,
                        object : GalvaTroUserEventViewModel.AssistedFactory {
                            override fun create(ticket: GalvaTroTicket) = GalvaTroUserEventViewModel(useCase, ticket)
                        }
                    )
                    com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventInjector.injectTalkService(target, state)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun openPhoto(ticket: GalvaTroTicket): GalvaTroPhotoActivity {
        val intent = GalvaTroPhotoActivity.createIntent(RuntimeEnvironment.getApplication(), ticket)
        val activity = Robolectric.buildActivity(GalvaTroPhotoActivity::class.java, intent).setup().get()
        // The event comes from the stand-in on OkHttp's threads; the screen settles on the main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getShownDialogs().none { it.isShowing } || ShadowDialog.getShownDialogs().size > 1) return activity
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun aFansTicketOpensItsEventWithEnteringLockedBeforeItOpens() {
        val intent = GalvaTroUserEventActivity.createIntent(RuntimeEnvironment.getApplication(), GalvaTroTicket(101, "T-0001"))
        val activity = Robolectric.buildActivity(GalvaTroUserEventActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.titleText)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("Year-end talk", title.text.toString())
        assertEquals("T-0001", activity.findViewById<TextView>(R.id.ticketText).text.toString())
        val enter = activity.findViewById<TextView>(R.id.enterButton)
        assertEquals(activity.getString(app.galvatro.StringIds.enterLocked), enter.text.toString())
        assertFalse(enter.isEnabled)
    }

    @Test
    fun enteringAnOpenTicketOpensItsTalk() {
        // The ticket's talk starts in five minutes: the event is open.
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            .apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Tokyo") }
            .format(java.util.Date(System.currentTimeMillis() + 5 * 60_000))
        server.state.table("video_talk_tickets").byId(11)!!["talk_start_datetime"] = start
        val intent = GalvaTroUserEventActivity.createIntent(RuntimeEnvironment.getApplication(), GalvaTroTicket(101, "T-0001"))
        val activity = Robolectric.buildActivity(GalvaTroUserEventActivity::class.java, intent).setup().get()
        val enter = activity.findViewById<TextView>(R.id.enterButton)
        // The button is enabled before the event is in; a tap then does nothing, so the event's title is awaited too.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (enter.isEnabled && activity.findViewById<TextView>(R.id.titleText).text.isNotEmpty()) break
            Thread.sleep(50)
        }
        enter.performClick()
        var started: android.content.Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            if (started != null) break
            Thread.sleep(50)
        }
        assertEquals(GalvaTroPublishActivity::class.java.name, started?.component?.className)
        val input = androidx.core.content.IntentCompat.getParcelableExtra(started!!, "galvatro_input", GalvaTroPublishViewModel.Input::class.java)
        assertEquals(GalvaTroTicket(101, "T-0001"), input?.ticket)
    }

    @Test
    fun theOwnersEventOpensWithItsHostAndDescription() {
        val intent = GalvaTroOwnerEventActivity.createIntent(RuntimeEnvironment.getApplication(), GalvaTroEventKey("owner01", 1), 101)
        val activity = Robolectric.buildActivity(GalvaTroOwnerEventActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title_text)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("Year-end talk", title.text.toString())
        assertEquals("Owner One", activity.findViewById<TextView>(R.id.host_text).text.toString())
        assertEquals("One minute each", activity.findViewById<TextView>(R.id.description_text).text.toString())
    }

    @Test
    fun theSpeakerEntersTheTalkFromItsEvent() {
        val intent = GalvaTroOwnerEventActivity.createIntent(RuntimeEnvironment.getApplication(), GalvaTroEventKey("owner01", 1), 101)
        val activity = Robolectric.buildActivity(GalvaTroOwnerEventActivity::class.java, intent).setup().get()
        val enter = activity.findViewById<TextView>(R.id.enter_button)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.findViewById<TextView>(R.id.title_text).text.isNotEmpty()) break
            Thread.sleep(50)
        }
        // The event's speaker may enter before the talks begin.
        assertTrue(enter.isEnabled)
        enter.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GalvaTroReceiveActivity::class.java.name, started?.component?.className)
        val input = androidx.core.content.IntentCompat.getParcelableExtra(started!!, "galvatro_input", GalvaTroViewModel.Input::class.java)
        assertEquals(101L, input?.eventId)
    }

    @Test
    fun theSnapshotPhotoOfAFinishedTalkOpensForItsTicket() {
        val activity = openPhoto(GalvaTroTicket(102, "T-0003"))
        assertNotNull(activity.findViewById(R.id.mainImage))
        // Loading ended with the event, and no error was shown.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun aTicketTheBackendDoesNotKnowShowsTheError() {
        openPhoto(GalvaTroTicket(999, "T-9999"))
        assertTrue(ShadowDialog.getShownDialogs().size > 1)
        assertTrue(ShadowDialog.getShownDialogs().last().isShowing)
    }
}
