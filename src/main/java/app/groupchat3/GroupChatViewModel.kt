/*
 * Loads and updates group-chat lists for one stock code and reports results through event and
 * state channels that a screen can observe. Each public method launches a coroutine in
 * viewModelScope and wraps its repository calls in runCatching. On failure it logs the error and
 * sends the message to errorFlow. setGroupChatKey must be called before fetchGroupChat, which uses
 * the stored key only once. Page loads, follow updates and the combined user-and-page load set
 * loadingFlow to true before their calls and to false afterwards.
 */
package app.groupchat3

import androidx.lifecycle.viewModelScope
import app.account.api.GroupChatRepository
import app.account.api.OwnerRepository2
import app.account.api.UserFollowRepository
import app.base.BaseViewModel
import app.common.view.errorMessage
import app.common.view.isErrorStatus
import app.currency.ListPage
import app.lorderio.UserUseCase
import app.currency.Meta
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatKey
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class GroupChatViewModel @AssistedInject constructor(
    private val userUseCase: UserUseCase,
    private val groupChatRepository: GroupChatRepository,
    private val followRepository: UserFollowRepository,
    private val ownerRepository: OwnerRepository2,
    @Assisted("stockCode") private val stockCode: String,
) : BaseViewModel() {

    /**
     * Carries one page of channels together with its Meta. pageFlow instead pairs the current
     * user's notification state with the first page.
     */
    val groupChatFlow = eventChannel<Pair<List<GroupChatChannel>, Meta>>()
    val joinResultFlow = eventChannel<GroupChatChannel>()
    val followFlow = eventChannel<Pair<Long, Boolean>>()
    val ownerFlow = eventChannel<Boolean>()
    val pageFlow = stateChannel<Pair<Boolean, Pair<List<GroupChatChannel>, Meta>>>()
    /**
     * The Boolean is true only when loadUserInfo fails. Every other failure sends false.
     */
    val errorFlow = eventChannel<Pair<String?, Boolean>>()
    val loadingFlow = stateChannel<Boolean>()

    private var groupChatKey: GroupChatKey? = null

    fun fetchGroupChat() {
        // The key is cleared before the launch, so a second call without a new setGroupChatKey
        // returns at once. For example, set, fetch, fetch sends one request.
        val groupChatKey = groupChatKey ?: return
        this.groupChatKey = null

        viewModelScope.launch {
            runCatching {
                groupChatRepository.fetchGroupChat(groupChatKey)
            }.onSuccess {
                // A channel for which isStatus is true goes to joinResultFlow. Otherwise the list
                // is reloaded from the first page.
                if (it.isStatus()) {
                    joinResultFlow.setEvent(it)
                } else {
                    loadPage(ListPage.first())
                }
            }.onFailure { e ->
                Timber.e(e)
                // HTTP failures that isErrorStatus flags are only logged and never reach
                // errorFlow.
                if (e is HttpException && e.isErrorStatus()) return@onFailure
                errorFlow.setEvent(Pair(e.errorMessage(), false))
            }
        }
    }

    private fun loadPage(groupChatPage: ListPage) {
        viewModelScope.launch {
            loadingFlow.setEvent(true)
            runCatching {
                getGroupChatPage(groupChatPage)
            }.onSuccess {
                groupChatFlow.setEvent(it)
            }.onFailure { e ->
                Timber.e(e)
                errorFlow.setEvent(Pair(e.errorMessage(), false))
            }
            // This runs after success and failure alike, because runCatching has already caught
            // any exception.
            loadingFlow.setEvent(false)
        }
    }

    private suspend fun getGroupChatPage(
        groupChatPage: ListPage,
    ): Pair<List<GroupChatChannel>, Meta> =
        groupChatRepository.getGroupChats(stockCode, groupChatPage)

    fun loadNextPage(page: ListPage) {
        loadPage(page)
    }

    fun loadFirstPage() {
        loadPage(ListPage.first())
    }

    fun setGroupChatKey(groupChatKey: GroupChatKey?) {
        this.groupChatKey = groupChatKey
    }

    /**
     * Sends the channel id with the requested follow state only after the repository call
     * succeeds, so observers never see an unconfirmed change.
     */
    fun updateFollow(groupChatKey: GroupChatKey, isFollow: Boolean) {
        viewModelScope.launch {
            loadingFlow.setEvent(true)
            runCatching {
                groupChatRepository.updateNotification(groupChatKey, isFollow)
            }.onSuccess {
                followFlow.setEvent(Pair(groupChatKey.groupChatId, isFollow))
            }.onFailure { e ->
                Timber.e(e)
                errorFlow.setEvent(Pair(e.errorMessage(), false))
            }
            loadingFlow.setEvent(false)
        }
    }

    fun joinGroupChat(groupChat: GroupChatChannel) {
        viewModelScope.launch {
            runCatching {
                // These steps run in order. If fetching the owner or following fails, the first
                // page is not fetched and the error goes to errorFlow.
                val userOwner = ownerRepository.fetchOwner(groupChat.feedOwnerCode)
                followRepository.followUser(userOwner.code, userOwner.id)
                getGroupChatPage(ListPage.first())
            }.onSuccess {
                groupChatFlow.setEvent(it)
            }.onFailure { e ->
                Timber.e(e)
                errorFlow.setEvent(Pair(e.errorMessage(), false))
            }
        }
    }

    fun loadCurrentUser() {
        viewModelScope.launch {
            runCatching {
                userUseCase.fetchCurrentUser()
            }.onSuccess {
                ownerFlow.setEvent(it.notificationState)
            }.onFailure { e ->
                Timber.e(e)
                errorFlow.setEvent(Pair(e.errorMessage(), false))
            }
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            loadingFlow.setEvent(true)
            runCatching {
                // Both requests run concurrently. If either fails, coroutineScope cancels the
                // other and rethrows, so pageFlow receives nothing for that call.
                coroutineScope {
                    val userDeferred = async { userUseCase.fetchCurrentUser() }
                    val groupChatPageDeferred = async { getGroupChatPage(ListPage.first()) }
                    userDeferred.await().notificationState to groupChatPageDeferred.await()
                }
            }.onSuccess { pageFlow.setEvent(it) }
                .onFailure { e ->
                    Timber.e(e)
                    errorFlow.setEvent(Pair(e.errorMessage(), true))
                }
            loadingFlow.setEvent(false)
        }
    }

    /**
     * Lets the caller pass the stock code at creation time, while injection supplies the
     * repositories and use case.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("stockCode") stockCode: String,
        ): GroupChatViewModel
    }
}
