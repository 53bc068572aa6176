package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.OwnerRepository2
import app.account.api.UserRepository
import app.api.BitfanUserApi
import app.article.databinding.CardListBinding
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.auth2.BaseAuthInterceptor
import app.broadcast.StatusKind
import app.campaign.CampaignStore
import app.contract.AgoraSettingProvider
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.contract.FlavorProvider
import app.core.CrashReporter
import app.core.JsonConfig
import app.core.LanguagePreferences
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.UserProfileUseCase
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * The owner's broadcast screens, each injected through its Hilt base with the setters the graph
 * calls: the list's add menu opens the prepare screen, and the prepare screen starts a broadcast
 * whose publish screen puts it on air on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class BroadcastPublishScreensTest {
    private lateinit var server: BackendServer
    private var idToken = ""
    private lateinit var repository: BroadcastRepository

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

    /** Signs the owner in and gives the list, prepare and publish screens their graph. */
    private fun ownerGraph() {
        val app = RuntimeEnvironment.getApplication()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val api = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(object : BaseAuthInterceptor({ idToken }, { "ja" }) {}).build())
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(BitfanUserApi::class.java)
        val prefs = AppPreferences(app)
        idToken = runBlocking {
            AuthRepository(api, AuthSettingProvider(), prefs).loginWithToken("owner@example.com", "password123").idToken
        }
        val scope = CoroutineScope(Dispatchers.IO)
        val users = UserRepository(api, scope, MemoryStore<User?>(null))
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        repository = BroadcastRepository(api)
        val loader = LorderioBroadcastLoader(repository, ClubRepository(api), lorderios)
        val state = OwnerLorderioState(scope, users, lorderios)
        val viewModels: Map<Class<*>, Provider<ViewModel>> =
            mapOf(BroadcastViewModel4::class.java to Provider<ViewModel> { BroadcastViewModel4(repository, loader) })
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
                BroadcastListInjector, BroadcastPrepareInjector, BroadcastPublishInjector {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun inject(activity: BroadcastListActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    BroadcastListSetters.setUserAppModel(activity, state)
                }

                override fun inject(activity: BroadcastPrepareActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    BroadcastPrepareSetters.setUserAppModel(activity, state)
                    BroadcastPrepareSetters.setAssistedFactory(activity, object : BroadcastPrepareViewModel.AssistedFactory {
                        override fun create(inputData: BroadcastPrepareViewModel.InputData) =
                            BroadcastPrepareViewModel(repository, loader, AgoraSettingProvider(), prefs, inputData)
                    })
                }

                override fun inject(activity: BroadcastActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    BroadcastPublishSetters.setUserAppModel(activity, state)
                    BroadcastPublishSetters.setAuthState(activity, FlavorProvider())
                    BroadcastPublishSetters.setAssistedFactory(activity, object : BroadcastViewModel2.AssistedFactory {
                        override fun create(broadcast: BroadcastViewModel2.Input) = BroadcastViewModel2(repository, loader,
                            AgoraTokenClient(api), UserProfileUseCase(users, OwnerRepository2(api)), CampaignStore(), AgoraSettingProvider(),
                            CrashReporter(app, state, LanguagePreferences(prefs)), prefs, prefs, broadcast)
                    })
                }
            }
        }
    }

    @Test
    fun theListsAddMenuOpensThePrepareScreen() {
        ownerGraph()
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(BroadcastListActivity::class.java, BroadcastListActivity.createIntent(app)).setup().get()
        list.findViewById<View>(R.id.icon_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = list.supportFragmentManager.fragments.filterIsInstance<menu.MenuDialogFragment>().single()
        CardListBinding.bind(menu.requireView()).itemListContainer.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BroadcastPrepareActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }

    @Test
    fun thePrepareScreenStartsABroadcastThatItsPublishScreenPutsOnAir() {
        ownerGraph()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The owner's earlier broadcast is still on air; it ends first, as the prepare screen requires.
        runBlocking { repository.finishBroadcast("live0001", 0) }
        val prepare = Robolectric.buildActivity(BroadcastPrepareActivity::class.java,
            BroadcastPrepareActivity.createIntent(app, true)).setup().get()
        prepare.findViewById<TextView>(R.id.portrait_title).text = "Evening talk"
        prepare.findViewById<View>(R.id.portrait_start_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A first video broadcast asks for confirmation before it starts.
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        await("the publish screen started") { shadowOf(prepare).peekNextStartedActivity() != null }

        val publishIntent = shadowOf(prepare).nextStartedActivity
        val urlToken = publishIntent.getParcelableExtra<app.broadcast.Broadcast>("broadcast")!!.urlToken
        val publishClass = Class.forName(publishIntent.component!!.className).asSubclass(BroadcastActivity::class.java)
        Robolectric.buildActivity(publishClass, publishIntent).setup()
        await("the broadcast on air") { runBlocking { repository.getBroadcastByKey(urlToken) }.status == StatusKind.Streaming }
    }

    @Test
    fun theOwnerStopsTheBroadcastAndGoesOnToEditItsArchive() {
        ownerGraph()
        val app = RuntimeEnvironment.getApplication()
        runBlocking { repository.finishBroadcast("live0001", 0) }
        val intent = BroadcastActivity.createIntent(app, runBlocking { repository.getBroadcastByKey("resv0002") })
        val publishClass = Class.forName(intent.component!!.className).asSubclass(BroadcastActivity::class.java)
        val publish = Robolectric.buildActivity(publishClass, intent).setup().get()
        await("the broadcast on air") { runBlocking { repository.getBroadcastByKey("resv0002") }.status == StatusKind.Streaming }

        // Stop asks first; once the stand-in has finished the broadcast, the archive dialog leads to its editor.
        publish.findViewById<View>(R.id.portrait_close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the broadcast finished") { runBlocking { repository.getBroadcastByKey("resv0002") }.status == StatusKind.Completed }
        await("the archive dialog") { (ShadowDialog.getLatestDialog() as AlertDialog).let { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE) != null } && publish.isFinishing.not() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BroadcastEditArchiveActivity::class.java.name, shadowOf(publish).nextStartedActivity.component?.className)
    }

    @Test
    fun aRecordingThatStoppedOnAirIsResumedByTheStatusCheck() {
        ownerGraph()
        val app = RuntimeEnvironment.getApplication()
        runBlocking { repository.finishBroadcast("live0001", 0) }
        val intent = BroadcastActivity.createIntent(app, runBlocking { repository.getBroadcastByKey("resv0002") })
        val publishClass = Class.forName(intent.component!!.className).asSubclass(BroadcastActivity::class.java)
        val publish = Robolectric.buildActivity(publishClass, intent).setup().get()
        await("the broadcast on air") { runBlocking { repository.getBroadcastByKey("resv0002") }.status == StatusKind.Streaming }

        // The server's recording of the broadcast stops; the screen's check every 30 seconds resumes it and says so.
        val row = server.state.table("broadcasts").rows.first { it.string("url_token") == "resv0002" }
        row["recording"] = false
        val message = publish.findViewById<TextView>(R.id.recording_restarted_message)
        await("the recording resumed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            message.text.toString() == app.getString(R.string.broadcast_recording_restarted)
        }
        assertEquals(true, row.bool("recording"))
    }
}
