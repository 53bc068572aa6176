package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.os.Looper
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import app.account.api.AppPreferences
import app.account.api.AgoraTokenClient
import app.account.api.AuthRepository
import app.account.api.saveAuth
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.contract.FlavorProvider
import app.core.CrashReporter
import app.core.JsonConfig
import app.core.LanguagePreferences
import app.galvatro.GalvaTroObserveInjector
import backend.BackendServer
import com.google.firebase.FirebaseApp
import galvatro.GalvaTroEventKey
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.account.api.GalvaTroRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.ServerDateFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.api.GalvaTroApi
import app.contract.AgoraSettingProvider
import app.galvatro.GalvaTroPrepareBinder
import app.galvatro.GalvaTroPrepareInjector
import app.galvatro.GalvaTroPublishInjector
import app.galvatro.GalvaTroReceiveInjector
import app.lorderio.TalkSyncer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import io.agora.rtc2.RtcEngine
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The talk screens through their bases and injectors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GalvaTroTalkScreensTest {
    private class Empty<T> : DataStore<T?> {
        override val data = flowOf<T?>(null)
        override suspend fun updateData(transform: suspend (T?) -> T?) = transform(null)
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // Crashlytics ends the process on an uncaught error of its own background work (Firebase Sessions has
        // no service here) unless a handler is there to hand it to.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val prefs = AppPreferences(app)
        prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123"))
        val client = OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build()
        val api = bitfanUserApi(client)
        val galvaTroApi = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(GalvaTroApi::class.java)
        val repository = GalvaTroRepository(api, galvaTroApi)
        val useCase = TalkSyncer(repository, ServerDateFetcher(api))
        val scope = CoroutineScope(Dispatchers.IO)
        val state = OwnerLorderioState(scope, UserRepository(api, scope, Empty<User>()), OwnerLorderioRepository(api, scope, Empty<OwnerLorderio>()))
        // The view models that the Hilt factory builds for the screens that take them by class.
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            GalvaTroPrepareViewModel::class.java to Provider<ViewModel> { GalvaTroPrepareViewModel(useCase, AgoraSettingProvider(), prefs) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, GalvaTroPrepareInjector, GalvaTroObserveInjector, GalvaTroReceiveInjector, GalvaTroPublishInjector,
                DefaultViewModelFactories.ActivityEntryPoint {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun inject(target: GalvaTroPrepareActivity) = GalvaTroPrepareBinder.bindListener(target, state)

                override fun inject(target: GalvaTroObserveActivity) {
                    GalvaTroObserveActivityInjector.injectFirstDependency(target, object : GalvaTroObserveViewModel.AssistedFactory {
                        override fun create(input: GalvaTroObserveViewModel.Input) = GalvaTroObserveViewModel(repository,
                            AgoraTokenClient(api), AgoraSettingProvider(), prefs, useCase, ServerDateFetcher(api), CrashReporter(app, state, LanguagePreferences(prefs)), app, input)
                    })
                    GalvaTroObserveActivityInjector.injectSecondDependency(target, FlavorProvider())
                    GalvaTroObserveActivityInjector.injectThirdDependency(target, state)
                }

                override fun inject(target: GalvaTroPublishActivity) {
                    GalvaTroPublishActivityInjector.injectFirstDependency(target, object : GalvaTroPublishViewModel.AssistedFactory {
                        override fun create(input: GalvaTroPublishViewModel.Input) = GalvaTroPublishViewModel(repository,
                            AgoraTokenClient(api), AgoraSettingProvider(), prefs, useCase, ServerDateFetcher(api), CrashReporter(app, state, LanguagePreferences(prefs)), app, input)
                    })
                    GalvaTroPublishActivityInjector.injectSecondDependency(target, FlavorProvider())
                    GalvaTroPublishActivityInjector.injectThirdDependency(target, state)
                }

                override fun inject(target: GalvaTroReceiveActivity) {
                    GalvaTroReceiveActivityInjector.injectFirstDependency(target, object : GalvaTroViewModel.AssistedFactory {
                        override fun create(input: GalvaTroViewModel.Input) = GalvaTroViewModel(repository,
                            AgoraTokenClient(api), AgoraSettingProvider(), prefs, useCase, ServerDateFetcher(api), CrashReporter(app, state, LanguagePreferences(prefs)), app, input)
                    })
                    GalvaTroReceiveActivityInjector.injectSecondDependency(target, FlavorProvider())
                    GalvaTroReceiveActivityInjector.injectThirdDependency(target, state)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCameraAndMicrophoneCheckPreviewsTheCameraAndShowsTheLinesQuality() {
        val controller = Robolectric.buildActivity(GalvaTroPrepareActivity::class.java,
            GalvaTroPrepareActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RtcEngine.create(activity, AgoraSettingProvider().appId, null).isPreviewing)
        assertEquals(activity.getString(R.string.galvatro_connection_good),
            activity.findViewById<TextView>(R.id.connectionQuality).text.toString())
        activity.findViewById<android.view.View>(R.id.callButton).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun watchingAnEventJoinsItsChannelAndShowsTheEvent() {
        val controller = Robolectric.buildActivity(GalvaTroObserveActivity::class.java,
            GalvaTroObserveActivity.createIntent(RuntimeEnvironment.getApplication(), GalvaTroEventKey("owner01", 1), 101)).setup()
        val activity = controller.get()
        val name = activity.findViewById<TextView>(R.id.name_text)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (name.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("Year-end talk", name.text.toString())
        // The engine joined the event's channel as an audience.
        assertEquals(io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE, RtcEngine.create(activity, AgoraSettingProvider().appId, null).clientRole)
        controller.destroy()
    }

    @Test
    fun preparingForAFansTicketLoadsItsTalk() {
        val input = app.talk.GalvaTroPrepareInput(true, app.talk.ViewType.UserEvent, GalvaTroEventKey("owner01", 1), galvatro.GalvaTroTicket(101, "T-0001"))
        val controller = Robolectric.buildActivity(GalvaTroPrepareActivity::class.java,
            GalvaTroPrepareActivity.createIntent(RuntimeEnvironment.getApplication(), input)).setup()
        val viewModel = androidx.lifecycle.ViewModelProvider(controller.get())[GalvaTroPrepareViewModel::class.java]
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.joinResult != null) break
            Thread.sleep(50)
        }
        assertEquals("Year-end talk", viewModel.joinResult?.name)
        controller.destroy()
    }

    private fun openTalk(talkId: Long, eventId: Long) = Robolectric.buildActivity(GalvaTroReceiveActivity::class.java,
        GalvaTroReceiveActivity.createIntent(RuntimeEnvironment.getApplication(), GalvaTroEventKey("owner01", talkId), eventId, 2)).setup()

    @Test
    fun theTalkScreenCountsDownToAComingTalkAndCloseLeavesIt() {
        val controller = openTalk(1, 101)
        val activity = controller.get()
        val status = activity.findViewById<TextView>(R.id.statusMessageText)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (status.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        // Before the first talk the schedule is preparing, and the engine publishes the camera.
        assertEquals(app.talk.TalkState.Prepare::class.java, activity.let {
            androidx.lifecycle.ViewModelProvider(it)[GalvaTroViewModel::class.java].getSchedule()!!.state::class.java
        })
        assertEquals(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER, RtcEngine.create(activity, AgoraSettingProvider().appId, null).clientRole)
        activity.findViewById<android.view.View>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun theTalkScreenOfAnEndedEventLeavesByItself() {
        val controller = openTalk(2, 102)
        val activity = controller.get()
        // The screen leaves a second after it sees the end, on the main looper's clock.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun aFansTalkJoinsItsChannelAndEntersTheTalkWhenItsTimeComes() {
        // The fan's ticket T-0001 (user 1) starts in three seconds: the screen joins the channel at once
        // (within the minute before) and tells the server that the user entered when the talk begins.
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            .apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Tokyo") }
            .format(java.util.Date(System.currentTimeMillis() + 3000))
        server.state.table("video_talk_tickets").byId(11)!!["talk_start_datetime"] = start
        val controller = Robolectric.buildActivity(GalvaTroPublishActivity::class.java,
            GalvaTroPublishActivity.createIntent(RuntimeEnvironment.getApplication(), galvatro.GalvaTroTicket(101, "T-0001"), 1)).setup()
        val activity = controller.get()
        val entries = server.state.table("video_talk_entries")
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (entries.rows.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER, RtcEngine.create(activity, AgoraSettingProvider().appId, null).clientRole)
        assertEquals(listOf("enter_as_user" to 1L), entries.rows.map { it.string("action") to it.long("user_id") })
        // The screen shows the talk's phase.
        assertTrue(activity.findViewById<TextView>(R.id.status).text.startsWith("トーク中"))
        controller.destroy()
    }
}
