/*
 * Holds the edit state for one archive, keyed by a URL token, and saves it through the repository.
 * A caller sets the token, then loadDetail fetches the detail and fills disclosureScope, the date
 * range and archiveTitle. saveArchive later sends those values along with the title and flags it
 * is given. Each async call sets loadingState to true before its work and false after it, and
 * reports on detailEvent, completeEvent or errorEvent. Error payloads pair a mapped message with a
 * flag that is true only for load failures.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import bl.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.BroadcastRepository
import sf.BroadcastUseCase

class BroadcastEditArchiveViewModel(
    private val broadcastRepository: BroadcastRepository,
    private val broadcastUseCase: BroadcastUseCase
) : BaseViewModel() {

    /* ViewModel-specific */
    lateinit var disclosureScope: DisclosureScope
    /**
     * Both dates may stay null, and isStartBeforeEnd treats a null end of the range as no
     * constraint.
     */
    var startDate: AppDate? = null
    var endDate: AppDate? = null

    /* Events */
    val detailEvent = stateEvent<Any>()
    val completeEvent = liveEvent<Any>()
    val errorEvent = liveEvent<Any>()
    val loadingState = stateEvent<Any>()

    /* Data */
    private var urlToken: String = ""
    var archiveUri: Uri = Uri.EMPTY
    var archiveTitle: String = ""

    /* Methods */
    fun setUrlToken(urlToken: String) {
        this.urlToken = urlToken
    }

    /**
     * 開始日が終了日より前であることを確認します。
     * @param startDate 開始日（nullの場合は比較対象なし）
     * @param endDate 終了日（nullの場合は比較対象なし）
     * @return 開始日が終了日より前の場合、またはいずれかがnullの場合はtrue、それ以外はfalse
     */
    fun isStartBeforeEnd(startDate: AppDate?, endDate: AppDate?): Boolean {
        if (startDate == null) return true
        if (endDate == null) return true
        // Equal dates fail the check because the comparison is strict: a start and end at the same
        // moment returns false.
        return startDate.toDateTime() < endDate.toDateTime()
    }

    /**
     * 書庫の詳細情報を保存します。
     * @param context コンテキスト
     * @param title 書庫のタイトル
     * @param isPublished 公開するかどうか
     * @param isPush 通知するかどうか
     */
    fun saveArchive(
        context: Context,
        title: String,
        isPublished: Boolean,
        isPush: Boolean
    ) {
        viewModelScope.launch {
            postEvent(loadingState, true)
            runCatching {
                // The arguments are evaluated inside runCatching. Reading disclosureScope before
                // loadDetail succeeds or a caller assigns it throws here, and that exception goes
                // to errorEvent instead of escaping.
                broadcastRepository.saveArchive(
                    context,
                    urlToken,
                    archiveUri,
                    title,
                    archiveTitle,
                    disclosureScope,
                    isPublished,
                    isPush,
                    startDate,
                    endDate
                )
            }.onSuccess {
                setEvent(completeEvent, Unit)
            }.onFailure { throwable ->
                Logger.e(throwable)
                setEvent(errorEvent, Pair(ErrorMapper.toErrorMessage(throwable), false))
            }
            // This runs after either outcome because runCatching keeps the failure inside the
            // chain.
            postEvent(loadingState, false)
        }
    }

    /**
     * 書庫の詳細情報を取得します。
     */
    fun loadDetail() {
        viewModelScope.launch {
            postEvent(loadingState, true)
            runCatching {
                broadcastUseCase.getDetail(urlToken)
            }.onSuccess { broadcastDetail ->
                disclosureScope = broadcastDetail.disclosureScope
                startDate = broadcastDetail.dateRange.start
                endDate = broadcastDetail.dateRange.end
                // Kept apart from the title passed to saveArchive, so the save sends both the new
                // title and the loaded one.
                archiveTitle = broadcastDetail.title
                postEvent(detailEvent, broadcastDetail)
            }.onFailure { throwable ->
                Logger.e(throwable)
                setEvent(errorEvent, Pair(ErrorMapper.toErrorMessage(throwable), true))
            }
            postEvent(loadingState, false)
        }
    }
}
