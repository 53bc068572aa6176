/*
 * Loads pages of the group chat setting list and publishes them in settingState, paired with
 * whether the user is the owner. loadOwnerInfo fetches owner info and the first page together and
 * records isOwner. loadGroupChatSetting, reload and loadPage only reuse that stored value, so they
 * report false until loadOwnerInfo has succeeded. Every loader logs failures and sends an error
 * event whose flag is true only for loadOwnerInfo.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.account.api.GroupChatRepository
import app.currency.ListPage
import app.groupchat2.GroupChatChannel
import app.lorderio.GroupChatUseCase
import app.lorderio.OwnerLorderioUpdater
import errors.ErrorMapper
import app.common.view.isErrorStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class GroupChatSettingListViewModel(
    private val ownerLorderioUseCase: OwnerLorderioUpdater,
    private val groupChatRepository: GroupChatRepository,
    private val groupChatUseCase: GroupChatUseCase
) : BaseViewModel() {

    /**
     * Starts false and is only updated by a successful loadOwnerInfo; the other loaders copy it
     * into each published Triple.
     */
    private var isOwner: Boolean = false

    val settingState = createState<Triple<*, *, Boolean>>() // 設定一覧とオーナーかどうか
    val groupChatState = createEvent<GroupChatChannel?>() // 保留中のグループチャット
    val errorEvent = createEvent<Pair<ErrorMapper.ErrMsg, Boolean?>>() //ロードエラー
    val loadingState = createState<Boolean>()

    /**
     * Set from outside and read once by loadPendingGroupChat, which clears it.
     */
    var groupChatId: Long? = null

    /**
     * Holds both concurrent results from loadOwnerInfo so they can be read after the scope
     * completes.
     */
    data class ApiResult(val groupChatSetting: Pair<*, *>, val isSubOwner: Boolean)

    fun loadGroupChatSetting(groupChatId: Long) {
        viewModelScope.launch {
            loadingState.setState(true)
            try {
                // The group chat is deleted before the list is fetched so the refreshed first page
                // no longer holds it. If deleting fails, the list is not reloaded.
                groupChatRepository.deleteGroupChat(groupChatId)
                // 一覧を先頭ページから再取得する
                val result = groupChatUseCase.fetchListWithCourses(ListPage.first())
                settingState.setState(Triple(result.first, result.second, isOwner))
            } catch (e: Throwable) {
                Timber.e(e)
                errorEvent.sendEvent(ErrorMapper.map(e) to false)
            }
            // Sits outside the try so the loading flag is cleared after both success and failure.
            loadingState.setState(false)
        }
    }

    fun loadPendingGroupChat() {
        val groupChatId = this.groupChatId ?: return
        // Cleared before the request starts, so a second call does nothing and a failed load is
        // not retried with the same id.
        this.groupChatId = null
        viewModelScope.launch {
            try {
                val groupChat = groupChatUseCase.loadByIdWithCourses(groupChatId)
                groupChatState.sendEvent(groupChat)
            } catch (e: Throwable) {
                Timber.e(e)

                // 無視してよいHTTPエラーは通知しない
                if (!(e is HttpException && e.isErrorStatus())) {
                    errorEvent.sendEvent(ErrorMapper.map(e) to false)
                }
            }
        }
    }

    fun loadOwnerInfo() {
        viewModelScope.launch {
            loadingState.setState(true)
            try {
                // オーナー情報と設定一覧を並行して取得する
                val result = coroutineScope {
                    val ownerLorderio = async { ownerLorderioUseCase.updateLorderio() }
                    val groupChatSetting = async {
                        groupChatUseCase.fetchListWithCourses(ListPage.first())
                    }
                    ApiResult(
                        groupChatSetting = groupChatSetting.await(),
                        isSubOwner = ownerLorderio.await().isSubOwner
                    )
                }
                // For example, isSubOwner = true gives isOwner = false, which later reload and
                // loadPage calls keep using.
                isOwner = !result.isSubOwner
                settingState.setState(Triple(result.groupChatSetting.first, result.groupChatSetting.second, isOwner))
            } catch (e: Throwable) {
                Timber.e(e)
                // The true flag marks a failure of this owner-info load, while the other loaders
                // send false.
                errorEvent.sendEvent(ErrorMapper.map(e) to true)
            }
            loadingState.setState(false)
        }
    }

    fun reload() = loadPage(ListPage.first())

    /**
     * The page is passed straight to the use case, and the stored isOwner is left unchanged.
     */
    fun loadPage(page: ListPage) {
        viewModelScope.launch {
            loadingState.setState(true)
            try {
                val result = groupChatUseCase.fetchListWithCourses(page)
                settingState.setState(Triple(result.first, result.second, isOwner))
            } catch (e: Throwable) {
                Timber.e(e)
                errorEvent.sendEvent(ErrorMapper.map(e) to false)
            }
            loadingState.setState(false)
        }
    }
}
