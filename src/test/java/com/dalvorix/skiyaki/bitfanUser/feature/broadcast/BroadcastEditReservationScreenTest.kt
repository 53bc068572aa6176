package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.broadcast.StreamQuality
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Provider
import org.robolectric.shadows.ShadowAlertDialog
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
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * The owner edits a reservation on its screen (injected through its Hilt base with ScreenGraphApp's
 * activity graph, by the setters the graph calls): the screen loads the reservation from the
 * backend stand-in, the platform is picked in its bottom sheet, the title and description come
 * back from their editors, and saving stores them and closes the screen. The detail sheet (through its
 * own Hilt base, hosted by that screen) keeps the video quality the owner picks.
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

    private lateinit var repository: BroadcastRepository

    /** Signs the owner in and gives the reservation screen (and the sheets it hosts) their graph. */
    private fun ownerGraph() {
        val app = RuntimeEnvironment.getApplication()
        // Crashlytics (started with the Firebase app that the screens' analytics need) ends the process on an
        // uncaught error of its own background work unless a handler is there to hand it to.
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
        idToken = runBlocking {
            AuthRepository(api, AuthSettingProvider(), AppPreferences(app)).loginWithToken("owner@example.com", "password123").idToken
        }
        val scope = CoroutineScope(Dispatchers.IO)
        val users = UserRepository(api, scope, MemoryStore<User?>(null))
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        repository = BroadcastRepository(api)
        val loader = LorderioBroadcastLoader(repository, ClubRepository(api), lorderios)
        // The detail sheet's graph: the graph injects nothing into it (its inject method is empty) and
        // its view model comes from the Hilt factory, over the app's preferences.
        val viewModels: Map<Class<*>, Provider<ViewModel>> =
            mapOf(BroadcastSettingsViewModel::class.java to Provider<ViewModel> { BroadcastSettingsViewModel(AppPreferences(app)) })
        val sheetGraph = object : FragmentComponent, GeneratedComponent, BroadcastFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun inject(fragment: DetailBottomSheet) {}

            override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)
        }
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, BroadcastEditReservationInjector,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint {
                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build(): FragmentComponent = sheetGraph
                }

                override fun inject(activity: BroadcastEditReservationActivity) {
                    BroadcastEditReservationSetters.setUserAppModel(activity, OwnerLorderioState(scope, users, lorderios))
                    BroadcastEditReservationSetters.setAssistedFactory(activity, object : BroadcastEditReservationViewModel.AssistedFactory {
                        override fun create(input: BroadcastEditReservationViewModel.InputData) =
                            BroadcastEditReservationViewModel(repository, loader, input)
                    })
                }
            }
        }
    }

    @Test
    fun theOwnerEditsAReservation() {
        ownerGraph()
        val app = RuntimeEnvironment.getApplication()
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

        // The title and description come back from their editor sheets when these close.
        activity.findViewById<android.view.View>(R.id.titleContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val titleSheet = activity.supportFragmentManager.fragments.filterIsInstance<BroadcastTitleBottomSheet>().single()
        titleSheet.requireView().findViewById<EditText>(R.id.title).setText("Moved talk")
        titleSheet.requireView().findViewById<android.view.View>(R.id.backButton).performClick()
        await("the edited title") { title.text.toString() == "Moved talk" }
        activity.findViewById<android.view.View>(R.id.descriptionLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val descriptionSheet = activity.supportFragmentManager.fragments.filterIsInstance<DescriptionBottomSheet>().single()
        val description = descriptionSheet.requireView().findViewById<EditText>(R.id.description)
        assertEquals("Next week's talk description", description.text.toString())
        description.setText("Moved to the next month")
        descriptionSheet.requireView().findViewById<android.view.View>(R.id.backButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        await("the screen closing") { activity.isFinishing }

        val saved = runBlocking { repository.getBroadcastByKey("resv0002") }
        assertEquals("Moved talk", saved.title)
        assertEquals("Moved to the next month", saved.description)
        assertEquals(CommentVisibility.Limited, saved.platform)
        assertTrue(saved.showViewCount)
    }

    @Test
    fun theOwnerPicksTheVideoQualityInTheDetailSheet() {
        ownerGraph()
        val app = RuntimeEnvironment.getApplication()
        val intent = BroadcastEditReservationActivity.createIntent(app, "resv0002")
        val activity = Robolectric.buildActivity(BroadcastEditReservationActivity::class.java, intent).setup().get()
        val sheet = DetailBottomSheet.newInstance(false, true, true, "About the talk", 80)
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()
        assertEquals("Standard", view.findViewById<TextView>(R.id.summaryText).text.toString())
        assertEquals("14/80", view.findViewById<TextView>(R.id.labelText).text.toString())

        view.findViewById<android.view.View>(R.id.videoQualityLayout).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(0)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("High", view.findViewById<TextView>(R.id.summaryText).text.toString())
        assertEquals(StreamQuality.High, BroadcastSettingsViewModel(AppPreferences(app)).getSettings())
    }
}
