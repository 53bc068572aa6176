/*
 * Passes each Article from the refresh manager's refreshFlow into refreshState, and starts a
 * refresh for a given list of articles in viewModelScope.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.article.Article
import app.common.viewmodel.BaseViewModel
import app.lorderio.InstagramRefreshManager
import kotlinx.coroutines.launch

class RefreshViewModel(private val instagramRefreshUseCase: InstagramRefreshManager) : BaseViewModel() {
    val refreshState = createChannel<Article>()

    init {
        // Collection begins in init and runs until viewModelScope is cancelled.
        viewModelScope.launch {
            instagramRefreshUseCase.refreshFlow.collect { status ->
                refreshState.emit(status)
            }
        }
    }

    fun saveArticles(articles: List<Article>) {
        viewModelScope.launch {
            instagramRefreshUseCase.refreshInstagramArticles(articles)
        }
    }
}
