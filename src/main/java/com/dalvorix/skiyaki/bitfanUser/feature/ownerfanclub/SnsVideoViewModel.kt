/*
 * Looks up SNS video details for a URL and turns them into an article request. Callers set
 * inputUrl and call submit, which posts true on loadingFlow, then either the fetched video on
 * resultFlow or an error message on errorFlow, then false on loadingFlow. buildRequest combines
 * the last fetched video's title and thumbnail with the URL that produced it, so it only reflects
 * a fetch after one has succeeded. state is not changed here.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.article.ArticleEditor
import errors.errorMessage
import kotlinx.coroutines.launch
import logging.AppLogger
import model.SnsVideo
import app.account.api.SnsVideoFetcher

class SnsVideoViewModel(private val snsVideoRepository: SnsVideoFetcher) : BaseViewModel(){

    /**
     * Form step tracked by callers through state; the isX helpers each compare against a single
     * constant.
     */
    enum class FormState {
        Input, Confirm, Error;
        val isInput get() = this == Input
        val isConfirm get() = this == Confirm
        val isError get() = this == Error
    }


    private var snsVideo = SnsVideo()
    private var inputText = ""
    val resultFlow = createEventChannel<SnsVideo>()
    val loadingFlow = createEventChannel<Boolean>()
    var inputUrl: String = ""

    var state = FormState.Input
    val errorFlow = createErrorChannel<String>()

    fun buildRequest(): ArticleEditor {
        return ArticleEditor.from(snsVideo.title, inputText, snsVideo.thumbnailUrl)
    }

    fun submit() {
        viewModelScope.launch {
            loadingFlow.postValue(true)
            kotlin.runCatching { snsVideoRepository.fetchSnsVideo(inputUrl) }
                    .onSuccess {
                        snsVideo = it
                        // Snapshot of the URL that succeeded, so later edits to inputUrl do not
                        // change what buildRequest uses.
                        inputText = inputUrl
                        resultFlow.postValue(snsVideo)
                    }
                    .onFailure {
                        AppLogger.error(it)
                        errorFlow.postValue(it.errorMessage())
                    }
            // Reached after either branch because runCatching captures the failure, so loading
            // always ends.
            loadingFlow.postValue(false)
        }
    }
}
