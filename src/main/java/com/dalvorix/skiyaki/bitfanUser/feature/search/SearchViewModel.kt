/*
 * Backs a search screen by running each request in its own viewModelScope coroutine. Each request
 * calls one repository and posts the result to a state holder, or logs the throwable and posts a
 * mapped message to errorState. refresh fans out into separate launches for articles, owners and
 * three categories, so their results can arrive in any order. search keeps the last accepted query
 * in searchQuery, which clearSearchQuery also resets.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.search

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pb.hasText
import pf.ErrorMapper
import qf.ArticleRepository
import qf.FollowRepository
import qf.OwnerRepository
import ye.Category
import ye.Page

class SearchViewModel(
    private val articleRepository: ArticleRepository,
    private val ownerRepository: OwnerRepository,
    private val followRepository: FollowRepository,
) : BaseViewModel() {

    /**
     * The Boolean echoes the refresh argument given to loadArticles, so observers receive it
     * alongside the list.
     */
    val articlesState = newLiveEvent<Pair<List<*>, Boolean>>()
    val ownersState = newLiveEvent<List<*>>()
    /**
     * Pairs each list with its Category, because the three category loads started by refresh all
     * post to this one holder.
     */
    val categoryState = newLiveEvent<Pair<Category, List<*>>>()
    val searchState = newEvent<Page<*>>()
    val followState = newEvent<FollowTarget>()
    val loadingState = newLiveEvent<Boolean>()
    val errorState = newEvent<String>()
    /**
     * Starts empty and is reset by clearSearchQuery, so a search whose query is rejected before
     * any accepted one sends this initial value.
     */
    private var searchQuery = ""

    fun refresh(refresh: Boolean) {
        loadArticles(refresh)
        loadOwners()
        val categories = listOf(Category.Music, Category.Entertainment, Category.Performer)
        categories.forEach { loadCategory(it) }
    }

    private fun loadOwners() {
        viewModelScope.launch {
            runCatching { ownerRepository.getOwners() }
                .onSuccess { postValue(ownersState, it.items) }
                .onFailure {
                    Logger.e(it)
                    postEvent(errorState, ErrorMapper.toErrorMessage(it))
                }
        }
    }

    fun search(query: String, page: Int? = null) {
        viewModelScope.launch {
            // A rejected query repeats the search with the stored one
            if (query.hasText()) {
                searchQuery = query
            }
            // loadingState returns to false after both success and failure, because runCatching
            // catches the error instead of letting it end the coroutine early.
            postValue(loadingState, true)
            runCatching { ownerRepository.searchOwners(searchQuery, false, page) }
                .onSuccess { postEvent(searchState, it) }
                .onFailure {
                    Logger.e(it)
                    postEvent(errorState, ErrorMapper.toErrorMessage(it))
                }
            postValue(loadingState, false)
        }
    }

    fun clearSearchQuery() {
        searchQuery = ""
    }

    /**
     * followData is never sent to the repository; it is posted back on success so the observer
     * knows which target was followed.
     */
    fun follow(feedOwnerCode: String, id: Long, followData: FollowTarget) {
        viewModelScope.launch {
            runCatching { followRepository.follow(feedOwnerCode, id) }
                .onSuccess { postEvent(followState, followData) }
                .onFailure {
                    Logger.e(it)
                    postEvent(errorState, ErrorMapper.toErrorMessage(it))
                }
        }
    }

    private fun loadCategory(category: Category) {
        viewModelScope.launch {
            runCatching { ownerRepository.loadOwnersByCategory(category) }
                .onSuccess { postValue(categoryState, category to it.items) }
                .onFailure {
                    Logger.e(it)
                    postEvent(errorState, ErrorMapper.toErrorMessage(it))
                }
        }
    }

    fun loadArticles(refresh: Boolean) {
        viewModelScope.launch {
            runCatching { articleRepository.getArticles() }
                .onSuccess { postValue(articlesState, it to refresh) }
                .onFailure {
                    Logger.e(it)
                    postEvent(errorState, ErrorMapper.toErrorMessage(it))
                }
        }
    }

    /**
     * Article carries the id of the followed article, while Feed is a single shared instance with
     * no data.
     */
    sealed class FollowTarget {
        data class Article(val articleId: Long) : FollowTarget()

        object Feed : FollowTarget()
    }
}
