/*
 * Loads and deletes an owner article for the UI, and reports each outcome through event channels
 * for the article, update, error and loading state. Each operation launches in viewModelScope and
 * sets loading to true. It then runs its repository call inside runCatching, and on failure it
 * logs the exception and emits the error message. Loading is set back to false on both the success
 * path and the failure path.
 */
package app.article3

import androidx.lifecycle.viewModelScope
import app.account.api.MediaUploadRepository
import app.account.api.SessionRepository
import app.lorderio.LorderioArticleLoader
import app.article2.OwnerArticle
import app.common.log.Logger
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.common.viewmodel.EventChannel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ArticleViewModel(
    ownerArticleRepository: MediaUploadRepository,
    ownerArticleUserCase: LorderioArticleLoader,
    private val sessionRepository: SessionRepository
) : BaseViewModel() {
    private val articleRepository = ownerArticleRepository
    private val articleUseCase = ownerArticleUserCase

    /**
     * Assigned only after loadArticle succeeds, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var article: OwnerArticle

    private val articleFlow              = newChannel<OwnerArticle>()

    private val updatedFlow              = newStateChannel<Unit>()

    /**
     * The Boolean in each error is true when loading failed and false when deleting failed, so
     * observers can tell the two apart.
     */
    private val errorFlow                = newStateChannel<Pair<String, Boolean>>()

    private val loadingFlow              = newChannel<Boolean>()

    fun getArticleState(): EventChannel<OwnerArticle> = articleFlow

    fun getUpdated(): EventChannel<Unit> = updatedFlow

    fun getError(): EventChannel<Pair<String, Boolean>> = errorFlow

    fun getLoading(): EventChannel<Boolean> = loadingFlow

    fun deleteArticle(id: Long) {
        viewModelScope.launch {
            emitFlowValueAsync(loadingFlow, true)

            runCatching {
                articleRepository.deleteArticle(id)
            }.getOrElse { exception ->
                Logger.logStackTrace(exception)
                emitFlowValue(
                    errorFlow,
                    exception
                        .errorMessage()
                        .to(false)
                )
                // Loading must be cleared here because the return below skips the success-path
                // emits.
                emitFlowValueAsync(loadingFlow, false)
                return@launch
            }

            emitFlowValue(updatedFlow, Unit)
            emitFlowValueAsync(loadingFlow, false)
        }
    }

    fun loadArticle(id: Long) {
        viewModelScope.launch {
            emitFlowValueAsync(loadingFlow, true)

            runCatching {
                // The article and the session status are loaded in parallel; both must finish.
                coroutineScope {
                    // Both async children run inside coroutineScope, so if either one throws, the
                    // other is cancelled and the exception reaches runCatching.
                    val deferredArticle = async {
                        articleUseCase.loadLorderioPage(id)
                    }

                    val deferredSession = async {
                        sessionRepository.loadStatus()
                    }

                    // The session result is thrown away, but awaiting it makes a session failure
                    // fail the whole load.
                    deferredSession.await()

                    // This is the block's last expression, so the article becomes runCatching's
                    // success value.
                    deferredArticle.await()
                }
            }.onSuccess {
                // The article is stored before it is emitted, so observers that read the property
                // find it already set.
                article = it
                emitFlowValueAsync(articleFlow, it)
            }.onFailure { exception ->
                Logger.logStackTrace(exception)
                emitFlowValue(
                    errorFlow,
                    exception
                        .errorMessage()
                        .to(true)
                )
            }

            // This runs after either onSuccess or onFailure, so the loading indicator is always
            // cleared.
            emitFlowValueAsync(loadingFlow, false)
        }
    }

}
