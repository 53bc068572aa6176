/*
 * Pages a user list for the current user id. loadFirstPage starts from an empty list, while
 * loadPage appends to the list held in userListState. Each load fetches from the repository at an
 * offset equal to the current list size, then posts the combined list together with its page info
 * as a pair. currentUserId is 0 until setCurrentUserId is called, and it is read when each fetch
 * runs.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.PersonalTalkRepository
import errors.ErrorMapper
import kotlinx.coroutines.launch
import logging.AppLogger
import paging.PageRequest

class GalvaTroUserListViewModel(
    private val galvaTroRepository: PersonalTalkRepository
) : BaseViewModel() {

    private var currentUserId: Long = 0

    // ユーザーリスト
    val userListState = createEvent()

    // エラー情報
    val errorState = createMainEvent()

    // 読み込み状態
    val hasMoreState = createEvent()

    // ユーザーリストを取得する
    private fun loadUserList(
        currentList: List<Any>,
        page: PageRequest
    ) {
        // データローディング状態を更新する
        viewModelScope.launch {
            updateHasMore(true, page)
            // Because the offset is the current list size, a page loaded after 20 users asks for
            // users from position 20.
            runCatching {
                // 指定されたスタートポジションからユーザーリストを取得する
                // ユーザーリストと pageinfo 情報を返す
                galvaTroRepository.fetchUsers(
                    currentUserId = currentUserId,
                    pageRequest = page,
                    offset = currentList.size
                )
            }.onSuccess { pair ->
                // 更新成功
                postState(
                    userListState,
                    Pair(currentList + pair.items(), pair.pageInfo())
                )
            }.onFailure { throwable ->
                // 更新失敗
                AppLogger.e(throwable)
                // The error pair holds the message and whether the failed page was the first page.
                postError(errorState, Pair(ErrorMapper.toMessage(throwable), page.isFirstPage()))
            }
            // データのロードステータスを更新します。
            updateHasMore(false, page)
        }
    }

    /**
     * ロード状態を更新する
     * [page] ロードするページ
     * [load] true: ロード中
     */
    private fun updateHasMore(load: Boolean, page: PageRequest) {
        // Only first-page loads toggle hasMoreState; later pages post no loading state.
        if (page.isFirstPage()) postState(hasMoreState, load)
    }

    /**
     * ページをロードする
     */
    fun loadPage(page: PageRequest) {
        // This reads the list half of the last posted pair. If nothing has been posted yet, it
        // falls back to an empty list, so the offset is 0.
        @Suppress("UNCHECKED_CAST")
        val currentList = (userListState.currentValue() as Pair<*, *>?)?.first as List<Any>?
        loadUserList(
            currentList = currentList ?: emptyList(),
            page = page
        )
    }

    /**
     * 最初のページ
     */
    fun loadFirstPage() {
        loadUserList(currentList = emptyList(), page = PageRequest.firstPage())
    }

    /**
     * 現在のユーザー ID を設定します。
     */
    fun setCurrentUserId(userId: Long) {
        currentUserId = userId
    }
}
