package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.GarreZaFetcher
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerRepository2
import app.account.api.RemoteConfigManager
import app.account.api.RemoteConfigSettings
import app.account.api.StockFetcher
import app.account.api.UserFollowRepository
import app.account.api.ArticleClient
import app.account2.ChatNavigator
import app.account2.OwnerDetailViewModel
import app.article.list.EdgeToEdgeHelper
import app.article2.NavigationTarget
import app.di2.L_2
import app.groupchat2.GroupChatKey
import app.intents.BroadcastIntents
import app.intents.CourseIntents
import app.intents.GroupChatIntents
import app.intents.IntentFactory
import app.intents.OwnerIntents
import app.lorderio.GroupChatUseCase
import app.lorderio.LorderioArticleUseCase
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.OwnerLorderioUpdater
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.purchase2.userState
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lorderio.ui.OwnerInjector
import lorderio.ui.OwnerListener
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
 * An owner's fan-club page through its Hilt base and injector: it loads the owner, the lorderio's
 * courses and group chats and the owner's articles from the backend stand-in, offers the membership
 * (course list) and the group chats, and then goes on to the group chat it was opened for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class OwnerScreenTest {
    private lateinit var server: BackendServer

    private val courses = object : CourseIntents by unused() {
        override fun createCourseListIntent(context: Context, stockCode: String, feedOwnerCode: String, courseId: Long?) =
            Intent("course_list").putExtra("stockCode", stockCode)
    }

    private val groupChats = object : GroupChatIntents {
        override fun createGroupChatListIntent(context: Context, isReject: Boolean) = Intent("group_chat_list")
        override fun createGroupChatSettingListIntent(context: Context, isReject: Boolean) = throw UnsupportedOperationException()
        override fun createGroupChatIntent(context: Context, groupChatKey: GroupChatKey, groupChatId: Long?) =
            Intent("group_chat").putExtra("chatroom", groupChatKey.groupChatId)
    }

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val user = userState(api)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val clubs = ClubRepository(api)
        val chats = GroupChatRepository(api)
        val broadcasts = BroadcastRepository(api)
        val loader = LorderioBroadcastLoader(broadcasts, clubs, lorderios)
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            OwnerViewModel::class.java to Provider<ViewModel> {
                OwnerViewModel(
                    OwnerRepository2(api), clubs, chats, UserFollowRepository(api), broadcasts,
                    LorderioArticleUseCase(ArticleClient(api), clubs), loader, GroupChatUseCase(chats, lorderios, clubs),
                    RemoteConfigManager(RemoteConfigSettings(0)), GarreZaFetcher(api)
                )
            },
            OwnerDetailViewModel::class.java to Provider<ViewModel> {
                OwnerDetailViewModel(OwnerRepository2(api), broadcasts, loader, chats, StockFetcher(api), OwnerLorderioUpdater(user, lorderios))
            },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, OwnerListener {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun onOwner(activity: OwnerActivity) {
                    val broadcastIntents = unused<BroadcastIntents>()
                    val owners = unused<OwnerIntents>()
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    OwnerInjector.setUserAppModel(activity, user)
                    OwnerInjector.setArticleDirections(activity, unused<IntentFactory>())
                    OwnerInjector.setBroadcastDirections(activity, broadcastIntents)
                    OwnerInjector.setGroupChatDirections(activity, groupChats)
                    OwnerInjector.setSubscriptionDirections(activity, courses)
                    OwnerInjector.setLaunchActivityViewModelManager(activity, ChatNavigator(activity, broadcastIntents, groupChats, owners, user))
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theOwnersPageShowsArticlesMembershipAndChatsThenOpensTheChatItWasOpenedFor() {
        val app = RuntimeEnvironment.getApplication()
        val intent = OwnerActivity.createIntent(app, "owner01", NavigationTarget.ToGroupChat(GroupChatKey("owner01", 2L), null))
        val activity = Robolectric.buildActivity(OwnerActivity::class.java, intent).setup().get()
        val articles = activity.findViewById<ListView>(R.id.owner_articles)
        idleUntil { (articles.adapter?.count ?: 0) > 0 }

        assertEquals("Owner One", activity.findViewById<TextView>(R.id.owner_name).text.toString())
        // Newest first, one page of the owner's 25 articles.
        assertEquals("Diary 12", articles.adapter.getItem(0))
        assertEquals(20, articles.adapter.count)
        assertEquals("group_chat", shadowOf(activity).nextStartedActivity.action)

        val membership = activity.findViewById<Button>(R.id.owner_membership_button)
        assertEquals(View.VISIBLE, membership.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.owner_group_chat_button).visibility)
        membership.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("course_list", next.action)
        assertEquals("owner01", next.getStringExtra("stockCode"))
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }
}
