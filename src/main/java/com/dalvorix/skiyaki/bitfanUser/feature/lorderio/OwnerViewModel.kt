package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import androidx.lifecycle.viewModelScope
import bl.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import je.BroadcastMeta
import me.Article
import me.LoadMeta
import nb.BaseViewModel
import nb.LiveEvent
import pb.isNotNull
import pb.orFalse
import pb.orZero
import pe.BroadcastDetail
import pf.mapToErrorRes
import pf.orEmpty
import qf.BroadcastRepository
import qf.LorderioRepository
import qf.FollowRepository
import qf.GroupChatRepository
import qf.OwnerRepository
import qf.RemoteConfigRepository
import qf.GarreZaRepository
import sf.ArticleUseCase
import sf.BroadcastUseCase
import sf.GroupChatUseCase
import ye.ExternalService
import ye.Owner
import ye.ServiceStatus
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatKey

/**
 * Holds the feed of one owner: lorderio, articles, broadcasts and group chat unread count. Results
 * and failures are posted to the events below.
 */
class OwnerViewModel(
    private val ownerRepository: OwnerRepository,
    private val lorderioRepository: LorderioRepository,
    private val groupChatRepository: GroupChatRepository,
    private val followRepository: FollowRepository,
    private val broadcastRepository: BroadcastRepository,
    private val articleUseCase: ArticleUseCase,
    private val broadcastUseCase: BroadcastUseCase,
    private val groupChatUseCase: GroupChatUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val garreZaRepository: GarreZaRepository
) : BaseViewModel() {

    data class InitContentData(
        val articles: List<Article>,
        val articleMeta: LoadMeta,
        val broadcasts: List<BroadcastDetail>,
        val broadcastMeta: BroadcastMeta,
        val groupChatUnreadCount: Int
    )

    /**
     * Like InitContentData, plus whether the course changed during the reload.
     */
    data class ReloadData(
        val needRefreshContent: Boolean,
        val articles: List<Article>,
        val articleMeta: LoadMeta,
        val broadcasts: List<BroadcastDetail>,
        val broadcastMeta: BroadcastMeta,
        val groupChatUnreadCount: Int
    )

    /**
     * What the screen asked for before following; follow returns it through followEvent once the
     * follow succeeds.
     */
    sealed class Event {
        data class ListBroadcast(val broadcast: BroadcastDetail) : Event()
        data class CurrentBroadcast(val broadcast: BroadcastDetail) : Event()
        data class GroupChat(val groupChatKey: GroupChatKey) : Event()
        data class Article(val articleId: Long) : Event()
        object EmptyEvent : Event()
    }

    var lorderio: Lorderio? = null
        private set
    var currentBroadcast: BroadcastDetail? = null
        private set
    /**
     * Set only during loadInitialContent; updateServiceStatus reads it and would throw if no
     * initial load had got that far.
     */
    private lateinit var externalService: ExternalService
    var isOwnFeed: Boolean = false
        private set
    lateinit var feedOwnerCode: String
        private set

    val articleListEvent = newLiveData<InitContentData>()
    val articlePageEvent = newLiveData<Pair<List<Article>, LoadMeta>>()
    val groupChatEvent = newLiveData<Pair<List<Any>, Int>>()
    val courseEvent = newEvent<ReloadData>()
    val articleEvent = newEvent<Pair<Article, Int>>()
    val languageEvent = newEvent<Owner>()
    val groupChatUnreadEvent = newEvent<Int>()
    val broadcastEvent = newEvent<Pair<List<BroadcastDetail>, BroadcastMeta>>()
    val followEvent = newEvent<Event>()
    val broadcastStatusEvent = newEvent<Pair<Boolean, BroadcastDetail>>()
    /**
     * Error resource and whether the failure came from the initial load.
     */
    val errorEvent = newEvent<Pair<Int, Boolean>>()
    val loadingEvent = newLiveData<Boolean>()

    /**
     * Until updateLanguage succeeds, lorderioCode and the broadcaster code come from Owner.empty(),
     * which the fetches treat as empty codes.
     */
    var settings: Owner = Owner.empty()
        private set
    private var articles: List<Article> = emptyList()
    private var broadcasts: List<BroadcastDetail> = emptyList()
    private var languageCode: String = ""
    var serviceStatus: ServiceStatus = ServiceStatus.empty()
        private set

    // Group chats of the lorderio together with their unread count
    private suspend fun fetchContents(): Pair<List<Any>, Int> {
        // With no lorderio code nothing is requested and the unread count is 0.
        if (lorderioCode.isEmpty()) {
            return Pair(emptyList(), 0)
        }

        // Both requests run at once inside this scope; if either throws, the other is cancelled
        // and the exception reaches the caller's runCatching.
        return coroutineScope {
            val groupChatsRequest = async { groupChatUseCase.getGroupChats(lorderioCode) }
            val unreadCountRequest = async { groupChatRepository.getUnreadCount(lorderioCode) }
            Pair(groupChatsRequest.await(), unreadCountRequest.await())
        }
    }

    private suspend fun fetchLorderio(): Lorderio? {
        if (lorderioCode.isEmpty()) {
            return null
        }

        return lorderioRepository.getLorderio(
            lorderioCode
        )
    }

    private suspend fun fetchBroadcastList(): Pair<List<BroadcastDetail>, BroadcastMeta>? {
        // Own feed or no broadcaster code yields null, which callers turn into an empty list with
        // BroadcastMeta.empty().
        if (isOwnFeed || broadcasterCode.isEmpty()) {
            return null
        }

        return broadcastUseCase.getBroadcastList(
            broadcasterCode,
            settings.id,
            getCourses()
        )
    }

    private fun getCourses(): Courses {
        return lorderio?.courses.orEmpty()
    }

    private fun updateServiceStatus() {
        val canAccessGroupChat = externalService.canAccessGroupChat()
        val canViewGroupChat = externalService.canViewGroupChat()
        serviceStatus = ServiceStatus(canAccessGroupChat, canViewGroupChat)
    }

    /**
     * 0 when there is no lorderio or course.
     */
    val courseId: Long
        get() = lorderio?.courses?.course?.id.orZero()

    val isSettingEnabled: Boolean
        get() = settings.isSettingEnabled

    private val broadcasterCode: String
        get() = settings.profile.broadcaster.code

    /**
     * Must be called before any load, since feedOwnerCode is lateinit and reading it first throws.
     */
    fun setFeedOwner(feedOwnerCode: String, myFeedOwnerCode: String) {
        this.feedOwnerCode = feedOwnerCode
        // Own feed means the two codes are equal; such a feed never loads a broadcast list.
        isOwnFeed = feedOwnerCode == myFeedOwnerCode
    }

    fun getBroadcasts(): List<BroadcastDetail> = broadcasts

    fun getArticles(): List<Article> = articles

    val isBroadcastEnabled: Boolean
        get() = lorderio?.courses?.isBroadcastEnabled.orFalse()

    val isMembershipEnabled: Boolean
        get() = lorderio?.courses?.isMembershipEnabled.orFalse()

    val lorderioCode: String
        get() = settings.lorderioCode

    private val remoteConfig: Boolean
        get() = remoteConfigRepository.isFeatureEnabled()

    /**
     * True once any initial content has been posted, even content with no articles.
     */
    val hasInitContent: Boolean
        get() = articleListEvent.value.isNotNull()

    fun fetchArticle(articleId: Long, languageCode: String, index: Int) {
        viewModelScope.launch {
            runCatching {
                articleUseCase.getArticle(articleId, languageCode)
            }.onSuccess { article ->
                postEvent(articleEvent, Pair(article, index))
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.mapToErrorRes(), false))
            }
        }
    }

    fun loadInitialContent() {
        viewModelScope.launch {
            postValue(loadingEvent, true)
            runCatching {
                coroutineScope {
                    // Fetched first and not in parallel, because fetchBroadcastList reads the
                    // courses of this lorderio; starting it earlier would send empty courses.
                    lorderio = fetchLorderio()
                    val contentsRequest = async { fetchContents() }
                    val broadcastListRequest = async { fetchBroadcastList() }
                    // Assigned before the awaits, so it is set whenever the block succeeds;
                    // updateServiceStatus in onSuccess depends on that, and a failure here skips
                    // it.
                    externalService = garreZaRepository.getExternalService(feedOwnerCode)
                    val (loadedArticles, articleMeta) =
                        articleUseCase.getArticles(feedOwnerCode, languageCode, LoadMeta.initial())
                    val (loadedBroadcasts, broadcastMeta) =
                        broadcastListRequest.await() ?: Pair(emptyList(), BroadcastMeta.empty())
                    // The cached lists are replaced only once articles and broadcasts have both
                    // loaded, so a failure keeps the earlier lists.
                    articles = loadedArticles
                    broadcasts = loadedBroadcasts
                    InitContentData(
                        loadedArticles,
                        articleMeta,
                        loadedBroadcasts,
                        broadcastMeta,
                        contentsRequest.await().second
                    )
                }
            }.onSuccess { data ->
                updateServiceStatus()
                // hasInitContent turns true only here, so a failed initial load leaves it false.
                postValue(articleListEvent, data)
            }.onFailure { error ->
                Logger.error(error)
                // Only the initial load reports its error with true; every other failure here
                // passes false.
                postEvent(errorEvent, Pair(error.mapToErrorRes(), true))
            }
            // Runs after both success and failure, so the loading indicator is always cleared.
            postValue(loadingEvent, false)
        }
    }

    fun updateLanguage(languageCode: String) {
        viewModelScope.launch {
            runCatching {
                settings = ownerRepository.getOwner(
                    feedOwnerCode,
                    languageCode
                )
            }.onSuccess {
                // The stored language changes only after the owner loads, so a failed switch keeps
                // article loads on the previous language.
                this@OwnerViewModel.languageCode = languageCode
                postEvent(languageEvent, settings)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.mapToErrorRes(), false))
            }
        }
    }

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
                        articleUseCase.getArticles(feedOwnerCode, languageCode, LoadMeta.initial())
                    val (loadedBroadcasts, broadcastMeta) =
                        broadcastListRequest.await() ?: Pair(emptyList(), BroadcastMeta.empty())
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
                postEvent(errorEvent, Pair(error.mapToErrorRes(), false))
            }
        }
    }

    fun loadMeta(meta: LoadMeta) {
        refreshMetaCoroutine(meta)
    }

    fun loadDefaultMeta() {
        refreshMetaCoroutine(LoadMeta.initial())
    }

    private fun refreshMetaCoroutine(loadMeta: LoadMeta) {
        viewModelScope.launch {
            runCatching {
                articleUseCase.getArticles(feedOwnerCode, languageCode, loadMeta)
            }.onSuccess { page ->
                articles = page.first
                postValue(articlePageEvent, page)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.mapToErrorRes(), false))
            }
        }
    }

    fun follow(followData: Event) {
        viewModelScope.launch {
            runCatching {
                followRepository.follow(feedOwnerCode, settings.id)
            }.onSuccess {
                postEvent(followEvent, followData)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.mapToErrorRes(), false))
            }
        }
    }

    fun loadBroadcasts(page: Int) {
        viewModelScope.launch {
            runCatching {
                // Pages use the courses of the lorderio currently held, so they follow the last
                // load or reload.
                broadcastUseCase.getBroadcasts(
                    broadcasterCode,
                    page,
                    remoteConfig,
                    getCourses()
                )
            }.onSuccess { result ->
                postEvent(broadcastEvent, result)
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.mapToErrorRes(), false))
            }
        }
    }

    fun toggleBroadcast(broadcast: BroadcastDetail) {
        viewModelScope.launch {
            runCatching {
                // Only the availability check happens here; the broadcast passes through unchanged
                // with the result.
                broadcastRepository.isAvailable()
            }.onSuccess { status ->
                postEvent(broadcastStatusEvent, Pair(status, broadcast))
            }.onFailure { error ->
                Logger.error(error)
                postEvent(errorEvent, Pair(error.mapToErrorRes(), false))
            }
        }
    }
}
