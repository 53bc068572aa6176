/*
 * Backs the user's own page: it loads the profile with two counts, a list of articles or tickets,
 * follow actions, article translations and single ticket refreshes. Each call launches a coroutine
 * in viewModelScope and posts its result to one of the channels below. Any failure is logged, and
 * its message is posted to errorState. articleListType decides whether loadPage fetches tickets or
 * articles. ticketListState holds the ticket list that later pages and single-ticket updates build
 * on, so the first page has to be posted before either of them.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import androidx.lifecycle.viewModelScope
import app.article.Article
import app.article.Articles
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType.KeyedReaction
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType.Like
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType.Talk
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import errors.errorMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import app.currency.ListPage
import galvatro.GalvaTroEvents
import galvatro.GalvaTroStatus
import galvatro.GalvaTroStatus.Scheduled
import galvatro.GalvaTroTicket
import app.account.api.ArticleClient
import app.account.api.UserFollowRepository
import app.account.api.UserRepository
import app.lorderio.LorderioArticleUseCase
import app.lorderio.TalkSyncer
import app.lorderio.UserUseCase

class MyPageViewModel(
    private val userRepository: UserRepository,
    private val articleRepository: ArticleClient,
    private val followRepository: UserFollowRepository,
    private val userUseCase: UserUseCase,
    private val articleUseCase: LorderioArticleUseCase,
    private val galvaTroUseCase: TalkSyncer,
) : BaseViewModel() {

    /**
     * Holds the three values that fetchUser requests in parallel, which are posted together to
     * userState.
     */
    data class ApiResult(
        val user: User,
        val tipCount: Int,
        val followerCount: Int
    )

    val userState = createValueChannel<ApiResult>()
    val articleState = createChannel<Articles>()
    val ticketListState = createChannel<GalvaTroEvents>()
    val followState = createChannel<Long>()
    val translatedArticleState = createChannel<Article>()
    val errorState = createChannel<String>()
    /**
     * loadPage reads this to choose its fetch: Talk goes to tickets and any KeyedReaction goes to
     * articles. fetchUser's initial request also converts it with toKeyedReaction.
     */
    var articleListType: ReactionType = Like
    /**
     * This is the ticket status that fetchTickets passes to updateMessage. It starts as Scheduled
     * until selectTicketListType changes it.
     */
    private var ticketListType: GalvaTroStatus = Scheduled
    fun loadPage(page: ListPage = ListPage.first()) {
        // Copying the value into a local val lets the KeyedReaction branch smart-cast it for
        // fetchArticles.
        when (val reactionType = articleListType) {
            is Talk -> fetchTickets(page)
            is KeyedReaction -> fetchArticles(reactionType, page)
        }
    }
    fun selectTicketListType(ticketListType: GalvaTroStatus) {
        this.ticketListType = ticketListType
        // This restarts at the first page, so the list for the new status replaces the old list
        // instead of being appended to it.
        fetchTickets(ListPage.first())
    }
    fun updateTicket(ticket: GalvaTroTicket) {
        viewModelScope.launch {
            runCatching {
                galvaTroUseCase.fetchLatest(ticket)
            }.onSuccess { event ->
                val currentState = ticketListState.value ?: return@launch
                val talks = currentState
                // Every entry whose ticketNumber matches is replaced and all others are kept in
                // order. For example, with events [#1, #2, #3] and a fresh #2, the result is [#1,
                // new #2, #3].
                val newTalks = talks.events.map {
                    if (it.ticketNumber == event.ticketNumber) {
                        event
                    } else {
                        it
                    }
                }
                postState(ticketListState, talks.copy(events = newTalks))
            }.onFailure { t ->
                AppLogger.error(t)
                postState(errorState, t.errorMessage())
            }
        }
    }
    fun translateArticle(id: Long, languageCode: String) {
        viewModelScope.launch {
            runCatching {
                articleUseCase.loadArticle(id, languageCode)
            }.onSuccess { article ->
                postState(translatedArticleState, article)
            }.onFailure { t ->
                AppLogger.error(t)
                postState(errorState, t.errorMessage())
            }
        }
    }
    fun followUser(id: Long, feedOwnerCode: String, userId: Long) {
        viewModelScope.launch {
            runCatching {
                followRepository.followUser(feedOwnerCode, userId)
            }.onSuccess {
                // On success it posts the caller's id rather than the userId sent to the
                // repository, so the screen can tell which item the follow came from.
                postState(followState, id)
            }.onFailure { t ->
                AppLogger.error(t)
                postState(errorState, t.errorMessage())
            }
        }
    }

    /** Loads the first page of the current list again: tickets for Talk, else articles. */
    fun refreshArticles() {
        loadPage(ListPage.first())
    }

    /**
     * This reloads the user and also the first page of articles.
     */
    fun refreshUser() {
        fetchUser(true)
    }

    /**
     * This reloads only the user data. The article fetch is skipped and articleState is not
     * posted.
     */
    fun refreshUserOnly() {
        fetchUser(false)
    }
    private fun fetchTickets(page: ListPage) {
        viewModelScope.launch {
            runCatching {
                val updatedTickets = galvaTroUseCase.updateMessage(
                    ticketListType, page
                )
                // Later pages are appended to the list already shown
                if (!page.isFirstPage()) {
                    // A later page needs a list that was already posted. A null value here throws
                    // inside runCatching and ends up in errorState.
                    val currentList = ticketListState.value
                    currentList!!.plus(updatedTickets)
                } else {
                    updatedTickets
                }
            }.onSuccess { eventList ->
                postState(ticketListState, eventList)
            }.onFailure { t ->
                AppLogger.error(t)
                postState(errorState, t.errorMessage())
            }
        }
    }
    private fun fetchUser(isInitRequest: Boolean) {
        viewModelScope.launch {
            runCatching {
                // coroutineScope runs the four requests at the same time. If any one of them
                // fails, the others are cancelled and the exception reaches runCatching, so
                // nothing is posted in part.
                coroutineScope {
                    val user = async { userUseCase.fetchCurrentUser() }
                    val tipCount = async { userRepository.fetchUnreadCount() }
                    val followerCount = async { userRepository.fetchTotalCount() }
                    val contents = async {
                        if (isInitRequest) {
                            // This always asks for the first page of whichever reaction
                            // articleListType maps to.
                            articleRepository.getArticles(articleListType.toKeyedReaction(), ListPage.first())
                        } else {
                            Articles() // APIに通信しないで空データを返す
                        }
                    }

                    ApiResult(
                        user = user.await(),
                        tipCount = tipCount.await(),
                        followerCount = followerCount.await()
                    ) to contents.await()
                }
            }.onSuccess { (apiResult, articles) ->
                postValue(userState, apiResult)
                // This guard keeps refreshUserOnly's empty Articles from replacing the list on
                // screen.
                if (isInitRequest) {
                    postState(articleState, articles)
                }
            }.onFailure { t ->
                AppLogger.error(t)
                postState(errorState, t.errorMessage())
            }
        }
    }

    /**
     * Each page is posted as it was returned, with no appending, unlike fetchTickets.
     */
    private fun fetchArticles(reaction: KeyedReaction, page: ListPage) {
        viewModelScope.launch {
            runCatching {
                articleRepository.getArticles(
                    reaction, page
                )
            }.onSuccess { articles ->
                postState(articleState, articles)
            }.onFailure { t ->
                AppLogger.error(t)
                postState(errorState, t.errorMessage())
            }
        }
    }
}
