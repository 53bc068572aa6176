/*
 * Fetches one page of tips for an id through the repository and reports the outcome through three
 * holders: loading is set true before the fetch and false after it, the result pair is posted on
 * success, and a readable message is posted on failure.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import errors.toErrorMessage
import kotlinx.coroutines.launch
import logging.Logger
import repository.ArticleRepository

internal class TipListSpecificViewModel(private val articleRepository: ArticleRepository) : BaseViewModel() {

    val resultState = createState<Pair<*, *>>()
    val loadingState = createState<Boolean>()
    val errorState = createEvent<String>()

    fun loadSpecificTips(id: Long, pagingOffset: Int? = null) {
        viewModelScope.launch {
            loadingState.postState(true)
            runCatching {
                articleRepository.fetchSpecificTips(id, pagingOffset)
            }.onSuccess {
                resultState.postState(it)
            }.onFailure {
                Logger.error(it)
                errorState.postValue(it.toErrorMessage())
            }
            // This runs after both branches, so the loading flag clears on failure too.
            loadingState.postState(false)
        }
    }
}
