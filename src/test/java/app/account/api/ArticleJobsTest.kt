package app.account.api

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.api.AuthApi
import app.api.BitfanUserApi
import app.campaign.CampaignStore
import app.article.ChannelType
import app.article.Media
import app.article.Platform
import app.article.TimeMeta
import app.auth2.BaseAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.currency.ListPage
import app.lorderio.LorderioArticleUseCase
import app.lorderio.InstagramRefreshManager
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleViewModel
import follow.FollowListType
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * The article jobs through ArticleClient, CommentClient, LorderioArticleUseCase, their mappers and
 * the real Retrofit API against the backend stand-in: the home feed and an owner's article list
 * paging on, opening an article with its tips and ranking, liking it, and posting, liking and
 * deleting comments, and an Instagram article whose image no longer loads fetched again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleJobsTest {
    private lateinit var server: BackendServer
    private var idToken = ""
    private lateinit var retrofit: Retrofit
    private lateinit var api: BitfanUserApi
    private lateinit var articles: ArticleClient
    private lateinit var comments: CommentClient

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val client = OkHttpClient.Builder().addInterceptor(object : BaseAuthInterceptor({ idToken }, { "ja" }) {}).build()
        retrofit = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
        api = retrofit.create(BitfanUserApi::class.java)
        articles = ArticleClient(api)
        comments = CommentClient(api)
        signIn("fan@example.com")
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(email: String) = runBlocking {
        idToken = AuthRepository(api, AuthSettingProvider(), AppPreferences(RuntimeEnvironment.getApplication()))
            .loginWithToken(email, "password123").idToken
    }

    @Test
    fun theLikeListListsTheArticlesTheUserLikedAndPagesOn() = runBlocking {
        server.state.table("articles").filter { it.string("owner_code") == "owner01" }
            .forEach { server.state.table("content_likes").insert("article_id" to it.long("id"), "user_id" to 1L) }
        val first = articles.getArticles(ReactionType.Like, ListPage.first())
        assertEquals(20, first.articles.size)
        assertTrue(first.articles.all { it.owner.code == "owner01" })
        assertEquals("Diary 12", first.articles.first().title)
        assertTrue(first.meta.hasNextPage())

        val second = articles.getArticles(ReactionType.Like, first.meta.toListPage().nextPage())
        assertEquals(5, second.articles.size)
        assertFalse(second.meta.hasNextPage())
    }

    @Test
    fun anOwnersArticleListGoesOnFromTheOldestArticleShown() = runBlocking {
        val first = articles.getTimeMetaArticles("owner01", Platform.All, TimeMeta.createInitial(), false)
        assertEquals(20, first.getArticles().size)
        assertTrue(first.getMeta().getHasNextPage())

        val rest = articles.getTimeMetaArticles("owner01", Platform.All, first.getMeta(), false)
        assertEquals(5, rest.getArticles().size)
        assertTrue((first.getArticles() + rest.getArticles()).map { it.id }.toSet().size == 25)
        assertFalse(rest.getMeta().getHasNextPage())
    }

    @Test
    fun anOpenedArticleShowsItsBodyMediaTipsAndRanking() = runBlocking {
        val article = LorderioArticleUseCase(articles, ClubRepository(api)).loadArticle(1)
        assertEquals("Diary 1", article.title)
        assertEquals(1, article.medias.size)
        assertEquals(45, article.tipCount)
        assertEquals("owner01", article.owner.code)

        val tips = articles.getArticleTips(1, null)
        assertEquals(listOf(5, 30, 10), tips.tips.map { it.getTipCount() })
        val (ranking, _) = articles.getTipRanking(1, null)
        assertEquals(listOf("Owner One" to 30, "Fan One" to 15), ranking.map { it.user.nickname to it.tipCount })
        assertEquals(listOf(1, 2), ranking.map { it.rankingNumber })

        articles.touchArticle(1)
        val liked = articles.getArticle(1, "")
        assertTrue(liked.isLiked)
        assertEquals(1, liked.likeCount)
        articles.clearArticleCache(1)
        assertEquals(0, articles.getArticle(1, "").likeCount)
    }

    @Test
    fun theArticleScreenLoadsTheArticleWithItsTipsRankingAndComments() {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val users = UserRepository(api, scope, DataStoreFactory.create(NoUser, scope = scope) { File(app.filesDir, "user-${System.nanoTime()}.json") })
        val viewModel = ArticleViewModel(articles, comments, users, SessionRepository(retrofit.create(AuthApi::class.java)),
            LorderioArticleUseCase(articles, ClubRepository(api)), CampaignStore())
        viewModel.setArticleOwner(1, "")

        viewModel.loadArticle()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.articleLoadedFlow.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val data = viewModel.articleLoadedFlow.value!!
        assertEquals("Diary 1", data.article.title)
        assertEquals(3, data.tips.tips.size)
        assertEquals(listOf("Congratulations!"), data.comments.comments.map { it.sanitizedBody })
        assertEquals(2, data.rankingUsers.size)
        assertFalse(data.isOwnerMyself)
    }

    private object NoUser : Serializer<User?> {
        override val defaultValue: User? = null
        override suspend fun readFrom(input: InputStream): User? = null
        override suspend fun writeTo(t: User?, output: OutputStream) = Unit
    }

    @Test
    fun aCommentIsPostedLikedRepliedToAndDeleted() = runBlocking {
        val posted = comments.createComment(1, false, "Lovely", null, null)
        assertTrue(posted.ownFlag)
        assertFalse(posted.isReply)
        val reply = comments.createComment(1, false, "Me too", posted.id, posted.id)
        assertTrue(reply.isReply)

        comments.likeComment(posted.id, posted.className)
        val listed = comments.getComments(1, false, null).comments.first { it.id == posted.id }
        assertEquals(1, listed.likeCount)
        assertTrue(listed.likeFlag)
        assertEquals(listOf("Me too"), listed.comments.map { it.sanitizedBody })
        assertEquals(3, articles.getArticle(1, "").commentCount)

        comments.markCommentRead(1, posted.id)
        assertEquals(listOf(1L), comments.getComments(1, false, null).comments.map { it.id })
    }

    @Test
    fun followingAnOwnerShowsOnItsPageInTheFollowListAndAmongItsFollowers() = runBlocking {
        val owners = OwnerRepository2(api)
        val follows = UserFollowRepository(api)
        val before = owners.fetchOwner("owner02")
        assertFalse(before.followed)

        follows.followUser("owner02", before.id)
        val after = owners.fetchOwner("owner02")
        assertTrue(after.followed)
        assertEquals(before.followerCount + 1, after.followerCount)
        assertEquals(setOf("owner01", "owner02"), OwnerRepository(api).getOwners(FollowListType.All, null).ownerList.map { it.code }.toSet())
        assertEquals(listOf("Fan One"), owners.fetchFollowers("owner02").users.map { it.nickname })

        follows.unfollowUser("owner02", before.id)
        assertFalse(owners.fetchOwner("owner02").followed)
        assertEquals(listOf("owner01"), OwnerRepository(api).getOwners(FollowListType.All, null).ownerList.map { it.code })
    }

    @Test
    fun anOwnersTopPageCountsTheUsersWhoTippedItsArticles() = runBlocking {
        assertEquals(2, OwnerRepository2(api).fetchTips("owner01").count())
        assertEquals(0, OwnerRepository2(api).fetchTips("owner02").count())
    }

    @Test
    fun commentsStayClosedWhereTheOwnerClosedThemAndOthersCommentsCannotBeDeleted() = runBlocking {
        val closed = runCatching { comments.createComment(26, false, "Hello", null, null) }.exceptionOrNull()
        assertEquals(403, (closed as HttpException).code())
        val notMine = runCatching { comments.markCommentRead(1, 1) }.exceptionOrNull()
        assertEquals(403, (notMine as HttpException).code())
    }

    @Test
    fun anInstagramArticleWhoseImageNoLongerLoadsIsFetchedAgainAndHandedOn() = runBlocking {
        val stored = articles.getArticle(1, "")
        val loads = stored.copy(id = 2, via = ChannelType.Instagram, medias = listOf(Media.ofImage("${server.baseUrl}current_time/now")))
        val expired = stored.copy(via = ChannelType.Instagram, medias = listOf(Media.ofImage("${server.baseUrl}media/expired.png")))
        val manager = InstagramRefreshManager(ContentRepository(api))
        val handedOn = async(start = CoroutineStart.UNDISPATCHED) { manager.refreshFlow.first() }

        manager.refreshInstagramArticles(listOf(loads, expired))
        val fresh = withTimeout(10_000) { handedOn.await() }
        assertEquals(1L, fresh.id)
        assertEquals(stored.medias, fresh.medias)
    }
}
