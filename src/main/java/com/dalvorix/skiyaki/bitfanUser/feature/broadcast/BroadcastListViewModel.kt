/*
 * Loads the paged broadcast list, a single detail for a pending URL token, and a favorite flag,
 * and publishes each result on its own event. List loads set loadingState to true before the
 * use-case call and false after it, while the detail and favorite calls leave it alone. Failures
 * are logged and sent to errorEvent as a mapped message paired with a flag. Only list loads
 * compute that flag, and they take it from the page.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import bl.Logger
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pb.isFirstPage
import pe.BroadcastDetail
import pf.ErrorMapper
import qf.BroadcastRepository
import sf.BroadcastUseCase
import androidx.lifecycle.viewModelScope

class BroadcastListViewModel(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: BroadcastUseCase
) : BaseViewModel() {

    /* ViewModel-specific */
    private var urlToken: String? = null

    /* Events */
    val listEvent = liveEvent<Any>()
    val toggleEvent = liveEvent<Any>()
    val detailEvent = liveEvent<Any>()
    val loadingState = stateEvent<Any>()
    val errorEvent = liveEvent<Any>()

    /* Methods */
    fun setUrlToken(urlToken: String?) {
        this.urlToken = urlToken
    }

    /**
     * 書庫一覧を取得します。
     * @param page 取得するページ番号（nullの場合はページ指定なし）
     */
    private fun loadList(page: Int?) {
        viewModelScope.launch {
            postEvent(loadingState, true)
            runCatching {
                broadcastUseCase.fetchList(page)
            }.onSuccess { result ->
                setEvent(listEvent, result)
            }.onFailure { throwable ->
                Logger.e(throwable)
                // The flag is derived from the requested page, including the null page used by
                // reloadList.
                setEvent(errorEvent, Pair(ErrorMapper.toErrorMessage(throwable), page.isFirstPage()))
            }
            postEvent(loadingState, false)
        }
    }

    /**
     * urlTokenを元にしてBroadcastDetailを読み込み、成功したらurlTokenをクリアします。
     */
    fun loadDetail() {
        // Copying the field into a local returns early, with no coroutine, when no token is
        // pending. It also fixes the token this request uses even if setUrlToken runs meanwhile.
        val urlToken = urlToken ?: return
        viewModelScope.launch {
            runCatching {
                broadcastUseCase.getDetail(urlToken)
            }.onSuccess { detail ->
                setUrlToken(null)
                setEvent(detailEvent, detail)
            }.onFailure { throwable ->
                Logger.e(throwable)
                setEvent(errorEvent, Pair(ErrorMapper.toErrorMessage(throwable), false))
            }
        }
    }

    /**
     * 指定したページの書庫一覧を読み込む。
     * @param page 読み込むページ番号
     */
    fun loadListPage(page: Int) {
        loadList(page)
    }

    /**
     * 書庫一覧をページ指定なしで再取得します
     */
    fun reloadList() {
        loadList(null)
    }

    /**
     * リポジトリからお気に入り状態を取得し、対象のブロードキャストと共に通知します。
     * @param broadcast 対象のブロードキャスト
     */
    fun toggleFavorite(broadcast: BroadcastDetail) {
        viewModelScope.launch {
            runCatching {
                // The repository call takes no broadcast, so the event pairs its result with the
                // broadcast passed in.
                broadcastRepository.isFavorite()
            }.onSuccess { isFavorite ->
                setEvent(toggleEvent, Pair(isFavorite, broadcast))
            }.onFailure { throwable ->
                Logger.e(throwable)
                setEvent(errorEvent, Pair(ErrorMapper.toErrorMessage(throwable), false))
            }
        }
    }

}
