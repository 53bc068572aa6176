package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.groupchat.SignedInChats
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.groupchat.GroupChatMemberListListener
import app.groupchat.GroupChatMembersViewModel
import app.groupchat.MemberListActivityBinder
import app.groupchat2.GroupChatKey
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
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
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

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
        val chats = SignedInChats("owner@example.com")
        val viewModels = mapOf<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>>(
            GroupChatMembersViewModel::class.java to javax.inject.Provider { GroupChatMembersViewModel(chats.repository, chats.users) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, GroupChatMemberListListener {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                // What the graph's injectGroupChatMemberListActivity sets.
                override fun onMemberListReady(activity: GroupChatMemberListActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    MemberListActivityBinder.bindMemberList(activity, chats.state)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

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
