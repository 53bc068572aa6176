/*
 * Loads an owner's article list and single article details and deletes articles, each in its own
 * coroutine on viewModelScope, and turns the outcome into a state event for the screen. Reads go
 * through the use case and deletion goes through the repository. Every failure is logged and its
 * message is posted to errorState, so each call produces either a result event or an error event.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import logging.Logger
import kotlinx.coroutines.launch
import base.BaseViewModel
import errors.toMessage
import repository.OwnerArticleRepository
import usecase.OwnerArticleUseCase
import model.ArticleDetail

class ArticleListViewModel(
    private val ownerArticleRepository: OwnerArticleRepository,
    private val ownerArticleUserCase: OwnerArticleUseCase,
) : BaseViewModel() {
    val articleListState = stateEvent<Pair<*, *>>()
    val articleState = stateEvent<ArticleDetail>()
    val deleteState = stateEvent<Unit>()
    val errorState = stateEvent<String?>()
    val loadingState = loadingEvent<Boolean>()

    fun deleteArticle(id: Long) {
        viewModelScope.launch {
            postLoading(loadingState, true)
            runCatching { ownerArticleRepository.deleteArticle(id) }
                .onSuccess { postState(deleteState, Unit) }
                .onFailure { 
                    Logger.Forest.e(it)
                    postState(errorState, it.toMessage()) 
                }
            // Loading is switched off after success and after failure alike, because runCatching
            // absorbs the exception and lets the block reach this line.
            postLoading(loadingState, false)
        }
    }

    fun loadArticle(id: Long) {
        viewModelScope.launch {
            // No loading flag is posted here, so a detail fetch never drives loadingState.
            runCatching { ownerArticleUserCase.getArticleDetail(id) }
                .onSuccess { postState(articleState, it) }
                .onFailure { 
                    Logger.Forest.e(it)
                    postState(errorState, it.toMessage()) 
                }
        }
    }

    fun loadArticles(page: Int? = null) {
        viewModelScope.launch {
            postLoading(loadingState, true)
            // A null page is passed unchanged to the use case, and its result is posted to
            // articleListState without being inspected.
            runCatching { ownerArticleUserCase.getArticles(page) }
                .onSuccess { postState(articleListState, it) }
                .onFailure { 
                    Logger.Forest.e(it)
                    postState(errorState, it.toMessage()) 
                }
            postLoading(loadingState, false)
        }
    }
}
