/*
 * Runs each tips request in viewModelScope between loading true and loading false on loadingFlow.
 * A success puts the tips with their meta on articleFlow; a failure is logged and its text, as
 * errorMessage builds it, is sent on errorFlow.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import app.account.api.ArticleClient
import app.currency.Meta
import base.BaseViewModel
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The users who tipped an article, page by page, for ArticleFragment: loadArticle asks for the
 * first page and loadMore for the page the list scrolled to; each result goes out with its meta.
 */
class ArticleViewModel(private val articleRepository: ArticleClient) : BaseViewModel() {

    val articleFlow = stateChannel<Pair<List<Any>, Meta>>()
    val loadingFlow = stateChannel<Boolean>()
    val errorFlow = eventChannel<String>()

    fun loadArticle(articleId: Long) = loadTips(articleId, null)

    fun loadMore(articleId: Long, page: Int) = loadTips(articleId, page)

    /**
     * page null asks for the first page. Each call launches its own coroutine, so overlapping
     * calls are not merged.
     */
    private fun loadTips(articleId: Long, page: Int?) {
        viewModelScope.launch {
            emitState(loadingFlow, true)
            runCatching { articleRepository.getArticleTips(articleId, page) }
                .onSuccess { emitState(articleFlow, it.tips to it.meta) }
                .onFailure {
                    Logger.i(it)
                    emitValue(errorFlow, errorMessage(it))
                }
            // Reached after success and failure alike, because runCatching keeps the failure
            // inside the coroutine.
            emitState(loadingFlow, false)
        }
    }
}
