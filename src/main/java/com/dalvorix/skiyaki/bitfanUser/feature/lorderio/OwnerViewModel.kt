/*
 * Loads and holds the feed of one owner, made of lorderio details, an article page, a broadcast
 * page and the group chat unread count, and hands results to the screen through LiveData values
 * and one-shot events. setFeedOwner must come first, because feedOwnerCode is lateinit and is read
 * by the article, owner and follow calls. updateLanguage then fills settings, which supplies
 * lorderioCode and broadcasterCode. loadInitialContent and reloadData fetch the lorderio first and
 * then run group chats, broadcasts and articles in parallel. Every list fetch passes the courses
 * of the lorderio held at that moment, and every failure is logged and posted to errorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import androidx.lifecycle.viewModelScope
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.GarreZaFetcher
import app.account.api.GroupChatRepository
import app.account.api.OwnerRepository2
import app.account.api.RemoteConfigManager
import app.account.api.UserFollowRepository
import app.article.Platform
import app.article.TimeMeta
import app.article2.Owner
import app.broadcast.Broadcast
import app.common.util.isNotNull
import app.common.util.orFalse
import app.common.view.errorMessage
import app.currency.ListPage
import app.currency.Meta
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatKey
import app.lorderio.GroupChatUseCase
import app.lorderio.LorderioArticleUseCase
import app.lorderio.LorderioBroadcastLoader
import bl.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import nb.BaseViewModel
import util.orZero
import ye.ServiceStatus
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio

/**
 * Holds the feed of one owner: lorderio, articles, broadcasts and group chat unread count. Results
 * and failures are posted to the events below.
 */
