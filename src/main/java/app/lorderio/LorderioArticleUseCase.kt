/*
 * Loads articles from the article client and replaces each article's disclosure scope with the one
 * findMatchingScope picks from a set of courses. For a single article, the courses are fetched
 * from the club repository using the owner's code, and the rewritten article is stored in
 * ContentCache before it is returned. For a time-based list, the caller supplies the courses and
 * nothing is cached.
 */
package app.lorderio

import app.account.api.ArticleClient
import app.account.api.ClubRepository
import app.article.Article
import app.article.Platform
import app.article.TimeMeta
import app.article.TimeMetaArticles
import app.common.view.findMatchingScope
import app.core.ContentCache
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses

class LorderioArticleUseCase(
    private val articleRepository: ArticleClient,
    private val lorderioRepository: ClubRepository,
) {
    suspend fun loadArticle(id: Long, slug: String = ""): Article {
        val article = articleRepository.getArticle(id, slug)
        // The course lookup needs the owner code from the fetched article, so it must run after
        // getArticle.
        val courses = lorderioRepository.fetchCourses(article.owner.code)
        val scope = article.disclosureScope.findMatchingScope(courses.values)
        val updatedArticle = article.copy(disclosureScope = scope)
        ContentCache.cacheArticle(updatedArticle)
        return updatedArticle
    }

    suspend fun loadLorderioArticles(
        lorderioId: String,
        platform: Platform,
        timeMeta: TimeMeta,
        isOther: Boolean,
        courses: Courses,
    ): TimeMetaArticles {
        val result = articleRepository.getTimeMetaArticles(lorderioId, platform, timeMeta, isOther)
        val updatedArticles = result.getArticles().map { article ->
            val scope = article.disclosureScope.findMatchingScope(courses.values)
            article.copy(disclosureScope = scope)
        }
        // The result's other fields are kept, and only its article list is swapped for the
        // rewritten copies.
        return result.copy(articles = updatedArticles)
    }
}
