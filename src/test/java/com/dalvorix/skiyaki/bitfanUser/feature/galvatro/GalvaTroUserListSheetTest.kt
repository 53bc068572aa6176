package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.GalvaTroRepository
import app.account.api.bitfanUserApi
import app.api.GalvaTroApi
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.galvatro.GalvaTroEventInjector
import app.galvatro.GalvaTroListViewModel
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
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
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The owner's user list sheet of a talk through its Hilt base, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GalvaTroUserListSheetTest {
    /** A Hilt host activity whose fragment graph builds the sheet's view model as the app's graph does. */
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()
    }

    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, GalvaTroEventInjector {
        override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(
            mapOf(GalvaTroListViewModel::class.java to Provider<ViewModel> { GalvaTroListViewModel(repository) })
        )

        override fun inject(target: GalvaTroUserFragment) {}
    }

    companion object {
        lateinit var repository: GalvaTroRepository
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        server.state.table("tokens").insert("access_token" to "talk-users-1", "user_id" to 2L)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer talk-users-1").build()) }
            .build()
        val galvaTroApi = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(GalvaTroApi::class.java)
        repository = GalvaTroRepository(bitfanUserApi(client), galvaTroApi)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSheetListsAnEventsUsersInTalkOrderWithTheCanceledTicketDimmed() {
        server.state.table("video_talk_tickets").rows.single { it.long("id") == 12L }["ticket_status"] = "unavailable"
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        GalvaTroUserFragment.newInstance(101).show(host.supportFragmentManager, null)
        val sheet = { host.supportFragmentManager.fragments.filterIsInstance<GalvaTroUserFragment>().single() }
        val list = { sheet().requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (sheet().view != null && list().adapter?.itemCount == 2) break
            Thread.sleep(50)
        }
        list().measure(0, 0)
        list().layout(0, 0, 1080, 1920)
        val rows = (0 until list().childCount).map { list().getChildAt(it) }
        assertEquals(listOf("1 Fan One", "2 Owner One"), rows.map {
            it.findViewById<TextView>(R.id.number).text.toString() + " " + it.findViewById<TextView>(R.id.nickname).text
        })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.ticketCanceledLabel).visibility })
        assertEquals(0.5f, rows[1].findViewById<View>(R.id.nickname).alpha)
    }
}
