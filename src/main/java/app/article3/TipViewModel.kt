/*
 * Loads tip history for one feed owner through TipFetcher and reports the outcome on channels.
 * setFeedOwner must run before any load, because feedOwnerCode is lateinit. loadTipsAt and
 * refreshTips both go through fetchTips, which sets loading to true, emits either the result or an
 * error, then sets loading back to false.
 */
package app.article3

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.TipFetcher
import app.common.view.errorMessage
import kotlinx.coroutines.launch
import logging.Logger

class TipViewModel(private val tipRepository: TipFetcher): BaseViewModel() {

    val successChannel = eventChannel<Tips>()
    /**
     * Each error is paired with the refresh flag of the call that failed, and loadTipsAt always
     * sends false.
     */
    val errorChannel = eventChannel<Pair<String, Boolean>>()
    val loadingChannel = stateChannel<Boolean>()

    private lateinit var feedOwnerCode: String
    /**
     * Stays -1 until setFeedOwner supplies a value.
     */
    private var sinceId = -1L

    private fun fetchTips(refresh: Boolean, offset: Int?) {
        viewModelScope.launch {
            emitState(loadingChannel, true)
            val res = runCatching { tipRepository.fetchTipHistory(feedOwnerCode, sinceId, offset) }
            if (res.isSuccess) {
                emitValue(successChannel, res.getOrThrow())
            }
            res.exceptionOrNull()?.let {
                Logger.i(it)
                emitValue(errorChannel, Pair(errorMessage(it), refresh))
            }
            emitState(loadingChannel, false)
        }
    }

    fun loadTipsAt(offset: Int) {
        fetchTips(refresh = false, offset)
    }

    fun refreshTips(refresh: Boolean) {
        fetchTips(refresh, null)
    }

    fun setFeedOwner(feedOwnerCode: String, sinceId: Long) {
        this.feedOwnerCode = feedOwnerCode
        this.sinceId = sinceId
    }
}
