package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.AppPreferences
import app.account.api.ArticleClient
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.CommentClient
import app.account.api.ContentRepository
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerRepository2
import app.account.api.SessionRepository
import app.account.api.StockFetcher
import app.account.api.UserRepository
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.account2.OwnerDetailViewModel
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier
import app.account2.RefreshViewModel
import app.api.AuthApi
import app.article.list.EdgeToEdgeHelper
import app.auth2.UserAuthInterceptor
import app.campaign.CampaignStore
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.currency.WebSessionCookies
import app.di2.L_2
import app.feed.ArticleActivityInjector
import app.feed.RelatedUserAdapter
import app.intents.IntentFactory
import app.intents.LiveIntents
import app.intents.OwnerIntents
import app.intents.VideoIntents
import app.lorderio.InstagramRefreshManager
import app.lorderio.LorderioArticleUseCase
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.OwnerLorderioUpdater
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.purchase2.userState
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleTab
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** The article screen through its Hilt base and injector, against the backend stand-in: an article with its hearts and comments, and a comment posted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class ArticleScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val user = userState(api)
        val authApi = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(AppPreferences(RuntimeEnvironment.getApplication()))).build())
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
            .create(AuthApi::class.java)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val clubs = ClubRepository(api)
        val broadcasts = BroadcastRepository(api)
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            ArticleViewModel::class.java to Provider<ViewModel> {
                ArticleViewModel(
                    ArticleClient(api), CommentClient(api), UserRepository(api, scope, MemoryStore(null)), SessionRepository(authApi),
                    LorderioArticleUseCase(ArticleClient(api), clubs), CampaignStore()
                )
            },
            RefreshViewModel::class.java to Provider<ViewModel> { RefreshViewModel(InstagramRefreshManager(ContentRepository(api))) },
            OwnerDetailViewModel::class.java to Provider<ViewModel> {
                OwnerDetailViewModel(
                    OwnerRepository2(api), broadcasts, LorderioBroadcastLoader(broadcasts, clubs, lorderios), GroupChatRepository(api),
                    StockFetcher(api), OwnerLorderioUpdater(user, lorderios)
                )
            },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function { host ->
            val activity = host as FragmentActivity
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, ArticleActivityInjector {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun inject(activity: ArticleActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    m7.J_2.a(activity, WebSessionCookies())
                    m7.J_2.b(activity, BitfanHostProvider())
                    m7.J_2.c(activity, unused<OwnerIntents>())
                    m7.J_2.d(activity, ChatNavigator(activity, unused(), unused(), unused(), user))
                    m7.J_2.e(activity, object : NavigationHelper {
                        override fun create(pushMessageReceiverInfo: PushMessageReceiverInfo) =
                            PushNotifier(activity, unused<IntentFactory>(), unused<VideoIntents>(), unused<LiveIntents>(), pushMessageReceiverInfo)
                    })
                    m7.J_2.f(activity, user)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anArticleShowsItsBodyHeartsAndCommentsAndTakesANewComment() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, ArticleActivity.createIntent(app, 1, ArticleTab.Comment)).setup().get()
        val comments = activity.findViewById<RecyclerView>(R.id.commentList)
        idleUntil { (comments.adapter?.itemCount ?: 0) > 0 }

        assertEquals("Diary 1", activity.findViewById<TextView>(R.id.articleTitle).text.toString())
        assertEquals("45", activity.findViewById<TextView>(R.id.tipCount).text.toString())
        val tips = activity.findViewById<RecyclerView>(R.id.tipList).adapter as RelatedUserAdapter
        assertEquals(listOf(5, 30, 10), tips.items.map { it.getTipCount() })
        // Opened on the comment tab: the comments and their input show, the hearts wait behind their tab.
        assertEquals(View.VISIBLE, comments.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tipList).visibility)
        val adapter = comments.adapter as CommentAdapter
        assertEquals(listOf("Congratulations!"), (0 until adapter.itemCount).map { adapter.itemAt(it).sanitizedBody })

        activity.findViewById<TextView>(R.id.commentEdit).text = "Lovely"
        activity.findViewById<View>(R.id.commentSendButton).performClick()
        idleUntil { adapter.itemCount == 2 }

        assertEquals(listOf("Congratulations!", "Lovely"), (0 until adapter.itemCount).map { adapter.itemAt(it).sanitizedBody }.sorted())
        assertEquals("2", activity.findViewById<TextView>(R.id.commentCount).text.toString())
        assertEquals("", activity.findViewById<TextView>(R.id.commentEdit).text.toString())

        // Liking a comment from its row: once the like went through, the row shows it.
        val row = (0 until adapter.itemCount).first { adapter.itemAt(it).sanitizedBody == "Congratulations!" }
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        comments.layout(0, 0, 1080, comments.measuredHeight)
        val rowView = comments.findViewHolderForAdapterPosition(row)!!.itemView
        rowView.findViewById<View>(R.id.commentLikeIcon).performClick()
        idleUntil { adapter.itemAt(row).likeFlag }
        comments.layout(0, 0, 1080, comments.measuredHeight)
        val liked = comments.findViewHolderForAdapterPosition(row)!!.itemView
        assertEquals("1", liked.findViewById<TextView>(R.id.commentLikeCount).text.toString())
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
