package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.AgoraTokenClient
import app.account.api.AppPreferences
import app.account.api.OwnerRepository2
import app.account.api.StringLoader
import app.account.api.VideoUploader
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.StockFetcher
import app.account2.ChatNavigator
import app.account2.OwnerDetailViewModel
import app.lorderio.LorderioBroadcastLoader
import app.account2.NavigationHelper
import app.account2.PushNotifier
import app.api.OwnerContentApi
import app.article.list.EdgeToEdgeHelper
import app.campaign.CampaignStore
import app.contract.AgoraSettingProvider
import app.contract.BitfanHostProvider
import app.core.CrashReporter
import app.core.LanguagePreferences
import app.di2.L_2
import app.groupchat.GroupChatActivityBinder
import app.groupchat.GroupChatActivityListener
import app.groupchat.SignedInChats
import app.groupchat.otherChatMember
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse
import groupchat.rtm.GroupChatRtm
import app.groupchat2.GroupChatKey
import app.intents.BroadcastIntents
import app.intents.GroupChatIntents
import app.intents.IntentFactory
import app.intents.LiveIntents
import app.intents.OwnerIntents
import app.intents.VideoIntents
import app.account2.PushMessageReceiverInfo
import app.lorderio.UserProfileUseCase
import app.lorderio.UserUseCase
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIntentFactory
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MentionEditText
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The chat screen through its Hilt base and the graph's members injector, signed in as the fan against the
 * backend stand-in and the in-memory RTM: it opens on the seeded room with its messages, and a text sent from
 * the editor, or one that another member posts, shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GroupChatScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        val chats = SignedInChats("fan@example.com")
        val prefs = AppPreferences(app)
        val videoApi = Retrofit.Builder().baseUrl(BitfanHostProvider().baseUrl()).build().create(OwnerContentApi::class.java)
        val viewModels = mapOf<Class<*>, Provider<ViewModel>>(
            GroupChatViewModel::class.java to Provider {
                GroupChatViewModel(
                    UserUseCase(chats.state, chats.users), chats.users, chats.repository, AgoraTokenClient(chats.api), StringLoader(),
                    VideoUploader(chats.api, videoApi), chats.useCase(), UserProfileUseCase(chats.users, OwnerRepository2(chats.api)),
                    CampaignStore(), AgoraSettingProvider(), prefs, CrashReporter(app, chats.state, LanguagePreferences(prefs)),
                )
            },
            // The view model of the injected ChatNavigator (its broadcast and chat openers).
            OwnerDetailViewModel::class.java to Provider {
                val clubs = ClubRepository(chats.api)
                val broadcasts = BroadcastRepository(chats.api)
                OwnerDetailViewModel(OwnerRepository2(chats.api), broadcasts, LorderioBroadcastLoader(broadcasts, clubs, chats.lorderios),
                    chats.repository, StockFetcher(chats.api), chats.lorderioUpdater())
            },
        )
        fun <T> none(type: Class<T>): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() })
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, GroupChatActivityListener {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                // What the graph's injectGroupChatActivity sets.
                override fun onActivityReady(activity: GroupChatActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    GroupChatActivityBinder.bindUserAppModel(activity, chats.state)
                    GroupChatActivityBinder.bindSettingDirections(activity, SettingIntentFactory())
                    GroupChatActivityBinder.bindLaunchActivityViewModelManager(activity,
                        ChatNavigator(activity, none(BroadcastIntents::class.java), none(GroupChatIntents::class.java),
                            none(OwnerIntents::class.java), chats.state))
                    GroupChatActivityBinder.bindPushMessageReceiverManagerFactory(activity, object : NavigationHelper {
                        override fun create(pushMessageReceiverInfo: PushMessageReceiverInfo) = PushNotifier(
                            activity as FragmentActivity, none(IntentFactory::class.java), none(VideoIntents::class.java),
                            none(LiveIntents::class.java), pushMessageReceiverInfo)
                    })
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    /** The texts that the list's rows show, after laying the list out. */
    private fun RecyclerView.shownTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(text.toString())
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        return (0 until childCount).flatMap { getChildAt(it).texts() }
    }

    @Test
    fun theChatOpensOnItsMessagesAndATextSentOrPostedByAnotherMemberShowsInTheList() {
        val app = RuntimeEnvironment.getApplication()
        val intent = GroupChatActivity.newIntent(app, GroupChatKey("owner01", 1))
        val activity = Robolectric.buildActivity(GroupChatActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.chatRecycler)
        await { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals("General", activity.findViewById<TextView>(R.id.commSummary).text.toString())
        assertTrue(list.shownTexts().toString(), list.shownTexts().containsAll(listOf("Welcome to the chat", "Hi everyone")))

        val editor = activity.findViewById<MentionEditText>(R.id.inputText)
        editor.requestFocus()
        editor.setText("see you at the live")
        activity.findViewById<View>(R.id.enterText).performClick()
        await { server.state.table("chat_contents").filter { it.string("body") == "see you at the live" }.isNotEmpty() }
        await { list.shownTexts().contains("see you at the live") }
        assertTrue(list.shownTexts().contains("see you at the live"))

        // What another member posts arrives over RTM and shows at the bottom.
        val (client, channel) = otherChatMember(mutableListOf())
        val posted = GroupChatMessageDetailResponse(id = 45, user = RelatedUserResponse(id = 2, nickname = "Owner One"),
            contents = listOf(GroupChatMessageContentDetailResponse(id = 55, type = "ChatMessage", status = "active", body = "live from the owner")))
        channel.sendMessage(client.createMessage(GroupChatRtm.Message.toJson(posted)), null)
        await { list.shownTexts().contains("live from the owner") }
        assertTrue(list.shownTexts().contains("live from the owner"))
    }
}
