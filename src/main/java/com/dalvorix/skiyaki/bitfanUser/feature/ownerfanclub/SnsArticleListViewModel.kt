/*
 * Loads an owner's article list and, on refresh, that list together with the owner's SNS links,
 * publishing results, error messages and a loading flag as events. The owner code and list type
 * are held as state set by setFeedOwnerAndType and read by every fetch, so that call has to come
 * first. Each load runs in viewModelScope, raises loadingState, logs any failure and emits its
 * message on errorState, then clears loadingState.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import article.ArticleList
import article.ArticleListMeta
import article.ArticleListType
import base.BaseViewModel
import errors.ErrorMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import owner.OwnerSnsLinks
import repository.ArticleRepository
import repository.OwnerArticleRepository
import repository.OwnerFanclubRepository

class SnsArticleListViewModel(
    private val articleRepository: ArticleRepository,
    private val ownerArticleRepository: OwnerArticleRepository,
    private val ownerLorderioRepository: OwnerFanclubRepository,
) : BaseViewModel() {

    /**
     * loadArticles and refreshAll pass this as the username of the fetch; it keeps its initial
     * value until setFeedOwnerAndType is called.
     */
    private var feedOwnerCode = ""
    private var articleListType = ArticleListType.Article

    /**
     * Only refreshAll emits this, carrying the first page and the links from one refresh so the
     * screen can apply both at once.
     */
    val refreshResult = newEvent<Pair<ArticleList, OwnerSnsLinks>>()
    val articles = newEvent<ArticleList>()
    val errorState = newEvent<String>()
    val loadingState = newStateEvent<Boolean>()

    fun setFeedOwnerAndType(feedOwnerCode: String, articleListType: ArticleListType) {
        this.feedOwnerCode = feedOwnerCode
        this.articleListType = articleListType
    }

    fun loadOwnerArticle(articleId: Long) {
        viewModelScope.launch {
            emitState(loadingState, true)
            runCatching {
                // The fetched article is discarded; only whether the call succeeds matters here.
                ownerArticleRepository.fetchOwnerArticle(articleId)
            }.onSuccess { _ ->
                // reload the list from the first page once the owner article call succeeds
                loadArticles()
            }.onFailure {
                Logger.e(it)
                emit(errorState, ErrorMapper.toMessage(it))
            }
            emitState(loadingState, false)
        }
    }

    /**
     * The meta decides which page is fetched; results are not kept in this class, only emitted on
     * articles.
     */
    fun loadArticles(meta: ArticleListMeta = ArticleListMeta.initial()) {
        viewModelScope.launch {
            emitState(loadingState, true)

            runCatching {
                articleRepository.fetchArticles(
                    username = feedOwnerCode,
                    articleListType = articleListType.toRequestType(),
                    meta = meta,
                    isSns = false
                )
            }.onSuccess {
                emit(articles, it)
            }.onFailure {
                Logger.e(it)
                emit(errorState, ErrorMapper.toMessage(it))
            }
            emitState(loadingState, false)
        }
    }

    fun refreshAll() {
        viewModelScope.launch {
            emitState(loadingState, true)
            runCatching {
                // articles and SNS links are fetched in parallel and delivered together
                coroutineScope {
                    val deferredArticles = async {
                        articleRepository.fetchArticles(
                            username = feedOwnerCode,
                            articleListType = articleListType.toRequestType(),
                            meta = ArticleListMeta.initial(),
                            isSns = false
                        )
                    }
                    val deferredOwner = async { ownerLorderioRepository.fetchOwnerLorderio() }
                    val articles = deferredArticles.await()
                    val owner = deferredOwner.await()
                    Pair(articles, owner)
                }
            }.onSuccess {
                emit(refreshResult, it)
            }.onFailure {
                Logger.e(it)
                emit(errorState, ErrorMapper.toMessage(it))
            }
            emitState(loadingState, false)
        }
    }
}