class OwnerViewModel(
    private val ownerRepository: OwnerRepository2,
    private val lorderioRepository: ClubRepository,
    private val groupChatRepository: GroupChatRepository,
    private val followRepository: UserFollowRepository,
    private val broadcastRepository: BroadcastRepository,
    private val articleUseCase: LorderioArticleUseCase,
    private val broadcastUseCase: LorderioBroadcastLoader,
    private val groupChatUseCase: GroupChatUseCase,
    private val remoteConfigRepository: RemoteConfigManager,
    private val garreZaRepository: GarreZaFetcher
) : BaseViewModel() {

    /**
     * Posted as the value of articleListEvent. Its presence there is what hasInitContent reports.
     */
    data class InitContentData(
        val articles: List<app.article.Article>,
        val articleMeta: TimeMeta,
        val broadcasts: List<Broadcast>,
        val broadcastMeta: Meta,
        val groupChatUnreadCount: Int
    )

    /**
     * Has the same fields as InitContentData, plus a flag that reloadData computes from the course
     * id before and after the reload.
     */
    data class ReloadData(
        val needRefreshContent: Boolean,
        val articles: List<app.article.Article>,
        val articleMeta: TimeMeta,
        val broadcasts: List<Broadcast>,
        val broadcastMeta: Meta,
        val groupChatUnreadCount: Int
    )

    /**
     * The caller passes one of these into follow, and once the follow request succeeds it gets the
     * same value back on followEvent.
     */
    sealed class Event {
        data class ListBroadcast(val broadcast: Broadcast) : Event()
        data class CurrentBroadcast(val broadcast: Broadcast) : Event()
        data class GroupChat(val groupChatKey: GroupChatKey) : Event()
        data class Article(val articleId: Long) : Event()
        object EmptyEvent : Event()
    }

    /**
     * Replaced on each load and reload, and null when lorderioCode is empty. In that case
     * getCourses falls back to an empty Courses and courseId is 0.
     */
    var lorderio: Lorderio? = null
        private set
    var currentBroadcast: Broadcast? = null
        private set
    /**
     * Set only during loadInitialContent; updateServiceStatus reads it.
     */
    private var groupChats: List<GroupChatChannel> = emptyList()
    /**
     * Set only by setFeedOwner. When true, fetchBroadcastList skips the request.
     */
    var isOwnFeed: Boolean = false
        private set
    /**
     * Reading this before setFeedOwner throws UninitializedPropertyAccessException, so
     * loadArticlePage, updateLanguage and follow all depend on that call.
     */
    lateinit var feedOwnerCode: String
        private set

    /**
     * Holds its last value rather than firing once, which lets hasInitContent test whether an
     * initial load has succeeded.
     */
    val articleListEvent = newLiveData<InitContentData>()
    val articlePageEvent = newLiveData<Pair<List<app.article.Article>, TimeMeta>>()
    val groupChatEvent = newLiveData<Pair<List<GroupChatChannel>, Int>>()
    /**
     * Carries the result of reloadData.
     */
    val courseEvent = newEvent<ReloadData>()
    val articleEvent = newEvent<Pair<app.article.Article, Int>>()
    val languageEvent = newEvent<Owner>()
    val groupChatUnreadEvent = newEvent<Int>()
    val broadcastEvent = newEvent<Pair<List<Broadcast>, Meta>>()
    val followEvent = newEvent<Event>()
    /**
     * Pairs the availability flag from the repository with the broadcast given to toggleBroadcast.
     */
    val broadcastStatusEvent = newEvent<Pair<Boolean, Broadcast>>()
    /**
     * Error message and whether the failure came from the initial load.
     */
    val errorEvent = newEvent<Pair<String, Boolean>>()
    /**
     * Only loadInitialContent toggles this flag; the other loads leave it unchanged.
     */
    val loadingEvent = newLiveData<Boolean>()

    /**
     * Until updateLanguage succeeds, lorderioCode and the broadcaster code come from Owner.empty(),
     * which the fetches treat as empty codes.
     */
    var settings: Owner = Owner.empty
        private set
    /**
     * Each article page load replaces this list rather than appending to it.
     */
    private var articles: List<app.article.Article> = emptyList()
    private var broadcasts: List<Broadcast> = emptyList()
    private var languageCode: String = ""
    /**
     * Recomputed only after a successful initial load.
     */
    var serviceStatus: ServiceStatus = ServiceStatus.empty()
        private set

    // Group chats of the lorderio together with their unread count
    private suspend fun fetchContents(): Pair<List<GroupChatChannel>, Int> {
        // With no lorderio code nothing is requested and the unread count is 0.
        if (lorderioCode.isEmpty()) {
            return Pair(emptyList(), 0)
        }

        // coroutineScope waits for both children. If one fails, the other is cancelled and the
        // exception reaches the caller's runCatching.
        return coroutineScope {
            // Only the first page is requested, and only the first component of the result is
            // kept.
            val groupChatsRequest = async { groupChatUseCase.fetchPage(lorderioCode, ListPage.first(), getCourses()).first }
            val unreadCountRequest = async { groupChatRepository.getUnreadCount(lorderioCode) }
            Pair(groupChatsRequest.await(), unreadCountRequest.await())
        }
    }

    /**
     * Returns null without a request when there is no lorderio code, and the callers store that
     * null as is.
     */
    private suspend fun fetchLorderio(): Lorderio? {
        if (lorderioCode.isEmpty()) {
            return null
        }

        return lorderioRepository.fetchLorderio(
            lorderioCode
        )
    }

    private suspend fun fetchBroadcastList(): Pair<List<Broadcast>, Meta>? {
        // Own feed or no broadcaster code yields null, which callers turn into an empty list with
        // an empty Meta.
        if (isOwnFeed || broadcasterCode.isEmpty()) {
            return null
        }

        // The page is null here, while loadBroadcasts passes an explicit page number.
        return broadcastUseCase.listBroadcastsWithScope(
            broadcasterCode,
            null,
            remoteConfig,
            getCourses()
        )
    }

    /**
     * Falls back to an empty Courses, so fetches still run before any lorderio has loaded.
     */
    private fun getCourses(): Courses {
        return lorderio?.courses ?: Courses()
    }

    private fun updateServiceStatus() {
        // The lorderio's group chats tell both: any to show, and any the user is authorized in.
        val canAccessGroupChat = groupChats.any { it.isAuthorized() }
        val canViewGroupChat = groupChats.isNotEmpty()
        // Example: with two channels and one of them authorized, the status is (true, true); with
        // no channels it is (false, false).
        serviceStatus = ServiceStatus(canAccessGroupChat, canViewGroupChat)
    }

    /**
     * 0 when there is no lorderio or course.
     */
    val courseId: Long
        get() = lorderio?.courses?.values?.firstOrNull { it.memberStatus }?.id.orZero()

    val isSettingEnabled: Boolean
        get() = settings.stockEnabled

    /**
     * Empty until updateLanguage succeeds, and an empty code makes fetchBroadcastList return null.
     */
    private val broadcasterCode: String
        get() = settings.code

    /**
     * Example: setFeedOwner("a1", "a1") marks the feed as the viewer's own, so broadcasts are not
     * fetched.
     */
    fun setFeedOwner(feedOwnerCode: String, myFeedOwnerCode: String) {
        this.feedOwnerCode = feedOwnerCode
        isOwnFeed = feedOwnerCode == myFeedOwnerCode
    }

    fun getBroadcasts(): List<Broadcast> = broadcasts

    fun getArticles(): List<app.article.Article> = articles

    /**
     * orFalse turns a missing lorderio or missing courses into false.
     */
    val isBroadcastEnabled: Boolean
        get() = lorderio?.courses?.hasCourses.orFalse()

    val isMembershipEnabled: Boolean
        get() = lorderio?.courses?.hasAppPayableCourses.orFalse()

    val lorderioCode: String
        get() = settings.stock.code

    /**
     * Carries the isInReview result and is passed to both the article loader and the broadcast
     * loader.
     */
    private val remoteConfig: Boolean
        get() = remoteConfigRepository.isInReview()

    /**
     * Stays false until loadInitialContent succeeds at least once; reloadData does not set it.
     */
    val hasInitContent: Boolean
        get() = articleListEvent.value.isNotNull()

    /**
     * Always asks for Platform.All articles of the feed owner. It returns the page with its meta,
     * which the caller passes back to fetch the next page.
     */
    private suspend fun loadArticlePage(meta: TimeMeta): Pair<List<app.article.Article>, TimeMeta> =
        articleUseCase.loadLorderioArticles(feedOwnerCode, Platform.All, meta, remoteConfig, getCourses())
            .let { it.getArticles() to it.getMeta() }

    /**
     * The index is returned unchanged with the article, and the languageCode passed in is used
     * instead of the stored one.
     */
    fun fetchArticle(articleId: Long, languageCode: String, index: Int) {
        viewModelScope.launch {
            runCatching {
                articleUseCase.loadArticle(articleId, languageCode)
            }.onSuccess { article ->
                postEvent(articleEvent, Pair(article, index))
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.errorMessage(), false))
            }
        }
    }

    /**
     * Posts the combined first page to articleListEvent, and it is the only load that sets
     * groupChats and serviceStatus.
     */
    fun loadInitialContent() {
        viewModelScope.launch {
            postValue(loadingEvent, true)
            runCatching {
                coroutineScope {
                    // Fetched first and not in parallel, because fetchBroadcastList reads the
                    // courses of this lorderio; starting it earlier would send empty courses.
                    lorderio = fetchLorderio()
                    // Both requests start only after lorderio is assigned, so they see the new
                    // courses.
                    val contentsRequest = async { fetchContents() }
                    val broadcastListRequest = async { fetchBroadcastList() }
                    // The article page loads on this coroutine while the two async requests run.
                    val (loadedArticles, articleMeta) =
                        loadArticlePage(TimeMeta.createInitial())
                    val (loadedBroadcasts, broadcastMeta) =
                        broadcastListRequest.await() ?: Pair(emptyList(), Meta())
                    val (loadedGroupChats, unreadCount) = contentsRequest.await()
                    // The cached lists are replaced only once articles and broadcasts have both
                    // loaded, so a failure keeps the earlier lists; updateServiceStatus in
                    // onSuccess reads the group chats.
                    articles = loadedArticles
                    broadcasts = loadedBroadcasts
                    groupChats = loadedGroupChats
                    InitContentData(
                        loadedArticles,
                        articleMeta,
                        loadedBroadcasts,
                        broadcastMeta,
                        unreadCount
                    )
                }
            }.onSuccess { data ->
                updateServiceStatus()
                // updateServiceStatus runs first, so observers of this value already see the new
                // serviceStatus.
                postValue(articleListEvent, data)
            }.onFailure { error ->
                Logger.error(error)
                // The true flag marks the failure as coming from the initial load.
                postEvent(errorEvent, Pair(error.errorMessage(), true))
            }
            // Runs after both success and failure, because runCatching has already caught the
            // error.
            postValue(loadingEvent, false)
        }
    }

    /**
     * settings and the stored languageCode change only on success, and a failure keeps the
     * previous owner.
     */
    fun updateLanguage(languageCode: String) {
        viewModelScope.launch {
            runCatching {
                settings = ownerRepository.fetchOwner(
                    feedOwnerCode,
                    languageCode
                )
            }.onSuccess {
                this@OwnerViewModel.languageCode = languageCode
                postEvent(languageEvent, settings)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.errorMessage(), false))
            }
        }
    }

    /**
     * Refetches the same content as loadInitialContent but posts it to courseEvent. It leaves
     * groupChats, serviceStatus and loadingEvent as they were, and uses only the unread count from
     * fetchContents.
     */
    fun reloadData() {
        viewModelScope.launch {
            runCatching {
                coroutineScope {
                    // Read before lorderio is replaced, so needRefreshContent is true only when the
                    // course id changed across the reload, e.g. 0 before the first lorderio and 12
                    // after it.
                    val previousCourseId = courseId
                    lorderio = fetchLorderio()
                    val contentsRequest = async { fetchContents() }
                    val broadcastListRequest = async { fetchBroadcastList() }
                    val (loadedArticles, articleMeta) =
                        loadArticlePage(TimeMeta.createInitial())
                    val (loadedBroadcasts, broadcastMeta) =
                        broadcastListRequest.await() ?: Pair(emptyList(), Meta())
                    articles = loadedArticles
                    broadcasts = loadedBroadcasts
                    ReloadData(
                        previousCourseId != courseId,
                        loadedArticles,
                        articleMeta,
                        loadedBroadcasts,
                        broadcastMeta,
                        contentsRequest.await().second
                    )
                }
            }.onSuccess { reloadData ->
                postEvent(courseEvent, reloadData)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.errorMessage(), false))
            }
        }
    }

    fun loadMeta(meta: TimeMeta) {
        refreshMetaCoroutine(meta)
    }

    /**
     * Starts again from the initial meta, which means the first page.
     */
    fun loadDefaultMeta() {
        refreshMetaCoroutine(TimeMeta.createInitial())
    }

    /**
     * Caches the loaded page as articles and posts it as a LiveData value.
     */
    private fun refreshMetaCoroutine(loadMeta: TimeMeta) {
        viewModelScope.launch {
            runCatching {
                loadArticlePage(loadMeta)
            }.onSuccess { page ->
                articles = page.first
                postValue(articlePageEvent, page)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.errorMessage(), false))
            }
        }
    }

    /**
     * Sends feedOwnerCode with settings.id, which comes from Owner.empty until updateLanguage
     * succeeds.
     */
    fun follow(followData: Event) {
        viewModelScope.launch {
            runCatching {
                followRepository.followUser(feedOwnerCode, settings.id)
            }.onSuccess {
                postEvent(followEvent, followData)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.errorMessage(), false))
            }
        }
    }

    /**
     * Unlike fetchBroadcastList, this does not skip the own feed or an empty broadcaster code.
     */
    fun loadBroadcasts(page: Int) {
        viewModelScope.launch {
            runCatching {
                // Pages use the courses of the lorderio currently held, so they follow the last
                // load or reload.
                broadcastUseCase.listBroadcastsWithScope(
                    broadcasterCode,
                    page,
                    remoteConfig,
                    getCourses()
                )
            }.onSuccess { result ->
                postEvent(broadcastEvent, result)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.errorMessage(), false))
            }
        }
    }

    /**
     * Only asks whether broadcasting is available, without passing the broadcast on, then pairs
     * that answer with it.
     */
    fun toggleBroadcast(broadcast: Broadcast) {
        viewModelScope.launch {
            runCatching {
                broadcastRepository.isBroadcastAvailable()
            }.onSuccess { status ->
                postEvent(broadcastStatusEvent, Pair(status, broadcast))
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.errorMessage(), false))
            }
        }
    }
}
