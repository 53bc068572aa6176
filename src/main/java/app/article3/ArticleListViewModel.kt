/*
 * Loads an owner's time-meta article feed and pushes the results to the UI through event channels
 * and a loading flow. The feed owner code and article kind are stored by setFeedSource and read on
 * every request, so it should be called before any load. Each operation launches in
 * viewModelScope, posts loading true, wraps the request in runCatching, then either posts the
 * result or logs and posts the error message, and finally posts loading false. loadArticle calls
 * deleteArticleMedia and, on success, reloads the list from its start; loadLorderio fetches the
 * first page together with the SNS links.
 */
package app.article3

import androidx.lifecycle.viewModelScope
import app.account.api.ArticleClient
import app.account.api.MediaUploadRepository
import app.account.api.OwnerLorderioRepository
import app.article.TimeMetaArticles
import app.article2.OwnerSnsLinks
import app.article.ArticleKind
import app.article.TimeMeta
import app.common.log.AppLogger
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ArticleListViewModel(
    private val articleRepository: ArticleClient,
    private val ownerArticleRepository: MediaUploadRepository,
    private val ownerLorderioRepository: OwnerLorderioRepository
) : BaseViewModel() {

    /**
     * Emitted only by loadLorderio, pairing the first page with the SNS links; errorState receives
     * the message of a failure from any of the three loads.
     */
    val lorderioState = createEventChannel<Pair<TimeMetaArticles, OwnerSnsLinks>>()
    val articlesState = createEventChannel<TimeMetaArticles>()
    val errorState = createEventChannel<String>()
    val loadingState = createLoadingFlow<Boolean>()

    /**
     * These defaults are used by every request until setFeedSource replaces them.
     */
    private var feedOwnerCode: String = ""
    private var articleListType: ArticleKind = ArticleKind.Article

    fun setFeedSource(feedOwnerCode: String, articleListType: ArticleKind) {
        this.feedOwnerCode = feedOwnerCode
        this.articleListType = articleListType
    }

    // Sends the owner article request, then refreshes the list on success.
    fun loadArticle(articleId: Long) {
        viewModelScope.launch {
            postLoadingValue(loadingState, true)
            runCatching {
                ownerArticleRepository.deleteArticleMedia(articleId)
            }.onSuccess {
                // The reload is launched as its own coroutine and posts its own loading and result
                // values.
                loadArticleList()
            }.onFailure {
                AppLogger.log(it)
                postFlowValue(errorState, it.errorMessage())
            }
            postLoadingValue(loadingState, false)
        }
    }

    /**
     * With no meta given, TimeMeta.createEmpty() asks for the list from its start rather than continuing
     * from a cursor.
     */
    fun loadArticleList(meta: TimeMeta = TimeMeta.createEmpty()) {
        viewModelScope.launch {
            postLoadingValue(loadingState, true)
            runCatching {
                articleRepository.getTimeMetaArticles(
                    feedOwnerCode,
                    articleListType.toSource(),
                    meta,
                    false
                )
            }.onSuccess {
                postFlowValue(articlesState, it)
            }.onFailure {
                AppLogger.log(it)
                postFlowValue(errorState, it.errorMessage())
            }
            postLoadingValue(loadingState, false)
        }
    }

    fun loadLorderio() {
        viewModelScope.launch {
            postLoadingValue(loadingState, true)
            runCatching {
                // Both requests run in parallel; the pair is posted once both finish.
                coroutineScope {
                    val article3 = async {
                        articleRepository.getTimeMetaArticles(
                            feedOwnerCode,
                            articleListType.toSource(),
                            TimeMeta.createEmpty(),
                            false
                        )
                    }
                    val ownerLorderio = async {
                        ownerLorderioRepository.fetchSnsLink()
                    }
                    article3.await() to ownerLorderio.await()
                }
            }.onSuccess {
                postFlowValue(lorderioState, it)
            }.onFailure {
                AppLogger.log(it)
                postFlowValue(errorState, it.errorMessage())
            }
            postLoadingValue(loadingState, false)
        }
    }
}
