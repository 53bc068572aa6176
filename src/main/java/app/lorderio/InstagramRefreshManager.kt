/*
 * For each Instagram article that has media, refreshes the first media image URL. When the
 * repository reports failure, it reloads that article and publishes it on refreshFlow. Articles
 * are handled one after another, and an error on one is logged without stopping the rest.
 */
package app.lorderio

import app.account.api.ContentRepository
import app.article.Article
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class InstagramRefreshManager(
    private val instagramRefreshRepository: ContentRepository,
) {
    /**
     * There is no replay or buffer, so emit suspends until every current collector takes the
     * article, and articles emitted while nobody collects are dropped.
     */
    private val refreshChannel =
        MutableSharedFlow<Article>()

    val refreshFlow: SharedFlow<Article> = refreshChannel

    suspend fun refreshInstagramArticles(articles: List<Article>) {
        articles
            .filter { article -> article.via.isInstagram && article.medias.isNotEmpty() }
            .forEach { article ->
                runCatching {
                    val isSuccess = instagramRefreshRepository.refreshInstagramUrl(article.medias.first().getImageUrl())
                    if (!isSuccess) {
                        Timber.d("instagram refresh refreshInstagramArticle() feedContentId=${article.id}")
                        val freshArticle = instagramRefreshRepository.getArticle(article.id)
                        refreshChannel.emit(freshArticle)
                    }
                }
                    .onFailure { Timber.e(it) }
            }
    }
}
