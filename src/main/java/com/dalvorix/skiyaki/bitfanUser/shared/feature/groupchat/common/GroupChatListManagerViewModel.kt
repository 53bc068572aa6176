/*
 * Drives a group chat list screen. Each public call launches a coroutine on viewModelScope, calls
 * the user, follow, owner or group chat repositories, and publishes the results through the
 * exposed flows. Page loads go through fetchPage, which filters by the stored stock code when one
 * is set. Failures are logged and sent to error as a pair of the mapped throwable and a flag that
 * is true only for loadFollowState. Leaving needs a prior setSelectedGroupChat call, because
 * leaveGroupChat acts on that stored key and then clears it.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.groupchat.common

import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChat
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatKey
import je.PageRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorHelper
import pf.map
import qf.FollowRepository
import qf.GroupChatRepository
import qf.OwnerRepository
import retrofit2.HttpException
import sf.UserUseCase

class GroupChatListManagerViewModel(
    private val userUseCase: UserUseCase,
    private val groupChatRepository: GroupChatRepository,
    private val followRepository: FollowRepository,
    private val ownerRepository: OwnerRepository
) : BaseViewModel() {
    /**
     * Set by loadFollowState to a pair of the follow status and the first page.
     */
    private val ownerListFlow = createState<Any>()
    val ownerList get() = ownerListFlow
    private val groupChatListFlow = createEvent<Any>()
    val groupChatList get() = groupChatListFlow
    private val followedFlow = createEvent<Any>()
    val followed get() = followedFlow
    private val notifyFlow = createEvent<Any>()
    val notify get() = notifyFlow
    private val userFlow = createEvent<Any>()
    val user get() = userFlow
    /**
     * Carries a pair of the mapped throwable and a flag; the flag is true only for failures in
     * loadFollowState.
     */
    private val errorFlow = createEvent<Any>()
    val error get() = errorFlow
    private val loadingFlow = createState<Any>()
    val loading get() = loadingFlow
    /**
     * Empty means unfiltered; setStockCode changes which repository call fetchPage makes on later
     * loads.
     */
    private var stockCode = ""

    private suspend fun fetchPage(page: PageRequest) = if (stockCode.isEmpty()) {
        groupChatRepository.getGroupChatPage(page)
    } else {
        groupChatRepository.getGroupChatPageByStockCode(stockCode, page)
    }

    private fun launchPageLoad(page: PageRequest) {
        viewModelScope.launch {
            // Loading is cleared after either outcome, because runCatching keeps a failure from
            // skipping the final setState.
            setState(loadingFlow, true)
            runCatching { fetchPage(page) }
                .onSuccess { sendEvent(groupChatListFlow, it) }
                .onFailure {
                    Logger.e(it)
                    sendEvent(errorFlow, Pair(it.map(), false))
                }
            setState(loadingFlow, false)
        }
    }

    fun loadGroupChat(groupChat: GroupChat) {
        viewModelScope.launch {
            runCatching {
                // The steps run in order, and a failure at any one skips the rest, so the list is
                // reloaded only after the follow succeeds; this path never toggles loading.
                val owner = ownerRepository.getOwner(groupChat.ownerId)
                followRepository.follow(owner.userId, owner.id)
                fetchPage(PageRequest.first())
            }
                .onSuccess {
                    sendEvent(groupChatListFlow, it)
                }
                .onFailure {
                    Logger.e(it)
                    sendEvent(errorFlow, Pair(it.map(), false))
                }
        }
    }

    /**
     * Selected chat key that leaveGroupChat acts on, set through setSelectedGroupChat.
     */
    private var currentNews: GroupChatKey? = null

    fun leaveGroupChat() {
        // The key is cleared before the request, so a second call without a new selection returns
        // at once.
        val news = currentNews ?: return
        currentNews = null
        viewModelScope.launch {
            runCatching { groupChatRepository.leave(news) }
                .onSuccess {
                    // A still-joined result goes to followed; otherwise the list is refreshed from
                    // its first page in a separate coroutine.
                    if (it.isJoined()) {
                        sendEvent(followedFlow, it)
                    } else {
                        launchPageLoad(PageRequest.first())
                    }
                }
                .onFailure {
                    Logger.e(it)
                    // Errors flagged as ignorable are not reported.
                    if (it is HttpException && ErrorHelper.isIgnorable(it)) {
                        return@onFailure
                    }
                    sendEvent(errorFlow, Pair(it.map(), false))
                }
        }
    }

    fun loadFollowState() {
        viewModelScope.launch {
            setState(loadingFlow, true)
            runCatching {
                coroutineScope {
                    // Both requests run concurrently. If either throws, coroutineScope cancels the
                    // other and rethrows, so runCatching reports one error and no partial pair is
                    // stored.
                    val followStatusAsync = async { userUseCase.getUser() }
                    val pageAsync = async { fetchPage(PageRequest.first()) }
                    val followStatus = followStatusAsync.await().isFollowing()
                    Pair(followStatus, pageAsync.await())
                }
            }
                .onSuccess {
                    setState(ownerListFlow, it)
                }
                .onFailure {
                    Logger.e(it)
                    sendEvent(errorFlow, Pair(it.map(), true))
                }
            setState(loadingFlow, false)
        }
    }

    fun loadPage(page: PageRequest) = launchPageLoad(page)

    fun loadFirstPage() = launchPageLoad(PageRequest.first())

    fun setStockCode(stockCode: String) {
        this.stockCode = stockCode
    }

    fun setSelectedGroupChat(value: GroupChatKey?) {
        currentNews = value
    }

    fun setGroupChatNotify(groupChatKey: GroupChatKey, value: Boolean) {
        viewModelScope.launch {
            setState(loadingFlow, true)
            runCatching { groupChatRepository.setNotify(groupChatKey, value) }
                .onSuccess {
                    // Sends the requested value with the chat id, only after the repository call
                    // succeeds.
                    sendEvent(notifyFlow, Pair(groupChatKey.id, value))
                }
                .onFailure {
                    Logger.e(it)
                    sendEvent(errorFlow, Pair(it.map(), false))
                }
            setState(loadingFlow, false)
        }
    }

    fun loadUser() {
        viewModelScope.launch {
            runCatching { userUseCase.getUser() }
                .onSuccess {
                    // Only the follow flag is sent, not the user object.
                    sendEvent(userFlow, it.isFollowing())
                }
                .onFailure {
                    Logger.e(it)
                    sendEvent(errorFlow, Pair(it.map(), false))
                }
        }
    }
}
