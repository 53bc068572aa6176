package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.AppPreferences
import app.account.api.ArticleClient
import app.account.api.ClubRepository
import app.account.api.ContentRepository
import app.account.api.GalvaTroRepository
import app.account.api.ServerDateFetcher
import app.account.api.UserFollowRepository
import app.account.api.UserRepository
import app.account2.RefreshViewModel
import app.api.GalvaTroApi
import app.auth2.UserAuthInterceptor
import app.article.ArticleAction
import app.article.list.ArticleAdapter
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.core.LanguagePreferences
import app.intents.IntentFactory
import app.lorderio.InstagramRefreshManager
import app.lorderio.LorderioArticleUseCase
import app.lorderio.TalkSyncer
import app.lorderio.UserUseCase
import app.purchase2.MemoryStore
import app.purchase2.signedInApi
import app.purchase2.userState
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIntentFactory
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import profile.attributes.ScreenType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import userprofile.MyPageFragmentInjector

/**
 * The my-page tab's page through its Hilt base and members injector (the graph's I and U7.D_2), on the view model
 * the graph builds for it (feature.mypage.g_2), against the backend stand-in signed in as the seed's fan: the header
 * shows the fan and the follow and tip counts, the list shows the followed owner's articles, a row opens its article,
 * the settings icon opens the settings screen and the talk tab lists the fan's scheduled talk tickets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class MyPageScreenTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = MyPageGraph()
    }

    class MyPageGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, MyPageFragmentInjector {
        private val api = signedInApi()
        private val state = userState(api)

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            ScreenGraphApp.viewModelFactories(mapOf(
                MyPageViewModel::class.java to Provider<ViewModel> {
                    val galvaTroApi = Retrofit.Builder()
                        .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
                        .client(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(AppPreferences(RuntimeEnvironment.getApplication()))).build())
                        .baseUrl(BitfanHostProvider().baseUrl())
                        .build()
                        .create(GalvaTroApi::class.java)
                    val users = UserRepository(api, CoroutineScope(Dispatchers.Unconfined), MemoryStore(null))
                    MyPageViewModel(
                        users, ArticleClient(api), UserFollowRepository(api), UserUseCase(state, users),
                        LorderioArticleUseCase(ArticleClient(api), ClubRepository(api)),
                        TalkSyncer(GalvaTroRepository(api, galvaTroApi), ServerDateFetcher(api))
                    )
                },
                RefreshViewModel::class.java to Provider<ViewModel> { RefreshViewModel(InstagramRefreshManager(ContentRepository(api))) }
            ))

        override fun injectMyPageFragment(fragment: MyPageFragment) {
            U7.D_2.f(fragment, state)
            U7.D_2.e(fragment, SettingIntentFactory())
            U7.D_2.b(fragment, LorderioNavigator())
            U7.D_2.a(fragment, OpenedArticles)
            U7.D_2.d(fragment, GalvaTroIntentFactory())
            U7.D_2.c(fragment, LanguagePreferences(AppPreferences(RuntimeEnvironment.getApplication())))
        }
    }

    /** The article screen's intents, as far as the page uses them: which article it opens. */
    object OpenedArticles : IntentFactory {
        val ids = mutableListOf<Long>()

        override fun createIntent(context: Context, articleId: Long, initTab: ArticleAction): Intent {
            ids += articleId
            return Intent(Intent.ACTION_VIEW).setPackage(context.packageName)
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        OpenedArticles.ids.clear()
        // The fan likes all 25 of the followed owner's articles (two pages of the like list).
        server.state.table("articles").filter { it.string("owner_code") == "owner01" }
            .forEach { server.state.table("content_likes").insert("article_id" to it.long("id"), "user_id" to 1L) }
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun openPage(host: Host): View {
        val page = MyPageFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.onTabSelected(ScreenType.MyPage)
        return page.requireView()
    }

    @Test
    fun myPageShowsTheFanItsArticlesAndTicketsAndOpensAnArticleAndTheSettings() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val root = openPage(host)

        // The seed's fan follows one owner (owner01) and sent 15 hearts as tips.
        await("the fan's header") { root.findViewById<TextView>(R.id.entryText).text.toString() == "Fan One" }
        assertEquals("1", root.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("15", root.findViewById<TextView>(R.id.footerText).text.toString())

        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        await("the followed owner's articles") { texts(laidOut(list)).any { it.startsWith("Diary") } }
        val first = laidOut(list).getChildAt(0)
        assertTrue(texts(first).any { it.startsWith("Diary") })

        // A row of an article open to all opens that article.
        first.findViewById<View>(R.id.layout).performClick()
        assertEquals(1, OpenedArticles.ids.size)

        // The settings icon opens the settings screen.
        root.findViewById<View>(R.id.headerIcon).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component?.className)

        // The tip and comment tabs list the articles the fan tipped (the seed's tip on Diary 1) and commented on (none).
        val grid = root.findViewById<RecyclerView>(R.id.gridView)
        val rows = list.adapter as ArticleAdapter
        laidOut(grid).getChildAt(1).performClick()
        await("the tipped articles") { rows.items.map { it.content?.title } == listOf("Diary 1") }
        laidOut(grid).getChildAt(2).performClick()
        await("no commented articles") { rows.items.map { it.type } == listOf(ArticleAdapter.ItemType.Empty) }

        // The talk tab (the last filter) shows the ticket list in place of the articles: the fan's scheduled talk.
        laidOut(grid).getChildAt(3).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.refreshLayout).visibility)
        val tickets = root.findViewById<RecyclerView>(R.id.secondaryRecyclerView)
        await("the fan's talk tickets") { "Owner One's club" in texts(laidOut(tickets)) }
    }

    @Test
    fun aSecondPageOfLikedArticlesTakesThePlaceOfTheLoadingRow() {
        val root = openPage(Robolectric.buildActivity(Host::class.java).setup().get())
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = list.adapter as ArticleAdapter
        await("the first page and its loading row") { rows.items.size == 21 }
        assertEquals(ArticleAdapter.ItemType.Loading, rows.items.last().type)

        // Scrolled to the end, the list loads the second page: 25 articles, no loading row left among them.
        laidOut(list).scrollBy(0, 1_000_000)
        await("the second page") { rows.items.count { it.type == ArticleAdapter.ItemType.Article } == 25 }
        assertEquals(List(25) { ArticleAdapter.ItemType.Article }, rows.items.map { it.type })
    }
}
