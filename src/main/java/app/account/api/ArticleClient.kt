/*
 * Wraps the user API's article endpoints as suspend calls, each forwarding its arguments to one
 * request and mapping the response into app article, tip, ranking or paging types. The class keeps
 * no state, so its methods are independent and can be called in any order.
 */
package app.account.api

import app.api.BitfanUserApi
import app.article.Article
import app.article.ArticleTips
import app.article.Articles
import app.article.Platform
import app.article.TimeMeta
import app.article.TimeMetaArticles
import app.ranking.TipRankingUser
import app.currency.ListPage
import app.currency.Meta
import app.mapper.toArticleTips
import app.mapper.toArticleWithBody
import app.mapper.toArticles
import app.mapper.toMeta
import app.mapper.toTimeMetaArticles
import app.mapper.toTipRankingDetail
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType.KeyedReaction
import javax.inject.Inject

class ArticleClient
@Inject constructor(private val api: BitfanUserApi) {


    /**
     * @param articleId Article id
     */
    suspend fun clearArticleCache(articleId: Long) {
        // Sends a delete of the article's content like; no local cache is touched here.
        api.deleteContentLike(articleId)
    }


    suspend fun getArticles(reaction: KeyedReaction, offset: ListPage): Articles {
        // The reaction's key and the page's query value become the feed request parameters.
        return api.getFeedContents(reaction.key, offset.getQueryPage()).toArticles()
    }

    suspend fun getArticle(articleId: Long, password: String): Article {
        return api.getArticle(
            articleId,
            password.ifEmpty { null }
        ).toArticleWithBody()
    }
    /**
     * @param articleId Article id
     * @param dropPaging Dropping up to these paging
     */
    suspend fun getTipRanking(articleId: Long, dropPaging: Int?): Pair<List<TipRankingUser>, Meta> {
        val it = api.getArticleTipRankings(articleId, dropPaging)
        // Rankings and paging meta come from the same response and are mapped separately into the
        // pair.
        return Pair(it.rankings.map { it.toTipRankingDetail() }, it.meta.toMeta())
    }

    /**
     * @param articleId Article id
     * @param dropPaging Dropping up to these paging
     */
    suspend fun getArticleTips(articleId: Long, dropPaging: Int?): ArticleTips {
        return api.getArticleTips(articleId, dropPaging).toArticleTips()
    }

    /**
     * Pagination Content 투고
     */
    suspend fun getTimeMetaArticles(
        name: String,
        platform: Platform,
        timeMeta: TimeMeta,
        isOwnerPlatform: Boolean
    ): TimeMetaArticles {
        // The fixed page size goes to the request and again to the mapper, together with the page
        // number from timeMeta.
        val limit = 20
        return api.getOwnerContents(
            name,
            platform.getKey(),
            timeMeta.getPublishedAtUnixSec(),
            timeMeta.getId(),
            isOwnerPlatform,
            limit
        ).toTimeMetaArticles(timeMeta.getPage(), limit)// paging option
    }

    suspend fun touchArticle(articleId: Long) {
        // Posts a like for the article, the counterpart of the delete in clearArticleCache.
        api.postContentLike(articleId)
    }
}
