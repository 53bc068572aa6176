package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.os.Looper
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.recyclerview.widget.RecyclerView
import app.account.api.GalvaTroRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.ServerDateFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.api.GalvaTroApi
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.galvatro.GalvaTroEventListInjector
import app.lorderio.TalkSyncer
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.purchase2.signedInClient

/** The owner's GalvaTro event list through its base and injector, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GalvaTroEventListScreenTest {
    private lateinit var server: BackendServer

    private class Held<T>(value: T?) : DataStore<T?> {
        override val data = flowOf(value)
        override suspend fun updateData(transform: suspend (T?) -> T?) = transform(null)
    }

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start().pointAppHere()
        val client = signedInClient("owner@example.com")
        val galvaTroApi = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(GalvaTroApi::class.java)
        val useCase = TalkSyncer(GalvaTroRepository(bitfanUserApi(client), galvaTroApi), ServerDateFetcher(bitfanUserApi(client)))
        val scope = CoroutineScope(Dispatchers.IO)
        // The owner's club, as the app keeps it after signing in.
        val state = OwnerLorderioState(
            scope,
            UserRepository(bitfanUserApi(client), scope, Held<User>(null)),
            OwnerLorderioRepository(bitfanUserApi(client), scope, Held(OwnerLorderio(subdomainName = "owner01")))
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, GalvaTroEventListInjector {
                override fun inject(target: GalvaTroEventListActivity) {
                    GalvaTroEventListActivityInjector.injectFirstDependency(target, object : GalvaTroEventListViewModel.AssistedFactory {
                        override fun create(subdomain: String) = GalvaTroEventListViewModel(useCase, subdomain)
                    })
                    GalvaTroEventListActivityInjector.injectSecondDependency(target, state)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theOwnersEventListShowsItsScheduledEventsAndARowOpensTheEvent() {
        val activity = Robolectric.buildActivity(GalvaTroEventListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.likeCountView) != null) break
            Thread.sleep(50)
        }
        // Only the scheduled event of the two the club holds.
        assertEquals(1, list.adapter!!.itemCount / 2)
        val card = list.getChildAt(0)
        assertEquals("Year-end talk", card.findViewById<TextView>(R.id.likeCountView).text.toString())
        assertEquals(activity.getString(app.galvatro.StringIds.statusPreopen), card.findViewById<TextView>(R.id.statusView).text.toString())
        card.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GalvaTroOwnerEventActivity::class.java.name, next.component!!.className)
        assertEquals(101L, next.extras!!.keySet().map { next.extras!!.get(it) }.filterIsInstance<Long>().first())
    }
}
