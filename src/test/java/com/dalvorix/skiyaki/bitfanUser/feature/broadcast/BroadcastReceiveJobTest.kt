package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.os.Looper
import com.google.firebase.FirebaseApp
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.api.GroupChatRepository
import app.account.api.StockFetcher
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.account2.OwnerDetailViewModel
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier
import app.intents.BroadcastIntents
import app.intents.GroupChatIntents
import app.intents.IntentFactory
import app.intents.OwnerIntents
import app.intents.VideoIntents
import app.lorderio.OwnerLorderioUpdater
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.OwnerRepository2
import app.account.api.ServerDateFetcher
import app.account.api.UserRepository
import app.api.BitfanUserApi
import app.auth2.BaseAuthInterceptor
import app.broadcast.BroadcastType
import app.broadcast.StatusKind
import app.campaign.CampaignStore
import app.contract.AgoraSettingProvider
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.CrashReporter
import app.core.JsonConfig
import app.core.LanguagePreferences
import app.core.AgoraRtmHelper.join
import app.core.AgoraRtmHelper.loginSuspend
import app.core.AgoraRtmHelper.sendMessage
import app.core.RtmChannelObserver
import app.core.RtmClientAdapter
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.UserProfileUseCase
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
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
 * Watching a live broadcast on the backend stand-in and the Agora stand-ins: the live screen
 * (injected through ScreenGraphApp's activity graph) loads the broadcast, joins the RTM channel,
 * posts the viewer's comment and shows it, and the backend has it; the viewer answers the
 * broadcast's enquete in its sheet and reads its counted summary; a push about another broadcast
 * opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class BroadcastReceiveJobTest {
    private lateinit var server: BackendServer
    private var idToken = ""

    private class MemoryStore<T>(private val value: T) : DataStore<T> {
        override val data: Flow<T> = flowOf(value)
        override suspend fun updateData(transform: suspend (t: T) -> T) = transform(value)
    }

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        // The enquete sheets log their views to analytics, as in the app after its start; Crashlytics,
        // started with the Firebase app, ends the process on its own background errors unless a handler takes them.
        val app = RuntimeEnvironment.getApplication()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> awaitValue(data: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        fail("no value")
        throw AssertionError()
    }

    private lateinit var repository: BroadcastRepository
    private lateinit var api: BitfanUserApi
    private lateinit var state: OwnerLorderioState
    private lateinit var lorderios: OwnerLorderioRepository

    private val liveInput = BroadcastReceiveInput(1, "live0001", true, "owner01", "Owner One", "owner01", "", false, false,
        "stock01", BroadcastType.Video, StatusKind.Streaming)

    private lateinit var users: UserRepository

    /** The fan's session on the stand-in and the repositories over it (once a test). */
    private fun connect() {
        if (::api.isInitialized) return
        val app = RuntimeEnvironment.getApplication()
        api = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(object : BaseAuthInterceptor({ idToken }, { "ja" }) {}).build())
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(BitfanUserApi::class.java)
        val prefs = AppPreferences(app)
        idToken = runBlocking { AuthRepository(api, AuthSettingProvider(), prefs).loginWithToken("fan@example.com", "password123").idToken }
        val scope = CoroutineScope(Dispatchers.IO)
        users = UserRepository(api, scope, MemoryStore<User?>(null))
        lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        state = OwnerLorderioState(scope, users, lorderios).apply { setUser(User(id = 1)) }
        repository = BroadcastRepository(api)
    }

    private fun receiveViewModel(input: BroadcastReceiveInput = liveInput): BroadcastViewModel {
        connect()
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        return BroadcastViewModel(repository, LorderioBroadcastLoader(repository, ClubRepository(api), lorderios),
            AgoraTokenClient(api), UserProfileUseCase(users, OwnerRepository2(api)), ServerDateFetcher(api), CampaignStore(),
            AgoraSettingProvider(), state, CrashReporter(app, state, LanguagePreferences(prefs)), prefs, input)
    }

    private fun awaitText(view: TextView, accept: (String) -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (accept(view.text.toString())) return
            Thread.sleep(20)
        }
        fail("not shown: ${view.text}")
    }

    /** Broadcast intents that answer the receive screen's own intent and record the call. */
    private val broadcastCalls = mutableListOf<Pair<String, Any?>>()

    private inline fun <reified T> intents(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /** The live screen injected as the graph does: its view model, ChatNavigator and push banner helper. */
    private fun openReceiveScreen(onViewModel: (BroadcastViewModel) -> Unit) {
        ScreenGraphApp.screenGraph = java.util.function.Function { _ ->
            object : ActivityComponent, GeneratedComponent, BroadcastReceiveInjector, DefaultViewModelFactories.ActivityEntryPoint {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(mapOf(
                    OwnerDetailViewModel::class.java to Provider<ViewModel> {
                        OwnerDetailViewModel(OwnerRepository2(api), repository, LorderioBroadcastLoader(repository, ClubRepository(api), lorderios),
                            GroupChatRepository(api), StockFetcher(api), OwnerLorderioUpdater(state, lorderios))
                    }))

                override fun inject(activity: BroadcastReceiveActivity) {
                    connect()
                    BroadcastReceiveSetters.setAssistedFactory(activity, object : BroadcastViewModel.AssistedFactory {
                        override fun create(input: BroadcastReceiveInput) = receiveViewModel(input).also(onViewModel)
                    })
                    val broadcasts = intents<BroadcastIntents> { name, args ->
                        broadcastCalls += name to args[1]
                        BroadcastReceiveActivity.newIntent(args[0] as Context, args[1] as BroadcastReceiveInput)
                    }
                    BroadcastReceiveSetters.setLaunchActivityViewModelManager(activity,
                        ChatNavigator(activity, broadcasts, intents<GroupChatIntents>(), intents<OwnerIntents>(), state))
                    BroadcastReceiveSetters.setPushMessageReceiverManagerFactory(activity, object : NavigationHelper {
                        override fun create(pushMessageReceiverInfo: PushMessageReceiverInfo) = PushNotifier(activity,
                            intents<IntentFactory>(), intents<VideoIntents>(), GalvaTroIntentFactory(), pushMessageReceiverInfo)
                    })
                }
            }
        }
    }

    @Test
    fun aPushAboutTheOwnersNextBroadcastOpensItFromTheLiveScreen() {
        openReceiveScreen { }
        val intent = BroadcastReceiveActivity.newIntent(RuntimeEnvironment.getApplication(), liveInput)
        val controller = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, intent).setup()
        val activity = controller.get()
        awaitText(activity.findViewById(R.id.broadcast_receive_title)) { it == "Live talk" }

        // What the push banner's tap asks for: the broadcast and its owner are loaded, then opened.
        ViewModelProvider(activity)[OwnerDetailViewModel::class.java].loadOwner("owner01", "resv0002", "owner01")
        var started: Intent? = null
        repeat(250) {
            if (started == null) { shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(activity).nextStartedActivity; Thread.sleep(20) }
        }
        val opened = started!!.getParcelableExtra<BroadcastReceiveInput>("input")!!
        assertEquals("createBroadcastReceiveIntent", broadcastCalls.single().first)
        assertEquals("resv0002", opened.urlToken)
        assertEquals(StatusKind.Reservation, opened.initialBroadcastStatus)
        assertEquals("owner01", opened.ownerCode)
        controller.pause().stop().destroy()
    }

    @Test
    fun aFanWatchesALiveBroadcastAndPostsAComment() {
        lateinit var viewModel: BroadcastViewModel
        openReceiveScreen { viewModel = it }
        val intent = BroadcastReceiveActivity.newIntent(RuntimeEnvironment.getApplication(), liveInput)
        val controller = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, intent).setup()
        val activity = controller.get()
        awaitText(activity.findViewById(R.id.broadcast_receive_title)) { it == "Live talk" }
        assertEquals("Owner One", activity.findViewById<TextView>(R.id.broadcast_receive_owner).text.toString())
        awaitValue(viewModel.rtmJoinedEvent)
        // The count is of the others in the channel.
        awaitText(activity.findViewById(R.id.broadcast_receive_member_count)) { it == "0" }

        val commentInput = activity.findViewById<EditText>(R.id.broadcast_receive_comment_input)
        commentInput.setText("Hello from the fan")
        activity.findViewById<Button>(R.id.broadcast_receive_send).performClick()
        awaitText(activity.findViewById(R.id.broadcast_receive_comments)) { it.endsWith(": Hello from the fan") }
        awaitText(commentInput) { it.isEmpty() }

        val (stored, _) = runBlocking { repository.getBroadcastComments("owner01", "live0001", true, false) }
        assertEquals("Hello from the fan", stored.first().body)

        // Another viewer in the channel comments: the screen shows it and counts one other member.
        val other = receiveViewModel()
        other.loadStreamInfo()
        awaitValue(other.initialDataEvent)
        other.initRtcEngine(RuntimeEnvironment.getApplication())
        other.initRtmClient(RuntimeEnvironment.getApplication())
        awaitValue(other.rtmJoinedEvent)
        awaitText(activity.findViewById(R.id.broadcast_receive_member_count)) { it == "1" }
        other.sendComment("Hi from another fan")
        awaitText(activity.findViewById(R.id.broadcast_receive_comments)) { it.endsWith(": Hi from another fan") }
        other.release()
        controller.pause().stop().destroy()
    }

    @Test
    fun aBroadcastOpenedMutedPlaysNoSoundOnceJoined() {
        lateinit var viewModel: BroadcastViewModel
        openReceiveScreen { viewModel = it }
        val intent = BroadcastReceiveActivity.newIntent(RuntimeEnvironment.getApplication(), liveInput.copy(isMute = true))
        val controller = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, intent).setup()
        awaitValue(viewModel.joinSuccessEvent)
        assertTrue(viewModel.getRtcEngine()!!.isRemoteAudioMuted)
        controller.pause().stop().destroy()
    }

    @Test
    fun theChannelHidesSoftBannedCommentersAndTheOwnersFinishClosesTheLiveScreen() {
        lateinit var viewModel: BroadcastViewModel
        server.state.table("stock_blocks").insert("stock_code" to "stock01", "block_user_id" to 3L)
        openReceiveScreen { viewModel = it }
        val intent = BroadcastReceiveActivity.newIntent(RuntimeEnvironment.getApplication(), liveInput)
        val controller = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, intent).setup()
        val activity = controller.get()
        awaitValue(viewModel.rtmJoinedEvent)

        // The owner's app in the channel: the stock soft-banned user 3, so the viewer's screen drops that
        // comment and shows the owner's; then the owner ends the broadcast.
        val owner = RtmClient.createInstance(RuntimeEnvironment.getApplication(), AgoraSettingProvider().appId, RtmClientAdapter())
        val channel = runBlocking {
            owner.loginSuspend("owner-token", "owner-terminal")
            owner.createChannel("live0001", object : RtmChannelObserver {
                override fun onMessageReceived(message: RtmMessage, member: RtmChannelMember) {}
            }).also { it.join() }
        }
        runBlocking {
            owner.sendMessage(channel, BroadcastRtmMessage.CommentOrTip(BroadcastRtmMessage.Account(3, "Banned"), "spam").toJson())
            owner.sendMessage(channel, BroadcastRtmMessage.CommentOrTip(BroadcastRtmMessage.Account(2, "Owner One"), "Thanks for watching", true).toJson())
        }
        val comments = activity.findViewById<TextView>(R.id.broadcast_receive_comments)
        awaitText(comments) { it.endsWith(": Thanks for watching") }
        assertTrue(!comments.text.contains("spam"))

        runBlocking { owner.sendMessage(channel, BroadcastRtmMessage.Finish.create().toJson()) }
        repeat(250) { if (!activity.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(activity.isFinishing)
        assertEquals(BroadcastViewModel.StopReason.StreamingFinish, viewModel.stopEvent.value)
        owner.logout(null)
        controller.pause().stop().destroy()
    }

    private fun awaitSheet(activity: BroadcastReceiveActivity, kind: String): View {
        repeat(250) {
            // The screen sees the answer through its view model's 10 ms status poll: the clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val sheet = activity.supportFragmentManager.findFragmentByTag("enquete")
            if (sheet?.javaClass?.simpleName == kind) sheet.view?.let { return it }
            Thread.sleep(20)
        }
        fail("no $kind")
        throw AssertionError()
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aFanAnswersTheEnqueteAndSeesItsSummary() {
        lateinit var viewModel: BroadcastViewModel
        openReceiveScreen { viewModel = it }
        val intent = BroadcastReceiveActivity.newIntent(RuntimeEnvironment.getApplication(), liveInput)
        val controller = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, intent).setup()
        val activity = controller.get()

        // The voting sheet asks the question with a button a choice; tapping the first answers it.
        val voting = awaitSheet(activity, "EnqueteBottomSheet")
        assertTrue(texts(voting).contains("Which song next?"))
        voting.findViewById<ViewGroup>(R.id.view_broadcast_layout_list).getChildAt(0).performClick()

        // Once answered, the summary sheet shows each choice's share of the answers.
        val summary = awaitSheet(activity, "EnqueteSummarySheet")
        assertEquals(1L, viewModel.getBroadcastListener()!!.enquete.choiceId)
        assertEquals(listOf("50%", "50%", "0%"), texts(summary).filter { it.endsWith("%") })
        controller.pause().stop().destroy()
    }
}
