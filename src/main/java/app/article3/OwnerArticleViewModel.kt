/*
 * Runs each action in viewModelScope and reports results through one-shot event channels, not
 * return values. Each call is wrapped in runCatching, so a failure is logged and sent as a message
 * on errorEvent instead of escaping the coroutine. Two actions set loadingState to true before the
 * call and false after it. The false emission runs after success or failure because runCatching
 * catches the exception.
 */
package app.article3

import androidx.lifecycle.viewModelScope
import app.account.api.MediaUploadRepository
import app.base.BaseViewModel
import app.article2.OwnerArticle
import app.base.EventChannel
import app.common.log.AppLogger
import app.common.view.errorMessage
import app.currency.Meta
import app.lorderio.LorderioArticleLoader
import kotlinx.coroutines.launch

class OwnerArticleViewModel(
    private val ownerArticleRepository: MediaUploadRepository,
    private val ownerArticleUserCase: LorderioArticleLoader
) : BaseViewModel() {

    /**
     * Each emission pairs the article list with the page meta that loadArticles returns
     * alongside it.
     */
    val ownerListEvent = createEventChannel<Pair<List<OwnerArticle>, Meta>>()

    val articleEvent = createEventChannel<OwnerArticle>()

    val completedEvent = createEventChannel<Unit>()

    val errorEvent = createEventChannel<String>()

    val loadingState = createLoadingState<Boolean>()

    /**
     * Sends the loaded page on articleEvent; unlike the other two actions, it never changes
     * loadingState.
     */
    fun fetchArticleDetails(userId: Long) {
        viewModelScope.launch {
            runCatching {
                ownerArticleUserCase.loadLorderioPage(userId)
            }.onSuccess {
                emitEvent(articleEvent, it)
            }.onFailure {
                AppLogger.error(it)
                emitEvent(errorEvent, it.errorMessage())
            }
        }
    }

    fun loadOwnerArticles(creatorId: Int? = null) {
        viewModelScope.launch {
            emitLoading(loadingState, true)
            runCatching {
                ownerArticleUserCase.loadArticles(creatorId)
            }.onSuccess {
                emitEvent(ownerListEvent, it)
            }.onFailure {
                AppLogger.error(it)
                emitEvent(errorEvent, it.errorMessage())
            }
            emitLoading(loadingState, false)
        }
    }

    /**
     * Calls deleteArticle for the id and sends Unit on completedEvent on success; no article is
     * emitted.
     */
    fun fetchArticle(articleId: Long) {
        viewModelScope.launch {
            emitLoading(loadingState, true)
            runCatching {
                ownerArticleRepository.deleteArticle(articleId)
            }.onSuccess {
                emitEvent(completedEvent, Unit)
            }.onFailure {
                AppLogger.error(it)
                emitEvent(errorEvent, it.errorMessage())
            }
            emitLoading(loadingState, false)
        }
    }
}
