/*
 * Drives an article screen: it loads an article with its tips, tip ranking, comments and session
 * status, and handles posting, replying, liking, marking and user blocking. Each public call
 * launches a coroutine in viewModelScope, wraps the client call in runCatching, and reports the
 * outcome through the channel fields rather than a return value. setArticleOwner must come first,
 * since requests use articleId and the ownership check compares against ownFeedOwnerCode.
 * loadComments, postComment, updateComment and loadNextPage read the lateinit article, so
 * loadArticle or fetchArticle must have set it first.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import base.BaseViewModel
import base.EventChannel
import androidx.lifecycle.viewModelScope
import app.account.api.ArticleClient
import app.account.api.CommentClient
import app.account.api.SessionRepository
import app.account.api.UserRepository
import app.article.Article
import app.article.ArticleTips
import app.article.Comments
import app.campaign.CampaignStore
import common.errorMessage
import app.core.ContentCache
import app.lorderio.LorderioArticleUseCase
import comment.Comment
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

class ArticleViewModel(
    private val articleRepository: ArticleClient,
    private val articleCommentRepository: CommentClient,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val articleUseCase: LorderioArticleUseCase,
    val sharedCampaigns: CampaignStore
) : BaseViewModel() {
    /**
     * Both keep their initial values until setArticleOwner is called, so an earlier load requests
     * article id -1.
     */
    private var ownFeedOwnerCode = ""
    private var articleId = -1L

    /**
     * articleLoadedFlow and loadingFlow are state channels updated with post, the rest are event
     * channels fed with send; the Boolean in errorFlow is true only when loadArticle fails and
     * false for every other failure.
     */
    val articleLoadedFlow = stateChannel<ArticleData>()
    val articleFlow = eventChannel<Article>()
    val tipsFlow = eventChannel<ArticleTips>()
    val commentsFlow = eventChannel<Comments>()
    /**
     * Carries the like count paired with the liked state after each local toggle.
     */
    val pageFlow = eventChannel<Pair<Int, Boolean>>()
    val commentPostedFlow = eventChannel<Unit>()
    val commentEditedFlow = eventChannel<Pair<Comment, Long>>()
    val commentFlow = eventChannel<Comment>()
    /**
     * Holds whether the like request succeeded, the caller's flag passed back unchanged, and the
     * comment.
     */
    val likeChangedFlow = eventChannel<Triple<Boolean, Int, Comment>>()
    val errorFlow = eventChannel<Pair<String, Boolean>>()
    val loadingFlow = stateChannel<Boolean>()

    /**
     * Set only by loadArticle and fetchArticle; reading it before either has succeeded throws.
     */
    lateinit var article:Article

    /**
     * Picks whether comment requests use the owner's view by matching the article owner's code
     * against the code given to setArticleOwner.
     */
    private fun isOwnArticle(): Boolean {
        return article.owner.code == ownFeedOwnerCode
    }

    data class ArticleData(
        val article: Article,
        val tips: ArticleTips,
        val comments: Comments,
        val rankingUsers: List<app.ranking.TipRankingUser>,
        val isOwnerMyself: Boolean
    )

    // Toggles the like state locally and publishes the new count and state
    private fun flipPage() {
        /**
         * With 3 likes and liked, the result is 2 and not liked; with 0 likes and not liked, it is
         * 1 and liked; coerceAtLeast keeps a liked count of 0 from dropping to -1.
         */
        val count = article.likeCount
        article.likeCount = (count + if(article.isLiked)-1 else 1).coerceAtLeast(0)
        article.isLiked = !article.isLiked
        pageFlow.send(article.likeCount to article.isLiked)
    }

    /**
     * A null limit is passed to the client unchanged, which is what blockUser uses when it
     * reloads.
     */
    fun loadComments(limit: Int? = null) {
        viewModelScope.launch {
                runCatching {
                    articleCommentRepository.getComments(articleId, isOwnArticle(), limit)
                }.onSuccess {
                    commentsFlow.send(it)
                }.onFailure {
                    AppLogger.e(it)
                    errorFlow.send(it.errorMessage to false)
                }
        }
    }

    fun loadTips(limit: Int? = null) {
        viewModelScope.launch {
                runCatching {
                    articleRepository.getArticleTips(articleId, limit)
                }.onSuccess {
                    tipsFlow.send(it)
                }.onFailure {
                    AppLogger.e(it)
                    errorFlow.send(it.errorMessage to false)
                }
        }
    }

    fun loadArticle() {
        viewModelScope.launch {
            loadingFlow.post(true)
            runCatching {
                coroutineScope {
                    // All four requests start at once; inside coroutineScope a failure in any of
                    // them cancels the others and the whole block fails into onFailure.
                    val articleAsync = async { articleUseCase.loadArticle(articleId) }
                    val tipsAsync = async { articleRepository.getArticleTips(articleId, null) }
                    val ranking = async { articleRepository.getTipRanking(articleId, null) }
                    val user = async { sessionRepository.loadStatus() }
                    article = articleAsync.await()
                    // Comments depend on the article owner, so they are requested after the article
                    val comments = async { articleCommentRepository.getComments(articleId,isOwnArticle(),null) }.await()
                    val tips = tipsAsync.await()
                    // Ranking and session status are awaited so their failures also fail the load,
                    // and the ranking's list goes into the data.
                    ranking.await()
                    user.await()

                    ArticleData(
                        article = article,
                        tips = tips,
                        comments = comments,
                        rankingUsers = ranking.await().first,
                        isOwnerMyself = isOwnArticle()
                    )
                }
            }.onSuccess {
                articleLoadedFlow.post(it)
            }.onFailure {
                AppLogger.e(it)
                errorFlow.send(it.errorMessage to true)
            }
            // runCatching absorbs the exception, so the loading state is cleared whether the load
            // succeeded or failed.
            loadingFlow.post(false)

        }
    }


    /**
     * After the block succeeds, tips and comments are reloaded in separate coroutines, each
     * reporting its own failure to errorFlow.
     */
    fun blockUser(id: Long) {
        viewModelScope.launch {
                runCatching {
                    userRepository.updateBlockState(id, true)
                }.onSuccess {
                    loadTips()
                    loadComments()
                }.onFailure {
                    AppLogger.e(it)
                    errorFlow.send(it.errorMessage to false)
                }

        }
    }

    /**
     * Only a signal is emitted on success; unlike updateComment, the comment returned by the
     * client is not forwarded.
     */
    fun postComment(userId: Long, comment: String) {
        viewModelScope.launch {
            loadingFlow.post(true)
                runCatching {
                    articleCommentRepository.createComment(userId, isOwnArticle(), comment, null, null)
                }.onSuccess {
                    commentPostedFlow.send(Unit)
                }.onFailure {
                    AppLogger.e(it)
                    errorFlow.send(it.errorMessage to false)
                }

            loadingFlow.post(false)
        }
    }

    fun updateComment(userId: Long, comment: String, replyId: Long, rootId: Long){
        viewModelScope.launch {
            loadingFlow.post(true)
            runCatching {
                // The root id is only sent when replying below the root comment
                articleCommentRepository.createComment(userId,isOwnArticle(), comment, replyId, if(replyId == rootId) null else rootId)
            }.onSuccess {
                // The returned comment is emitted with the caller's rootId, whether or not that id
                // was sent to the client.
                commentEditedFlow.send(it to rootId)
            }.onFailure {
                AppLogger.e(it)
                errorFlow.send(it.errorMessage to false)
            }
            loadingFlow.post(false)
        }
    }

    /**
     * Failures never reach errorFlow; both outcomes go to likeChangedFlow and differ only in the
     * first Boolean.
     */
    fun rateComment(comment: Comment, flag:Int) {
        viewModelScope.launch {
            runCatching {
                articleCommentRepository.likeComment(commentId = comment.id, likeType = comment.className)
            }.onSuccess {
                likeChangedFlow.send(Triple(true, flag, comment))
            }.onFailure {
                AppLogger.e(it)
                likeChangedFlow.send(Triple(false, flag, comment))
            }
        }
    }


    fun loadNextPage() {
        viewModelScope.launch {
            runCatching {
                // The state is flipped before the request so touchArticle or clearArticleCache is
                // chosen by the new state; on failure flipPage runs again, restoring the old count
                // and state and republishing them on pageFlow.
                flipPage()
                with(articleRepository) {
                    if (article.isLiked) touchArticle(articleId) else clearArticleCache(articleId)
                }
            }.onSuccess {
                // Only a successful request stores the new like count in ContentCache, keyed by
                // the article's own id.
                ContentCache.setArticleMode(article.id, article.likeCount)
            }.onFailure {
                AppLogger.e(it)
                flipPage()
            }
        }
    }

    /**
     * Supplies the id used by every request and the code compared in isOwnArticle, so it must
     * precede any load.
     */
    fun setArticleOwner(articleId: Long,ownFeedOwnerCode:String) {
        this.articleId = articleId
        this.ownFeedOwnerCode = ownFeedOwnerCode
    }

    /**
     * Unlike loadArticle this fetches only the article, with a language code, and replaces the
     * stored article, which also changes later isOwnArticle results.
     */
    fun fetchArticle(languageCode: String) {
        viewModelScope.launch {
                runCatching {
                    articleUseCase.loadArticle(articleId, languageCode)
                }.onSuccess {
                    this@ArticleViewModel.article = it
                    articleFlow.send(it)
                }.onFailure {
                    AppLogger.e(it)
                    errorFlow.send(it.errorMessage to false)
                }

        }
    }

    /**
     * Calls markCommentRead with the comment's id and on success emits the same comment object on
     * commentFlow; the loading state brackets the request as in postComment.
     */
    fun deleteComment(userId: Long,comment: Comment) {
        viewModelScope.launch {
            loadingFlow.post(true)
            runCatching {
                articleCommentRepository.markCommentRead(userId, comment.id)
            }.onSuccess {
                commentFlow.send(comment)
            }.onFailure {
                AppLogger.e(it)
                errorFlow.send(it.errorMessage to false)
            }

            loadingFlow.post(false)
        }
    }
}
