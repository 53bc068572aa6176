/*
 * Runs the article and comment clients over a real Retrofit API against the backend that
 * BackendRule serves, signed in as the fan so every request carries that user's id token. Tests
 * seed or read server.state tables, call one client method, and check both the mapped result and
 * the paging metadata. The Instagram test also loads media URLs from the same server.
 */
package app.account.api

import android.app.Application
import app.api.BitfanUserApi
import app.article.ChannelType
import app.article.Media
import app.article.Platform
import app.article.TimeMeta
import app.auth2.BaseAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import app.currency.ListPage
import app.lorderio.InstagramRefreshManager
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The rules the article jobs rest on, through ArticleClient, CommentClient, their mappers and the real Retrofit API
 * against the backend stand-in: the like list and an owner's article list paging on, an article's like counted once,
 * comments closed or not one's own refused, and an Instagram article whose image no longer loads fetched again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleJobsTest {
    @get:Rule
    val server = BackendRule()
    /**
     * The interceptor reads this through a lambda on every request, so the token that signIn
     * stores after the client is built still reaches the headers.
     */
    private var idToken = ""
    private lateinit var retrofit: Retrofit
    private lateinit var api: BitfanUserApi
    private lateinit var articles: ArticleClient
    private lateinit var comments: CommentClient

    @Before
    fun setUp() {
        // The interceptor takes the id token and a fixed language code as lambdas, so the values
        // are looked up per request rather than captured at build time.
        val client = OkHttpClient.Builder().addInterceptor(object : BaseAuthInterceptor({ idToken }, { "ja" }) {}).build()
        retrofit = Retrofit.Builder()
            .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
            .client(client)
            .baseUrl(BitfanHostProvider().baseUrl())
            .build()
        api = retrofit.create(BitfanUserApi::class.java)
        articles = ArticleClient(api)
        comments = CommentClient(api)
        // Runs last in setUp because signing in goes through api, which must already exist.
        signIn("fan@example.com")
    }

    private fun signIn(email: String) = runBlocking {
        // Logs in through AuthRepository with preferences on Robolectric's application and keeps
        // only the id token for the interceptor.
        idToken = AuthRepository(api, AuthSettingProvider(), AppPreferences(RuntimeEnvironment.getApplication()))
            .loginWithToken(email, "password123").idToken
    }

    @Test
    fun theLikeListListsTheArticlesTheUserLikedAndPagesOn() = runBlocking {
        // Gives user 1 a like on every article of owner01; the page sizes below (20, then 5) show
        // that there are 25 such articles.
        server.state.table("articles").filter { it.string("owner_code") == "owner01" }
            .forEach { server.state.table("content_likes").insert("article_id" to it.long("id"), "user_id" to 1L) }
        val first = articles.getArticles(ReactionType.Like, ListPage.first())
        assertEquals(20, first.articles.size)
        assertTrue(first.articles.all { it.owner.code == "owner01" })
        // The title of the first item pins the order in which the server returns liked articles.
        assertEquals("Diary 12", first.articles.first().title)
        assertTrue(first.meta.hasNextPage())

        // The next page is derived from the first page's metadata, not from counting the items.
        val second = articles.getArticles(ReactionType.Like, first.meta.toListPage().nextPage())
        assertEquals(5, second.articles.size)
        assertFalse(second.meta.hasNextPage())
    }

    @Test
    fun anOwnersArticleListGoesOnFromTheOldestArticleShown() = runBlocking {
        val first = articles.getTimeMetaArticles("owner01", Platform.All, TimeMeta.createInitial(), false)
        assertEquals(20, first.getArticles().size)
        assertTrue(first.getMeta().getHasNextPage())

        // Passing the first page's meta continues from the oldest article it held; 25 distinct ids
        // show that no article repeats across the two pages.
        val rest = articles.getTimeMetaArticles("owner01", Platform.All, first.getMeta(), false)
        assertEquals(5, rest.getArticles().size)
        assertTrue((first.getArticles() + rest.getArticles()).map { it.id }.toSet().size == 25)
        assertFalse(rest.getMeta().getHasNextPage())
    }

    @Test
    fun anArticlesLikeCountsOnceForTheUserAndItsCacheClears() = runBlocking {
        // After touchArticle, the next read shows the article as liked with a count of one.
        articles.touchArticle(1)
        val liked = articles.getArticle(1, "")
        assertTrue(liked.isLiked)
        assertEquals(1, liked.likeCount)
        // The liked state came from the client's cache: once the cache is cleared, the next read
        // goes back to the server and reports zero likes.
        articles.clearArticleCache(1)
        assertEquals(0, articles.getArticle(1, "").likeCount)
    }

    @Test
    fun commentsStayClosedWhereTheOwnerClosedThemAndOthersCommentsCannotBeDeleted() = runBlocking {
        // Article 26 has comments closed by its owner, so creating a comment is refused with 403;
        // runCatching keeps the HttpException for the check.
        val closed = runCatching { comments.createComment(26, false, "Hello", null, null) }.exceptionOrNull()
        assertEquals(403, (closed as HttpException).code())
        // The comment with ids 1 and 1 does not belong to the fan, so this call is also refused
        // with 403.
        val notMine = runCatching { comments.markCommentRead(1, 1) }.exceptionOrNull()
        assertEquals(403, (notMine as HttpException).code())
    }

    @Test
    fun anInstagramArticleWhoseImageNoLongerLoadsIsFetchedAgainAndHandedOn() = runBlocking {
        val stored = articles.getArticle(1, "")
        // loads points at a URL the server answers and expired at one it does not, so only the
        // copy that keeps id 1 should come back refreshed.
        val loads = stored.copy(id = 2, via = ChannelType.Instagram, medias = listOf(Media.ofImage("${server.baseUrl}current_time/now")))
        val expired = stored.copy(via = ChannelType.Instagram, medias = listOf(Media.ofImage("${server.baseUrl}media/expired.png")))
        val manager = InstagramRefreshManager(ContentRepository(api))
        // Starting undispatched subscribes the collector before refreshInstagramArticles emits;
        // started later, the collector could miss the emission.
        val handedOn = async(start = CoroutineStart.UNDISPATCHED) { manager.refreshFlow.first() }

        manager.refreshInstagramArticles(listOf(loads, expired))
        // The timeout turns a missing emission into a failure instead of a test that hangs.
        val fresh = withTimeout(10_000) { handedOn.await() }
        // Only the expired article is handed on, carrying the stored media in place of the expired
        // URL.
        assertEquals(1L, fresh.id)
        assertEquals(stored.medias, fresh.medias)
    }
}
