/*
 * Publishes a caption as an SNS video post on a coroutine and keeps the returned video plus the
 * caption that was sent, so that buildRequest can later combine them into a PublishRequest.
 * Progress, the confirmed video and mapped errors reach observers through events. buildRequest
 * only sees a posted video after launchPublish has succeeded; before that it uses the initial
 * SnsVideo() and message.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import bl.Logger
import ff.SnsVideo
import kotlinx.coroutines.launch
import me.PublishRequest
import nb.BaseViewModel
import pf.ErrorMapper
import qf.SnsVideoRepository

class SnsPublishViewModel(private val snsVideoRepository: SnsVideoRepository) : BaseViewModel() {

    enum class PublishStep { Input, Confirm, Error;
        val isInput: Boolean get() = this == Input
        val isConfirm: Boolean get() = this == Confirm
        val isError: Boolean get() = this == Error
    }

    val confirmState = createEvent<SnsVideo?>()
    val progressState = createEvent<Boolean>()
    val errorState = createStateEvent<Throwable?>()

    private var state = SnsVideo()
    var caption = ""
    private var message = ""
    var step = PublishStep.Input

    fun launchPublish() {
        viewModelScope.launch {
            progressState.postValue(true)
            // The result is split on success or failure, so exactly one of confirmState or
            // errorState fires per call, and progress is always cleared afterwards.
            runCatching { snsVideoRepository.post(caption) }.let {
                if (it.isSuccess) {
                    state = it.getOrThrow()
                    // message snapshots caption only on success, so editing caption afterwards
                    // does not change buildRequest until another publish succeeds.
                    message = caption
                    confirmState.postValue(state)
                }
                it.exceptionOrNull()?.let { t ->
                    Logger.e(t)
                    errorState.setValue(ErrorMapper.map(t))
                }
                progressState.postValue(false)
            }
        }
    }

    /**
     * Combines the video and thumbnail URLs from the last successful post with the caption that
     * was sent in that post.
     */
    fun buildRequest() = PublishRequest.create(state.videoUrl, message, state.thumbnailUrl)
}
