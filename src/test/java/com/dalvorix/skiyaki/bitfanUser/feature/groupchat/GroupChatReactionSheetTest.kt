package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.api.GroupChatRepository
import app.api.BitfanUserApi
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.groupchat.GroupChatActionSheetListener
import app.groupchat2.GroupChatKey
import app.groupchat2.ReactionType
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * The reactions sheet of a chat message through its Hilt base and field injector, against the backend
 * stand-in: the counts of each reaction and, on a reaction's tab, who reacted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GroupChatReactionSheetTest {
    /** A Hilt host activity whose fragment graph injects the sheet as the app's graph does. */
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()
    }

    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, GroupChatActionSheetListener {
        override fun getHiltInternalFactoryFactory() = throw UnsupportedOperationException()

        override fun onActionSheetReady(actionSheet: GroupChatActionSheet) {
            FieldInjector.setHandler(actionSheet, object : GroupChatActionListViewModel.AssistedFactory {
                override fun create(key: GroupChatKey, groupChatId: Long) = GroupChatActionListViewModel(repository, key, groupChatId)
            })
        }
    }

    companion object {
        lateinit var repository: GroupChatRepository
    }

    private lateinit var server: BackendServer
    private val general = GroupChatKey("owner01", 1)

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        server.state.table("tokens").insert("access_token" to "reaction-sheet-1", "user_id" to 1L)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer reaction-sheet-1").build()) }
            .build()
        val api = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(BitfanUserApi::class.java)
        repository = GroupChatRepository(api)
    }

    @After
    fun tearDown() = server.stop()

    private fun RecyclerView.texts(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theSheetCountsAMessagesReactionsAndListsWhoReacted() {
        runBlocking { repository.updateMemberSetting(general, 5, ReactionType.Party) }

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        GroupChatActionSheet.newInstance(general, 5).show(host.supportFragmentManager, null)
        val sheet = { host.supportFragmentManager.fragments.filterIsInstance<GroupChatActionSheet>().single() }
        val countList = { sheet().requireView().findViewById<RecyclerView>(R.id.countList) }
        await { sheet().view != null && countList().adapter?.itemCount == 2 }

        // All reactions (the sum) and the one reaction used, with its count.
        assertEquals(listOf("All 1", "1"), countList().texts())
        val lists = sheet().requireView().findViewById<android.view.ViewGroup>(R.id.typeContainer)
        val allList = lists.getChildAt(ReactionType.None.ordinal) as RecyclerView
        await { allList.adapter!!.itemCount == 1 }
        assertEquals(listOf("Fan One"), allList.texts())

        // The reaction's tab shows its own list of who reacted.
        countList().texts()
        countList().getChildAt(1).performClick()
        val partyList = lists.getChildAt(ReactionType.Party.ordinal) as RecyclerView
        await { partyList.adapter!!.itemCount == 1 }
        assertEquals(android.view.View.VISIBLE, partyList.visibility)
        assertEquals(android.view.View.GONE, allList.visibility)
        assertEquals(listOf("Fan One"), partyList.texts())
    }
}
