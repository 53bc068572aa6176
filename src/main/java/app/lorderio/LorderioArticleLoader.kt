/*
 * Loads either one owner article or a page of them alongside the course list, then rewrites each
 * article's disclosure scope through findMatchingScope against the course values. Both methods
 * start the two fetches concurrently inside coroutineScope, so if either throws, the sibling is
 * cancelled and the exception reaches the caller.
 */
package app.lorderio

import app.account.api.MediaUploadRepository
import app.account.api.OwnerLorderioRepository
import app.article2.OwnerArticle
import app.common.view.findMatchingScope
import app.currency.Meta
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Combines an owner's articles with the lorderio's current course list so each article's disclosure
 * scope refers to a matching course.
 */
class LorderioArticleLoader(
    private val ownerArticleRepository: MediaUploadRepository,
    private val ownerLorderioRepository: OwnerLorderioRepository
) {

    /**
     * The single-article path passes the course map's values, as loadArticles does.
     */
    suspend fun loadLorderioPage(id: Long): OwnerArticle = coroutineScope {
        val articleDeferred = async { ownerArticleRepository.fetchOwnerArticle(id) }
        val coursesDeferred = async { ownerLorderioRepository.fetchCourses() }
        val article = articleDeferred.await()
        val courses = coursesDeferred.await()
        article.copy(disclosureScope = article.disclosureScope.findMatchingScope(courses.values))
    }

    /**
     * A null page is handed to fetchOwnerArticles unchanged.
     */
    suspend fun loadArticles(page: Int?): Pair<List<OwnerArticle>, Meta> = coroutineScope {
        val articlesDeferred = async { ownerArticleRepository.fetchOwnerArticles(page) }
        val coursesDeferred = async { ownerLorderioRepository.fetchCourses() }
        val articles = articlesDeferred.await()
        val courses = coursesDeferred.await().values
        val toReturn = articles.first.map {
            it.copy(disclosureScope = it.disclosureScope.findMatchingScope(courses))
        }
        // The Meta from the article fetch is returned untouched. Only the list is rebuilt, keeping
        // its order and size.
        Pair(toReturn, articles.second)
    }
}
