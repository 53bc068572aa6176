/*
 * Loads and deletes a single owner article for a detail screen, raising loadingEvent before each
 * request and clearing it afterwards. Loading fetches the article and refreshes the session
 * concurrently, then keeps the article and publishes it on articleEvent. Deletion publishes
 * deletedEvent. Any failure is logged, mapped by ErrorMapper and sent on errorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import errors.ErrorMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import model.ArticleDetail
import repository.OwnerArticleRepository
import repository.SessionRepository
import usecase.OwnerArticleUseCase

class ArticleDetailViewModel(
    private val ownerArticleRepository: OwnerArticleRepository,
    private val ownerArticleUserCase: OwnerArticleUseCase,
    private val sessionRepository: SessionRepository,
) : BaseViewModel() {
    val articleEvent = newStickyEvent<ArticleDetail>()
    val deletedEvent = newEvent<Unit>()
    /**
     * The Boolean is false when deleteArticle fails and true when loadArticle fails.
     */
    val errorEvent = newEvent<Pair<Int, Boolean>>()
    val loadingEvent = newStickyEvent<Boolean>()
    /**
     * Set only after a successful loadArticle; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var article: ArticleDetail

    fun deleteArticle(articleId: Long) {
        viewModelScope.launch {
            emitLoading(loadingEvent, true)
            kotlin.runCatching {
                ownerArticleRepository.delete(articleId)
            }.onSuccess {
                emitEvent(deletedEvent, Unit)
            }.onFailure {
                Logger.e(it)
                emitEvent(errorEvent, ErrorMapper.map(it) to false)
            }
            emitLoading(loadingEvent, false)
        }
    }

    fun loadArticle(articleId: Long) {
        viewModelScope.launch {
            emitLoading(loadingEvent, true)
            kotlin.runCatching {
                // Both requests run concurrently. If either one throws, coroutineScope cancels the
                // other and runCatching receives the failure, so no article is emitted without a
                // refreshed session.
                coroutineScope {
                    val article = async {
                        ownerArticleUserCase.getArticle(articleId)
                    }
                    val refresh = async {
                        sessionRepository.refreshSession()
                    }
                    refresh.await()
                    // The block's value is the fetched article, which onSuccess receives as it.
                    article.await()
                }
            }.onSuccess {
                article = it
                emitLoading(articleEvent, it)
            }.onFailure {
                Logger.e(it)
                emitEvent(errorEvent, ErrorMapper.map(it) to true)
            }
            emitLoading(loadingEvent, false)
        }
    }
}
