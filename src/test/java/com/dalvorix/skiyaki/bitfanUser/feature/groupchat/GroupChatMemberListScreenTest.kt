package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.purchase2.MemoryStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.recyclerview.widget.RecyclerView
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.article.list.EdgeToEdgeHelper
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.di2.L_2
import app.groupchat.GroupChatMemberListListener
import app.groupchat.GroupChatMembersViewModel
import app.groupchat.MemberListActivityBinder
import app.groupchat2.GroupChatKey
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.firebase.FirebaseApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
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

/**
 * The member list screen through its Hilt base and the graph's members injector, against the backend
 * stand-in signed in as the chat's owner: the chat's members (owners apart), and a search that finds no member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GroupChatMemberListScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // Firebase sessions binds a lifecycle service that Robolectric does not run (its messages then fail
        // on a background thread); the app's metadata switches sessions off for this screen's run.
        val appInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        appInfo.metaData = (appInfo.metaData ?: android.os.Bundle()).apply { putBoolean("firebase_sessions_enabled", false) }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuth(AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs).loginWithToken("owner@example.com", "password123"))
        }
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        val viewModels = mapOf<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>>(
            GroupChatMembersViewModel::class.java to javax.inject.Provider { GroupChatMembersViewModel(GroupChatRepository(api), users) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, GroupChatMemberListListener {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                // What the graph's injectGroupChatMemberListActivity sets.
                override fun onMemberListReady(activity: GroupChatMemberListActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    MemberListActivityBinder.bindMemberList(activity, state)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun await(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.texts(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theMemberListShowsTheChatsMembersAndASearchThatFindsNoMember() {
        val intent = GroupChatMemberListActivity.createIntent(RuntimeEnvironment.getApplication(), GroupChatKey("owner01", 1), true)
        val activity = Robolectric.buildActivity(GroupChatMemberListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        await { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Fan One"), list.texts())

        // A search that finds only the owner leaves no members to list.
        activity.findViewById<TextView>(R.id.textInput).text = "Owner"
        val empty = activity.findViewById<TextView>(R.id.statusText)
        await { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }
}
